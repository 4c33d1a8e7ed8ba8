package com.xy.push.interfaces

import android.content.Context
import com.xy.rcdc.model.XYMessage

/**
 * 消息接收 转换实体
 */
interface OnXYPushMessageReceiver {
    /**
     *
     * @param context Context
     * @param message XYMessage
     */
    fun onMessage(context: Context?, message: XYMessage?)
}
