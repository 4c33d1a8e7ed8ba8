/*
 * Parses an OPPO notification JSON string straight into ComeInMessage and converts it with
 * ComeInNFConverter, tagging the result as OPPO. A non-String payload or a parse error is routed
 * to CatchExceptionManager, and getMessage then returns null.
 */
package com.xy.rcdc.convert

import com.alibaba.fastjson.JSON
import com.xy.rcdc.ComeInNFConverter
import com.xy.rcdc.consts.NOTIFICATION_TYPE
import com.xy.rcdc.exception.CatchExceptionManager
import com.xy.rcdc.model.ComeInMessage
import com.xy.rcdc.model.XYNotificationMessage

class OppoNFCvter constructor(message: Any?) : BaseNFCvter(message) {

    var dataMessage: ComeInMessage? = null


    init {
        try {
            dataMessage = JSON.parseObject(message as String, ComeInMessage::class.java)
        } catch (e: Exception) {
            CatchExceptionManager.throwException(e)
        }
    }

    override fun getMessage(): XYNotificationMessage? {
        if (dataMessage != null){
            val result = ComeInNFConverter.ComeInToNF(dataMessage!!)
            result.platformType = NOTIFICATION_TYPE.OPPO
            return result
        }
        return null
    }
}
