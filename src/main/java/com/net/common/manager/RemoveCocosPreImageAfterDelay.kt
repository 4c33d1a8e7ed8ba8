/*
 * Suspends for 1200 ms without blocking, then removes the pre-image view only if the event's
 * activity is a CocosActivity.
 */
package com.net.common.manager

import com.net.qavideo.cocos.CocosActivity
import com.xy.xframework.bean.WebEvent
import kotlinx.coroutines.delay

/**
 * 清理 Cocos 前置图
 * 1200ms
 */
suspend fun removeCocosPreImageAfterDelay(webEvent: WebEvent) {
    delay(1200)
    if (webEvent.webActivity is CocosActivity) {
        (webEvent.webActivity as CocosActivity).removePreImageView()
    }
}
