/*
 * Passes the web event unchanged to WebEventManager's point handling.
 */
package com.net.common.manager

import com.xy.xframework.bean.WebEvent

internal fun handlePointEvent(webEvent: WebEvent) {
    WebEventManager.handlePoint(webEvent)
}
