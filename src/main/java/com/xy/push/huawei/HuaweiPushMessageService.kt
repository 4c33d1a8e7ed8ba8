/*
 * Receives HMS push callbacks and routes them to the SDK registered under SDK_TYPE.HUAWEI in
 * XYPushManager. Each message goes first to ReCallSdk, then to the raw listener, and then, after
 * Converter turns it into the unified form, to the unified listener. A new token is reported to
 * ReCallSdk, stored on HuaweiSDK, and passed to that SDK's register listener.
 */
package com.xy.push.huawei

import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.xy.awake.recalllib.ReCallSdk
import com.xy.common.ext.infoLog
import com.xy.push.HuaweiSDK
import com.xy.push.XYPushManager
import com.xy.push.consts.SDK_TYPE
import com.xy.rcdc.Converter
import com.xy.rcdc.consts.MESSAGE_TYPE

class HuaweiPushMessageService : HmsMessageService() {
    override fun onMessageReceived(message: RemoteMessage?) {
        ReCallSdk.onMessage(MESSAGE_TYPE.HUAWEI, message)
        super.onMessageReceived(message)
        infoLog("收到华为消息,message:$message", "XPush")
        val iPushSDK = XYPushManager.getPushSDK(SDK_TYPE.HUAWEI)
        // The ?. chain skips delivery when no HUAWEI SDK was added or no listener was registered.
        iPushSDK?.onPushMessageReceiver?.onMessage(applicationContext, MESSAGE_TYPE.HUAWEI, message)
        iPushSDK?.onXYPushMessageReceiver?.onMessage(applicationContext, Converter.converter(MESSAGE_TYPE.HUAWEI, message))
    }

    override fun onNewToken(token: String?) {
        ReCallSdk.uploadToken(MESSAGE_TYPE.HUAWEI, token)
        super.onNewToken(token)
        infoLog("初始化huawei onNewToken", "XPush")
        // ReCallSdk has already received the token before this check, even when it is null.
        if (token == null) {
            return
        }
        val pushSDK = XYPushManager.getPushSDK(SDK_TYPE.HUAWEI) ?: return
        // The HUAWEI entry is assumed to be a HuaweiSDK; any other type throws ClassCastException
        // here.
        val iPushSDK = pushSDK as HuaweiSDK
        iPushSDK.mToken = token
        infoLog("初始化huawei成功,token:${iPushSDK.mToken}", "XPush")
        iPushSDK.mOnRegisterListener?.onRegister(SDK_TYPE.HUAWEI, iPushSDK.mToken)
    }

    override fun onTokenError(e: java.lang.Exception?) {
        super.onTokenError(e)
        infoLog("初始化huawei不支持", "XPush")
        e?.printStackTrace()
    }
}
