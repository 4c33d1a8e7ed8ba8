/*
 * Relays JPush callbacks to the app's push layer. On connect, it stores a non-blank registration
 * ID that differs from JPushSDK's mToken and notifies that SDK's register listener. Custom
 * pass-through messages go first to ReCallSdk and then to the two receivers held by the JPUSH SDK
 * instance. Opening a notification starts an activity named from Utils.getJIUBAAppkey, with the
 * message attached as JSON. The remaining callbacks only log.
 */
package com.xy.push.jpush

import android.content.Context
import android.content.Intent
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.alibaba.fastjson.JSON
import com.xy.awake.recalllib.ReCallSdk
import com.xy.push.JPushSDK
import com.xy.push.XYPushManager
import com.xy.push.consts.SDK_TYPE
import com.xy.push.jpush.ext.infoLog
import com.xy.push.utils.Utils
import com.xy.rcdc.Converter
import com.xy.rcdc.consts.MESSAGE_TYPE
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class XYJPushMessageReceiver: JPushMessageReceiver() {
    private val TAG:String = "PushMessageReceiver"
    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage) {
        ("[onCommandResult] " + cmdMessage).infoLog()
    }

    override fun onConnected(context: Context?, isConnected: Boolean) {
        // The upload runs on every connect callback, whether isConnected is true or false, and
        // before the blank check below.
        ReCallSdk.uploadToken(MESSAGE_TYPE.JPUSH, JPushInterface.getRegistrationID(context))
        ("[onConnected] " + isConnected).infoLog()
        val token = JPushInterface.getRegistrationID(context)
        if (!token.isNullOrBlank()) {
            val sdk = XYPushManager.getPushSDK(SDK_TYPE.JPUSH)
            if (sdk != null) {
                // The cast assumes the registry maps SDK_TYPE.JPUSH to a JPushSDK; any other type
                // would throw ClassCastException here.
                val jPushSDK = sdk as JPushSDK
                "初始化jpush成功,token:$token".infoLog()
                // Only a changed ID fires onRegister, so a reconnect reporting the same ID leaves
                // mToken as it is and notifies nothing.
                if (jPushSDK.mToken != token) {
                    jPushSDK.mToken = token
                    jPushSDK.mOnRegisterListener?.onRegister(SDK_TYPE.JPUSH, jPushSDK.mToken)
                }
            }
        }

    }

    override fun onMessage(context: Context?, customMessage: CustomMessage) {
        ReCallSdk.onMessage(MESSAGE_TYPE.JPUSH,customMessage)
        ("[onMessage] $customMessage").infoLog()
        val sdk = XYPushManager.getPushSDK(SDK_TYPE.JPUSH)
        sdk?.let {
            // Both receivers get the same message, one as the raw CustomMessage and one as its
            // Converter form; a null receiver is skipped.
            it.onPushMessageReceiver?.onMessage(context, MESSAGE_TYPE.JPUSH, customMessage)
            it.onXYPushMessageReceiver?.onMessage(context, Converter.converter(
                MESSAGE_TYPE.JPUSH, customMessage))
        }
    }

    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage) {
        ("[onNotifyMessageArrived] $message").infoLog()
    }

    override fun onNotifyMessageDismiss(context: Context?, message: NotificationMessage) {
        ("[onNotifyMessageDismiss] $message").infoLog()
    }

    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage) {
        "[onNotifyMessageOpened] $message".infoLog()
        // A null context ends the coroutine without starting anything.
        CoroutineScope(Dispatchers.Main).launch {
            if (context == null) {
                return@launch
            }
            val intent = Intent(Utils.getJIUBAAppkey(context) +".JPushClickCmdActivity")
            // Setting the package keeps the action from resolving to activities in other apps.
            intent.setPackage(context.packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            //将消息转换为json串放入intent,并在需要解析的Activity中通过getIntent().getStringExtra(Intent.EXTRA_TEXT)拿到消息字符串
            //进行解析。
            intent.putExtra(Intent.EXTRA_TEXT, JSON.toJSONString(message))
            //调用startActivity将我们配置的意图传递
            context.startActivity(intent)
        }
    }


    override fun onRegister(context: Context?, registrationId: String) {
        ("[onRegister] $registrationId").infoLog()
    }
}
