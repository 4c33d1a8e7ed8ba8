/*
 * Abstract base holding a raw notification payload that subclasses turn into an
 * XYNotificationMessage.
 */
package com.xy.rcdc.convert

import com.xy.rcdc.model.XYNotificationMessage

abstract class BaseNFCvter  constructor(message: Any?) {

    var message: Any?

    init {
        this.message = message
    }

    abstract fun getMessage(): XYNotificationMessage?

}
