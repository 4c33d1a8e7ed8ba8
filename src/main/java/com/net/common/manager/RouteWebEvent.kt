/*
 * Passes the web event unchanged to WebEventManager's router handling.
 */
package com.net.common.manager

import com.xy.xframework.bean.WebEvent

internal fun routeWebEvent(webEvent: WebEvent) {
    WebEventManager.handleRouter(webEvent)
}
