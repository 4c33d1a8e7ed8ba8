/*
 * Converts an OPPO DataMessage into XYMessage. It copies messageID, title and content and stores
 * the description in extra.
 */
package com.xy.rcdc.convert

import com.heytap.msp.push.mode.DataMessage
import com.xy.rcdc.consts.MESSAGE_TYPE
import com.xy.rcdc.exception.CatchExceptionManager
import com.xy.rcdc.model.XYMessage

class OppoCvter constructor(message: Any?) : BaseCvter(message) {

    var dataMessage: DataMessage? = null


    init {
        try {
            dataMessage = message as DataMessage
        } catch (e: Exception) {
            CatchExceptionManager.throwException(e)
        }
    }

    override fun getMessage(): XYMessage? {
        if (dataMessage != null){
            val result = XYMessage()
            result.messageId = dataMessage!!.messageID
            result.title = dataMessage!!.title
            result.extra = dataMessage!!.description
            result.content = dataMessage!!.content
            // senderId is always set to an empty string for this platform rather than being left
            // at its default.
            result.senderId = ""
            result.platformType = MESSAGE_TYPE.OPPO
            return result
        }
        return null
    }
}
