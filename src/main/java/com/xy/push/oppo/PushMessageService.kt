/*
 * Does the same OPPO data-message relay as AppPushMessageService, but extends the compatible
 * callback service base and reports each message to ReCallSdk first.
 */
package com.xy.push.oppo

import android.content.Context
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService
import com.xy.awake.recalllib.ReCallSdk
import com.xy.common.ext.infoLog
import com.xy.push.XYPushManager
import com.xy.push.consts.SDK_TYPE
import com.xy.rcdc.Converter
import com.xy.rcdc.consts.MESSAGE_TYPE

class PushMessageService : CompatibleDataMessageCallbackService() {
    override fun processMessage(context: Context?, message: DataMessage?) {
        // ReCallSdk gets the message before the superclass and the receivers, even when no OPPO
        // SDK instance is registered.
        ReCallSdk.onMessage(MESSAGE_TYPE.OPPO, message)
        super.processMessage(context, message)
        infoLog("oppo:PushMessageService:processMessage:$message", "XPush")
        // Without a registered OPPO SDK the message is only logged; each receiver is skipped on
        // its own when null.
        val sdk = XYPushManager.getPushSDK(SDK_TYPE.OPPO)
        sdk?.let {
            it.onPushMessageReceiver?.onMessage(context, MESSAGE_TYPE.OPPO, message)
            it.onXYPushMessageReceiver?.onMessage(context, Converter.converter(
                MESSAGE_TYPE.OPPO, message))

        }

    }
}
