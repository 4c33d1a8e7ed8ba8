/*
 * Converts a JPush notification, given as a JSON string, into an XYNotificationMessage in two
 * parsing steps.
 */
package com.xy.rcdc.convert

import cn.jpush.android.api.NotificationMessage
import com.alibaba.fastjson.JSON
import com.xy.rcdc.ComeInNFConverter
import com.xy.rcdc.consts.NOTIFICATION_TYPE
import com.xy.rcdc.exception.CatchExceptionManager
import com.xy.rcdc.model.ComeInMessage
import com.xy.rcdc.model.XYNotificationMessage

class JPushNFCvter constructor(message: Any?) : BaseNFCvter(message) {

    var NMessage: NotificationMessage? = null
    var dataMessage: ComeInMessage? = null

    init {
        try {
            NMessage = JSON.parseObject(message as String, NotificationMessage::class.java)
            // notificationExtras is itself a JSON string. Its decoded ComeInMessage is what
            // getMessage converts, while NMessage keeps the result of the outer parse.
            dataMessage = JSON.parseObject(NMessage?.notificationExtras, ComeInMessage::class.java)
        } catch (e: Exception) {
            CatchExceptionManager.throwException(e)
        }
    }

    override fun getMessage(): XYNotificationMessage? {
        // dataMessage is null if either parse threw, and then no message is produced.
        if (dataMessage != null){
            val result = ComeInNFConverter.ComeInToNF(dataMessage!!)
            result.platformType = NOTIFICATION_TYPE.JPUSH
            return result
        }
        return null
    }
}
