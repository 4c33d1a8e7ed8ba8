/*
 * Singleton that forwards to one PushSDKManager, which holds the push adapters keyed by SDK_TYPE.
 * initSdk saves the application and initializes CacheStore. It then hands every SDK_TYPE value to
 * the manager and asks it to initialize the adapters with the register listener. Adapter lookups
 * and receiver registration pass straight through to that same manager.
 */
package com.xy.push

import android.app.Application

import com.xy.common.base.XBaseConfig
import com.xy.common.dataStore.CacheStore
import com.xy.common.ext.LogExtKt
import com.xy.push.base.IPushOutInterface
import com.xy.push.base.IPushSDK
import com.xy.push.consts.SDK_TYPE
import com.xy.push.interfaces.OnPushMessageReceiver
import com.xy.push.interfaces.OnRegisterListener
import com.xy.push.interfaces.OnXYPushMessageReceiver
import com.xy.push.manager.PushSDKManager

object XYPushManager : IPushOutInterface {

    private val mSDKStrategyContext = PushSDKManager()

    fun getPushSDK(type: SDK_TYPE): IPushSDK? {
       return mSDKStrategyContext.getPushSDK(type)
    }

    fun getPushSDKs(): MutableMap<SDK_TYPE, IPushSDK> {
        return mSDKStrategyContext.getPushSDKs()
    }

    fun initSdk(context: Application, onRegisterListener: OnRegisterListener?) {

        application = context

        // CacheStore is set up before any adapter starts.
        CacheStore.init(context)

        LogExtKt.infoLog("初始化开始", "XPush")

        // SDK_TYPE.values() passes every declared type, in declaration order, to the manager.
        mSDKStrategyContext.addSdks(SDK_TYPE.values())

        // Runs after addSdks, so initialization covers the adapters that were just added.
        mSDKStrategyContext.init(context, onRegisterListener)

    }



    /**
     * Debug mode follows XBaseConfig.isDev, not a caller choice. This must run before push init,
     * because OppoSDK passes its debug flag to HeytapPushManager.init during init.
     */
    fun openLog() {

        //打开SDK日志
        mSDKStrategyContext.getPushSDKs().values.forEach {
            // Applied to each adapter currently held in the manager's map.
            it.setDebugMode(XBaseConfig.isDev)
        }

    }

    override fun registerOnPushReceiver(listener: OnPushMessageReceiver) {
        mSDKStrategyContext.registerOnPushReceiver(listener)
    }

    override fun registerOnXYPushReceiver(listener: OnXYPushMessageReceiver) {
        mSDKStrategyContext.registerOnXYPushReceiver(listener)
    }

    private var application: Application? = null
}
