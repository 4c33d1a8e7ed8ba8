/*
 * Null or non-numeric mData reaches VibrateUtil as a null duration, alongside the application
 * instance.
 */
package com.net.common.manager

import com.net.common.MyApplication
import com.net.common.util.VibrateUtil
import com.xy.xframework.bean.WebEvent
import kotlin.text.toLongOrNull

// 按 mData 给出的时长震动
fun vibrateByEvent(webEvent: WebEvent){
    VibrateUtil.vibrate(
        MyApplication.getInstance(),
        webEvent.mData?.toLongOrNull()
    )
}
