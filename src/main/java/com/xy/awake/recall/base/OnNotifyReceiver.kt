package com.xy.awake.recall.base

import android.content.Context
import com.xy.rcdc.model.XYNotificationMessage

/**
 * 三方拉起后回调
 */
interface OnNotifyReceiver {
    /***
     * 通知被点击打开时回调
     */
    fun onNotifyMessageOpen(context: Context?, message: XYNotificationMessage?)

}
