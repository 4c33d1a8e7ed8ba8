/*
 * Receives Xiaomi push callbacks; only pass-through messages and registration results carry logic.
 * The other overrides defer to the base receiver, and the click override also writes an
 * error-level log. Pass-through messages go to ReCallSdk and then to the Xiaomi SDK's listeners,
 * both raw and converted. A register command result stores the registration ID as the SDK's token
 * and reports it.
 */
package com.xy.push.xiaomi

import android.content.Context
import com.xiaomi.mipush.sdk.MiPushClient
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver
import com.xy.awake.recalllib.ReCallSdk
import com.xy.common.ext.errorLog
import com.xy.common.ext.infoLog
import com.xy.push.XYPushManager
import com.xy.push.XiaomiSDK
import com.xy.push.consts.SDK_TYPE
import com.xy.rcdc.Converter
import com.xy.rcdc.consts.MESSAGE_TYPE

class MiPushMessageReceiver : PushMessageReceiver() {

    override fun onNotificationMessageArrived(context: Context?, message: MiPushMessage?) {
        // 接收服务器推送的通知消息
        super.onNotificationMessageArrived(context, message)

    }
    override fun onNotificationMessageClicked(context: Context?, message: MiPushMessage?) {
        // 打开通知的回调

        super.onNotificationMessageClicked(context, message)
        errorLog("onNotificationMessageClicked","XPush")
    }

    override fun onReceivePassThroughMessage(context: Context?, message: MiPushMessage?) {
        ReCallSdk.onMessage(MESSAGE_TYPE.XIAOMI, message)
        // 收到透传消息的回调
        super.onReceivePassThroughMessage(context, message)
        // Nothing is delivered when XYPushManager has no Xiaomi SDK. The raw listener receives the
        // MiPushMessage unchanged, while the other gets the output of Converter.
        XYPushManager.getPushSDK(SDK_TYPE.XIAOMI)?.apply {
            onPushMessageReceiver?.onMessage(context, MESSAGE_TYPE.XIAOMI, message)
            onXYPushMessageReceiver?.onMessage(context, Converter.converter(MESSAGE_TYPE.XIAOMI,message))
        }

    }

    override fun onCommandResult(context: Context?, message: MiPushCommandMessage?) {
        // 接收客户端向服务器发送命令消息后返回的响应

        super.onCommandResult(context, message)
    }

    override fun onReceiveRegisterResult(context: Context?, message: MiPushCommandMessage?) {
        if (message?.command == MiPushClient.COMMAND_REGISTER) {
            // For register commands only, the registration ID is uploaded to ReCallSdk before the
            // base receiver runs.
            ReCallSdk.uploadToken(MESSAGE_TYPE.XIAOMI, MiPushClient.getRegId(context))
        }

        super.onReceiveRegisterResult(context, message)
        if (message?.command == MiPushClient.COMMAND_REGISTER) {
            XYPushManager.getPushSDK(SDK_TYPE.XIAOMI)?.apply {
                // The registered Xiaomi SDK must be a XiaomiSDK, or this cast throws. The token is
                // stored before the register listener is told.
                val sdk = this as XiaomiSDK
                sdk.mToken = MiPushClient.getRegId(context)
                ("初始化xiaomi成功," + "token:" + sdk.mToken).infoLog()
                sdk.mOnRegisterListener?.onRegister(SDK_TYPE.XIAOMI,sdk.mToken)
            }
        }
    }

    override fun onRequirePermissions(context: Context?, permissions: Array<String>?) {
        // SDK有需要申请Android权限的回调通知
        super.onRequirePermissions(context, permissions)
    }

}
