/*
 * Turns a vendor push message into the common XYMessage or XYNotificationMessage. It picks a
 * vendor-specific converter from the type enum and calls its getMessage. Both methods return null
 * for a type with no converter, and the converter receives the vendor object as Any?.
 */
package com.xy.rcdc

import com.xy.common.ext.infoLog
import com.xy.rcdc.consts.MESSAGE_TYPE
import com.xy.rcdc.consts.NOTIFICATION_TYPE
import com.xy.rcdc.convert.BaseCvter
import com.xy.rcdc.convert.BaseNFCvter
import com.xy.rcdc.convert.HuaweiCvter
import com.xy.rcdc.convert.HuaweiNFCvter
import com.xy.rcdc.convert.JPushCvter
import com.xy.rcdc.convert.JPushNFCvter
import com.xy.rcdc.convert.OppoCvter
import com.xy.rcdc.convert.OppoNFCvter
import com.xy.rcdc.convert.VivoCvter
import com.xy.rcdc.convert.VivoNFCvter
import com.xy.rcdc.convert.XiaomiCvter
import com.xy.rcdc.convert.XiaomiNFCvter
import com.xy.rcdc.model.XYMessage
import com.xy.rcdc.model.XYNotificationMessage

/**
 *@description 消息转换器
 */
object Converter {

    /**
     * 转换 from MESSAGE_TYPE to XYMessage
     */
    fun converter(type:MESSAGE_TYPE,message : Any?): XYMessage? {
        // Example: MESSAGE_TYPE.VIVO with an UnvarnishedMessage builds a VivoCvter. The cast to
        // BaseCvter? lets getMessage be called, and an unmatched type gives null through the safe
        // call.
        return (when(type){
            MESSAGE_TYPE.JPUSH -> JPushCvter(message)
            MESSAGE_TYPE.HUAWEI -> HuaweiCvter(message)
            MESSAGE_TYPE.OPPO -> OppoCvter(message)
            MESSAGE_TYPE.VIVO -> VivoCvter(message)
            MESSAGE_TYPE.XIAOMI -> XiaomiCvter(message)
            else -> null
        } as BaseCvter?)?.getMessage()
    }
    /**
     * 转换 from NOTIFICATION_TYPE to XYNotificationMessage
     */

    fun converterNotification(type:NOTIFICATION_TYPE,message : Any?):XYNotificationMessage? {
        // Same dispatch keyed by NOTIFICATION_TYPE. The log call, which logs the converted
        // message, runs even when no converter matched.
        return (when(type){
            NOTIFICATION_TYPE.JPUSH -> JPushNFCvter(message)
            NOTIFICATION_TYPE.HUAWEI -> HuaweiNFCvter(message)
            NOTIFICATION_TYPE.OPPO -> OppoNFCvter(message)
            NOTIFICATION_TYPE.VIVO -> VivoNFCvter(message)
            NOTIFICATION_TYPE.XIAOMI -> XiaomiNFCvter(message)
            else -> null
        } as BaseNFCvter?).apply {
            // getMessage runs here for the log and again for the return value, so each conversion
            // is done twice.
            infoLog("converterNotification:${this?.getMessage()}", "XPush")
        }?.getMessage()
    }
}
