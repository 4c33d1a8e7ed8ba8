/*
 * Converts a Xiaomi MiPushMessage into XYMessage, using the user account as senderId.
 */
package com.xy.rcdc.convert

import com.alibaba.fastjson.JSONObject
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xy.rcdc.consts.MESSAGE_TYPE
import com.xy.rcdc.exception.CatchExceptionManager
import com.xy.rcdc.model.XYMessage

class XiaomiCvter constructor(message: Any?) : BaseCvter(message) {

    var dataMessage: MiPushMessage? = null


    init {
        try {
            dataMessage = message as MiPushMessage
        } catch (e: Exception) {
            CatchExceptionManager.throwException(e)
        }
    }

    override fun getMessage(): XYMessage? {
        if (dataMessage != null){
            val result = XYMessage()
            result.messageId =  dataMessage!!.messageId
            result.title = dataMessage!!.title
            // The extra map is serialized to JSON text with fastjson, so extra is a string such as
            // {"k":"v"} instead of a map.
            result.extra = JSONObject.toJSONString(dataMessage!!.extra)
            result.content = dataMessage!!.content
            result.senderId = dataMessage!!.getUserAccount()
            result.platformType = MESSAGE_TYPE.XIAOMI
            return result
        }
        return null
    }
}
