/*
 * Keeps at most one IPushSDK for each SDK_FACTORY type and sends init calls, key updates, messages
 * and token uploads to them. setStrategy must run first to fill the map; initSdk and
 * updateKeyConst then reach every stored SDK. onMessage and uploadToken send JPUSH traffic to the
 * SDK_JPUSH entry and every other message type to SDK_PHONE_PUSH, and do nothing when that entry
 * is absent.
 */
package com.xy.awake.recall.strategy

import android.app.Application
import com.xy.awake.recall.base.IPushManager
import com.xy.awake.recall.base.IPushSDK
import com.xy.awake.recall.consts.KeyConst
import com.xy.awake.recall.consts.SDK_FACTORY
import com.xy.awake.recall.factory.PushSDKFactory
import com.xy.rcdc.consts.MESSAGE_TYPE

/**
 * SDK策略实现
 */
class SDKStrategyContext : IPushManager {

    /**
     * sdk的实现
     */
    private val pushSDKs = mutableMapOf<SDK_FACTORY, IPushSDK>()

    fun initSdk(context: Application, key: KeyConst = KeyConst()) {
        pushSDKs.values.forEach {
            it.initSdk(context,key)
        }
    }

    override fun onMessage(messageType: MESSAGE_TYPE, message: Any?) {
        when (messageType) {
            MESSAGE_TYPE.JPUSH -> {
                pushSDKs[SDK_FACTORY.SDK_JPUSH]
            }
            else -> {
                pushSDKs[SDK_FACTORY.SDK_PHONE_PUSH]
            }
        }?.onMessage(messageType, message)
    }

    fun setStrategy(type: SDK_FACTORY) {
        // A null from the factory leaves any existing entry for type as it is; a non-null result
        // replaces it.
        PushSDKFactory.createPushSDK(type)?.let {
            pushSDKs[type] = it
        }
    }

    fun setStrategy(type: List<SDK_FACTORY?>) {
        type.forEach {
            if (it != null) {
                setStrategy(it)
            }
        }
    }

    fun updateKeyConst(key: KeyConst) {
        pushSDKs.values.forEach {
            it.updateKeyConst(key)
        }
    }

    override fun uploadToken(messageType: MESSAGE_TYPE, token: String?) {
        when (messageType) {
            MESSAGE_TYPE.JPUSH -> {
                pushSDKs[SDK_FACTORY.SDK_JPUSH]
            }
            else -> {
                pushSDKs[SDK_FACTORY.SDK_PHONE_PUSH]
            }
        }?.uploadToken(messageType, token)
    }
}
