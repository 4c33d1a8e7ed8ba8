package com.xy.awake.recall.base

import com.xy.awake.rcdc.click.AfterClickUrlListener

/**
 * 回调接口
 */
interface IPushOutInterface {

    /**
     * 点击后拉起回调
     */
    fun registerAfterClickURL(urlListener: AfterClickUrlListener)

    /**
     * 注册通知打开回调
     */
    fun registerOnNotifyReceiver(listener: OnNotifyReceiver): OnNotifyReceiver

}
