/*
 * Turns a Huawei notification JSON string into an XYNotificationMessage. The constructor parses
 * the string as HuaWeiComeInMessage and keeps only its extras. getMessage passes those extras to
 * ComeInNFConverter.ComeInToNF and tags the result as HUAWEI.
 */
package com.xy.rcdc.convert

import com.alibaba.fastjson.JSON
import com.xy.rcdc.ComeInNFConverter
import com.xy.rcdc.consts.NOTIFICATION_TYPE
import com.xy.rcdc.exception.CatchExceptionManager
import com.xy.rcdc.model.ComeInMessage
import com.xy.rcdc.model.HuaWeiComeInMessage
import com.xy.rcdc.model.XYNotificationMessage

class HuaweiNFCvter constructor(message: Any?) : BaseNFCvter(message) {

    var dataMessage: ComeInMessage? = null


    init {
        try {
            // A non-String payload or a parse error goes to CatchExceptionManager, leaving
            // dataMessage null.
            dataMessage = JSON.parseObject(message as String, HuaWeiComeInMessage::class.java).extras
        } catch (e: Exception) {
            CatchExceptionManager.throwException(e)
        }
    }

    override fun getMessage(): XYNotificationMessage? {
        if (dataMessage != null){
            val result = ComeInNFConverter.ComeInToNF(dataMessage!!)
            result.platformType = NOTIFICATION_TYPE.HUAWEI
            return result
        }
        return null
    }
}
