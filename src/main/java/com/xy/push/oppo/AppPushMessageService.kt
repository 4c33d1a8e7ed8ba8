/*
 * Handles OPPO data messages. After the superclass processes a message, it logs it. If an OPPO SDK
 * instance is registered, it passes the message to the raw receiver with MESSAGE_TYPE.OPPO and to
 * the XY receiver in Converter form. Unlike PushMessageService, it does not report the message to
 * ReCallSdk.
 */
package com.xy.push.oppo

import android.content.Context
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.DataMessageCallbackService
import com.xy.common.ext.infoLog
import com.xy.push.XYPushManager
import com.xy.push.consts.SDK_TYPE
import com.xy.rcdc.Converter
import com.xy.rcdc.consts.MESSAGE_TYPE

class AppPushMessageService: DataMessageCallbackService() {
    override fun processMessage(context: Context?, message: DataMessage?) {
        super.processMessage(context, message)
        infoLog("oppo:AppPushMessageService:processMessage:$message", "XPush")
        val sdk = XYPushManager.getPushSDK(SDK_TYPE.OPPO)
        sdk?.let {
            it.onPushMessageReceiver?.onMessage(context, MESSAGE_TYPE.OPPO, message)
            it.onXYPushMessageReceiver?.onMessage(context, Converter.converter(
                MESSAGE_TYPE.OPPO, message))

        }

    }
}
