/*
 * Converts a JPush CustomMessage into XYMessage by copying its id, title, extra, message text and
 * sender id one field at a time.
 */
package com.xy.rcdc.convert

import cn.jpush.android.api.CustomMessage
import com.xy.rcdc.consts.MESSAGE_TYPE
import com.xy.rcdc.exception.CatchExceptionManager
import com.xy.rcdc.model.XYMessage

class JPushCvter constructor(message: Any?) : BaseCvter(message) {

    var dataMessage: CustomMessage? = null


    init {
        try {
            // The cast happens once, at construction. On failure the exception goes to
            // CatchExceptionManager and dataMessage stays null, so getMessage returns null.
            dataMessage = message as CustomMessage
        } catch (e: Exception) {
            CatchExceptionManager.throwException(e)
        }
    }

    override fun getMessage(): XYMessage? {
        if (dataMessage != null){
            val result = XYMessage()
            result.messageId = dataMessage!!.messageId
            result.title = dataMessage!!.title
            result.extra = dataMessage!!.extra
            result.content = dataMessage!!.message
            result.senderId = dataMessage!!.senderId
            result.platformType = MESSAGE_TYPE.JPUSH
            return result
        }
        return null
    }
}
