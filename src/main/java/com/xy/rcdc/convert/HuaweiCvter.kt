/*
 * Converts a Huawei RemoteMessage into the common XYMessage model. The constructor casts the
 * payload once and keeps it in dataMessage, and getMessage then copies its fields. If the cast
 * fails, dataMessage stays null and getMessage returns null.
 */
package com.xy.rcdc.convert

import com.huawei.hms.push.RemoteMessage
import com.xy.rcdc.consts.MESSAGE_TYPE
import com.xy.rcdc.exception.CatchExceptionManager
import com.xy.rcdc.model.XYMessage

class HuaweiCvter constructor(message: Any?) : BaseCvter(message) {

    var dataMessage: RemoteMessage? = null


    init {
        try {
            dataMessage = message as RemoteMessage
        } catch (e: Exception) {
            CatchExceptionManager.throwException(e)
        }
    }

    override fun getMessage(): XYMessage? {
        if (dataMessage != null){
            val result = XYMessage()
            result.messageId = dataMessage!!.messageId
            // Keeps the XYMessage default title when the message has no notification or no title;
            // the body is handled the same way for content.
            result.title = dataMessage!!.notification?.title ?: result.title
            result.extra = dataMessage!!.data
            result.content = dataMessage!!.notification?.body ?: result.content
            result.senderId = dataMessage!!.from
            result.platformType = MESSAGE_TYPE.HUAWEI
            return result
        }
        return null
    }
}
