/*
 * Passes the web event unchanged to WebEventManager's prize dialog handling.
 */
package com.net.common.manager

import com.xy.xframework.bean.WebEvent

fun runPrizeDialog(webEvent: WebEvent) {
    WebEventManager.prizeDialog(webEvent)
}
