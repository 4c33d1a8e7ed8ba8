/*
 * Exposes the recall SDK as one object whose methods all pass their arguments unchanged to the
 * matching ReCallManager call, so callers never deal with ReCallManager directly. The object holds
 * no state of its own.
 */
package com.xy.awake.recalllib

import android.app.Application

import com.xy.awake.rcdc.click.AfterClickUrlListener
import com.xy.awake.recall.ReCallManager
import com.xy.awake.recall.base.OnNotifyReceiver
import com.xy.awake.recall.consts.KeyConst
import com.xy.rcdc.consts.MESSAGE_TYPE

object ReCallSdk {

    /**
     * 主动设置配置参数
     *
     * @param key 配置参数(除业务参数外其他的一般都是非必填项，具体参考数据文档)
     */
    fun setKeyConst(key:KeyConst): Unit {
        ReCallManager.setKeyConst(key)
    }

    /**
     * messageType names the push channel that the token came from, and token may be null.
     */
    fun uploadToken(messageType: MESSAGE_TYPE, token: String?): Unit {
        ReCallManager.uploadToken(messageType,token)
    }

    /**
     * 触发点击行为
     */
    fun jumpInvoke(): Unit {
        ReCallManager.jumpInvoke()
    }

    /**
     * key defaults to a new KeyConst(), so an app can start with only the Application and supply
     * configuration later through setKeyConst.
     */
    fun initSdk(application: Application, key: KeyConst = KeyConst()): Unit {
        ReCallManager.initSdks(application, key)
    }

    /**
     * 接收推送消息
     * @param messageType 推送通道
     * @param message 通道消息 数据类型为json时  建议转为map 或者jsonObject 以便调用key获取值
     */
    fun onMessage(messageType: MESSAGE_TYPE, message: Any?): Unit {
        ReCallManager.onMessage(messageType, message)
    }



    fun registerAfterClickURL(urlListener: AfterClickUrlListener): Unit {
        ReCallManager.registerAfterClickURL(urlListener)
    }

    fun registerOnNotifyReceiver(listener: OnNotifyReceiver): Unit {
        ReCallManager.registerOnNotifyReceiver(listener)
    }
}
