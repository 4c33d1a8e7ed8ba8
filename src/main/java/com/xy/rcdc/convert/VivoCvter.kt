/*
 * Converts a vivo UnvarnishedMessage into XYMessage. The message text becomes the title and
 * tragetContent becomes the content.
 */
package com.xy.rcdc.convert

import com.alibaba.fastjson.JSONObject
import com.vivo.push.model.UnvarnishedMessage
import com.xy.rcdc.consts.MESSAGE_TYPE
import com.xy.rcdc.exception.CatchExceptionManager
import com.xy.rcdc.model.XYMessage

class VivoCvter constructor(message: Any?) : BaseCvter(message) {

    var dataMessage: UnvarnishedMessage? = null


    init {
        try {
            dataMessage = message as UnvarnishedMessage
        } catch (e: Exception) {
            CatchExceptionManager.throwException(e)
        }
    }

    override fun getMessage(): XYMessage? {
        if (dataMessage != null){
            val result = XYMessage()
            result.messageId =  dataMessage!!.msgId.toString()
            result.title = dataMessage!!.message
            // params is serialized with fastjson, so extra holds JSON text; for example, a map
            // with key a and value 1 becomes {"a":1}.
            result.extra = JSONObject.toJSONString(dataMessage!!.params)
            result.content = dataMessage!!.tragetContent
            // senderId is always empty for this platform.
            result.senderId = ""
            result.platformType = MESSAGE_TYPE.VIVO
            return result
        }
        return null
    }
}
