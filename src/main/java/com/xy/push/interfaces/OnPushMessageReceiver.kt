package com.xy.push.interfaces

import android.content.Context
import com.xy.rcdc.consts.MESSAGE_TYPE

/**
 * Receives the vendor SDK's raw message object, such as CustomMessage or DataMessage.
 */
interface OnPushMessageReceiver {

    /**
     * 点击消息以及透传消息回调方法
     * @param context 上下文
     * @param type 消息类型
     * @param message 消息体
     */
    fun onMessage(context: Context?, type: MESSAGE_TYPE, message: Any?)

}
