/*
 * Holds one push SDK per SDK_TYPE, created through PushSDKFactory, and passes init and listener
 * registration on to each of them. Call addSdk or addSdks first, because init and the register
 * methods act only on SDKs already in the map.
 */
package com.xy.push.manager

import android.app.Application
import com.xy.push.base.IPushOutInterface
import com.xy.push.base.IPushSDK
import com.xy.push.consts.SDK_TYPE
import com.xy.push.factory.PushSDKFactory
import com.xy.push.interfaces.OnPushMessageReceiver
import com.xy.push.interfaces.OnRegisterListener
import com.xy.push.interfaces.OnXYPushMessageReceiver

class PushSDKManager : IPushOutInterface {

    private val sdkMap = mutableMapOf<SDK_TYPE, IPushSDK>()

    /**
     * Returns the live map, so changes made by callers affect this manager.
     */
    fun getPushSDKs(): MutableMap<SDK_TYPE, IPushSDK> {
        return sdkMap
    }

    fun getPushSDK(type: SDK_TYPE): IPushSDK? {
        return sdkMap[type]
    }

    /**
     * 厂商初始化
     */
    fun init(context: Application, listener: OnRegisterListener?) {
        sdkMap.values.forEach {
            it.init(context, listener)
        }
    }

    fun addSdks(types: Array<SDK_TYPE>) {
        types.forEach {
            addSdk(it)
        }
    }

    /**
     * A type the factory cannot create is skipped, and adding a type again replaces the earlier
     * instance.
     */
    fun addSdk(type: SDK_TYPE) {
        PushSDKFactory.createPushSDK(type)?.apply {
            sdkMap[type] = this
        }
    }

    override fun registerOnPushReceiver(listener: OnPushMessageReceiver) {
        sdkMap.values.forEach {
            it.registerOnPushReceiver(listener)
        }
    }

    override fun registerOnXYPushReceiver(listener: OnXYPushMessageReceiver) {
        sdkMap.values.forEach {
            it.registerOnXYPushReceiver(listener)
        }
    }
}
