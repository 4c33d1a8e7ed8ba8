/*
 * Builds an XYNotificationMessage from a Xiaomi MiPushMessage whose content field carries a
 * ComeInMessage as JSON. The decoded object goes through ComeInNFConverter and is tagged as
 * XIAOMI.
 */
package com.xy.rcdc.convert

import com.alibaba.fastjson.JSON
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xy.rcdc.ComeInNFConverter
import com.xy.rcdc.consts.NOTIFICATION_TYPE
import com.xy.rcdc.exception.CatchExceptionManager
import com.xy.rcdc.model.ComeInMessage
import com.xy.rcdc.model.XYNotificationMessage

class XiaomiNFCvter constructor(message: Any?) : BaseNFCvter(message) {

    var tempMessage: MiPushMessage? = null
    var dataMessage: ComeInMessage? = null


    init {
        try {
            tempMessage = message as MiPushMessage
            // tempMessage is set first, so if content fails to parse it still holds the raw
            // message, while dataMessage stays null and getMessage returns null.
            dataMessage = JSON.parseObject((message as MiPushMessage).content, ComeInMessage::class.java)
        } catch (e: Exception) {
            CatchExceptionManager.throwException(e)
        }
    }

    override fun getMessage(): XYNotificationMessage? {
        if (dataMessage != null){
            val result = ComeInNFConverter.ComeInToNF(dataMessage!!)
            result.platformType = NOTIFICATION_TYPE.XIAOMI
            return result
        }
        return null
    }
}
