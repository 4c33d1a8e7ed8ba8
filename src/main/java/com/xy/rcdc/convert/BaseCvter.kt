/*
 * Abstract base that stores a raw push payload for subclasses to convert into an XYMessage.
 */
package com.xy.rcdc.convert

import com.xy.rcdc.model.XYMessage

abstract class BaseCvter  constructor(message: Any?) {

    var message: Any?

    init {
        this.message = message
    }

    abstract fun getMessage(): XYMessage?

}
