/*
 * Lets callers attach one listener for raw vendor messages and one for converted messages;
 * PushSDKManager forwards both to every SDK it holds.
 */
package com.xy.push.base

import com.xy.push.interfaces.OnPushMessageReceiver
import com.xy.push.interfaces.OnXYPushMessageReceiver

interface IPushOutInterface {

    /**
     * 注册厂商消息接收
     */
    fun registerOnPushReceiver(listener: OnPushMessageReceiver)

    /**
     * 接受所有消息
     */
    fun registerOnXYPushReceiver(listener: OnXYPushMessageReceiver)
}
