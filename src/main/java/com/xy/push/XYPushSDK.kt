/*
 * Public entry point of the push library. initSdk runs in a fixed order: the recall SDK first,
 * then openLog sets the debug flags, then push initialization, so debug mode is in place before
 * the adapters start. The other methods delegate. Exception listening goes to
 * CatchExceptionManager, jump and click-URL handling to ReCallManager, notification clicks to
 * ReCallSdk, and push receivers and adapter lookups to XYPushManager.
 */
package com.xy.push

import android.app.Application

import com.xy.awake.rcdc.click.AfterClickUrlListener
import com.xy.awake.recall.ReCallManager
import com.xy.awake.recall.base.OnNotifyReceiver
import com.xy.awake.recall.consts.KeyConst
import com.xy.awake.recalllib.ReCallSdk
import com.xy.push.base.IPushSDK
import com.xy.push.consts.SDK_TYPE
import com.xy.push.interfaces.OnPushMessageReceiver
import com.xy.push.interfaces.OnRegisterListener
import com.xy.push.interfaces.OnXYPushMessageReceiver
import com.xy.rcdc.exception.CatchExceptionListener
import com.xy.rcdc.exception.CatchExceptionManager

/**
 * 对外提供SDK
 */
object XYPushSDK {

    /**
     * Delegates through XYPushManager to its PushSDKManager.
     */
    fun getPushSDK(type: SDK_TYPE): IPushSDK? {

        return XYPushManager.getPushSDK(type)

    }

    //获取SDK类型
    fun getPushSDKs(): MutableMap<SDK_TYPE, IPushSDK> {
        // Returns the manager's map itself as a MutableMap rather than a read-only view.
        return XYPushManager.getPushSDKs()
    }

    //初始化SDK入口
    fun initSdk(
        application: Application,
        key: KeyConst = KeyConst(),
        onRegisterListener: OnRegisterListener? = null) {

        //唤醒初始化
        ReCallSdk.initSdk(application, key)

        //日志打开
        XYPushManager.openLog()

        //推送的初始化
        XYPushManager.initSdk(application, onRegisterListener)

    }

    //注册全局防端监听
    fun setCatchExceptionListener(catchExceptionListener: CatchExceptionListener) {

        // VivoSDK sends manifest-check exceptions to CatchExceptionManager during init, so a
        // listener meant to see them must be set before initSdk.
        CatchExceptionManager.setCatchExceptionListener(catchExceptionListener)

    }

    fun jumpInvoke() {

        ReCallManager.jumpInvoke()

    }

    fun registerAfterClickURL(urlListener: AfterClickUrlListener) {

        ReCallManager.registerAfterClickURL(urlListener)

    }

    //注册通知栏的点击
    fun registerOnNotifyReceiver(listener: OnNotifyReceiver) {
        // Notification clicks are handled by the recall SDK, not by the push manager.
        ReCallSdk.registerOnNotifyReceiver(listener)
    }


    //注册推送消息接收
    fun registerOnPushReceiver(listener: OnPushMessageReceiver) {
        // Receivers for push messages are held by the PushSDKManager inside XYPushManager.
        XYPushManager.registerOnPushReceiver(listener)
    }


    //注册推送消息接收
    fun registerOnXYPushReceiver(listener: OnXYPushMessageReceiver) {
        // Registered on the same PushSDKManager as the plain push receiver, through a separate
        // method.
        XYPushManager.registerOnXYPushReceiver(listener)
    }


}
