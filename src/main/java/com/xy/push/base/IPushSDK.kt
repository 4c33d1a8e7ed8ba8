/*
 * Serves as the base for each vendor push SDK. It joins the init, manager and listener interfaces
 * and stores the two message listeners, which vendor receivers such as HuaweiPushMessageService
 * read when a message arrives.
 */
package com.xy.push.base

import com.xy.push.interfaces.OnPushMessageReceiver
import com.xy.push.interfaces.OnXYPushMessageReceiver

abstract class IPushSDK : IInitialize, IPushOutInterface, IPushManager {
    /**
     * 厂商消息接收监听
     */
    var onPushMessageReceiver: OnPushMessageReceiver? = null

    /**
     * 封装消息接收监听
     */
    var onXYPushMessageReceiver: OnXYPushMessageReceiver? = null

    /**
     * Each call replaces the previous listener, so only one of each kind is kept.
     */
    override fun registerOnPushReceiver(listener: OnPushMessageReceiver) {
        onPushMessageReceiver = listener
    }

    override fun registerOnXYPushReceiver(listener: OnXYPushMessageReceiver) {
        onXYPushMessageReceiver = listener
    }
}
