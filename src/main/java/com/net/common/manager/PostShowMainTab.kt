/*
 * Posts the web event's data as a String on the LiveEventBus channel "isShowMainTab".
 */
package com.net.common.manager

import com.jeremyliao.liveeventbus.LiveEventBus
import com.xy.xframework.bean.WebEvent

private suspend  fun postShowMainTab(webEvent: WebEvent) {
    LiveEventBus
        .get("isShowMainTab", String::class.java)
        .post(webEvent.mData)
}
