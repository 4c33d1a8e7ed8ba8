/*
 * Handles vivo pass-through messages. Each one is first handed to ReCallSdk, then to the base
 * receiver, then logged, and finally delivered raw and in converted form to the listeners of the
 * vivo SDK registered with XYPushManager.
 */
package com.xy.push.vivo

import android.content.Context
import com.vivo.push.model.UnvarnishedMessage
import com.vivo.push.sdk.OpenClientPushMessageReceiver
import com.xy.awake.recalllib.ReCallSdk
import com.xy.common.ext.infoLog
import com.xy.push.XYPushManager
import com.xy.push.consts.SDK_TYPE
import com.xy.rcdc.Converter
import com.xy.rcdc.consts.MESSAGE_TYPE

class VivoMessageReceiverImpl : OpenClientPushMessageReceiver() {

    override fun onTransmissionMessage(context: Context?, unvarnishedMessage: UnvarnishedMessage?) {
        ReCallSdk.onMessage(MESSAGE_TYPE.VIVO, unvarnishedMessage)
        // 透传消息的回调。
        super.onTransmissionMessage(context, unvarnishedMessage)

        infoLog("vivo:VivoMessageReceiverImpl:onTransmissionMessage:$unvarnishedMessage","XPush")
        //回传用户透传消息信息
        XYPushManager.getPushSDK(SDK_TYPE.VIVO)?.apply {
            onPushMessageReceiver?.onMessage(context,MESSAGE_TYPE.VIVO, unvarnishedMessage)
            onXYPushMessageReceiver?.onMessage(context, Converter.converter(MESSAGE_TYPE.VIVO, unvarnishedMessage))
        }
    }
}
