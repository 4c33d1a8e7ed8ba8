/*
 * Passes the web event unchanged to WebEventManager's data refresh handling.
 */
package com.net.common.manager

import com.xy.xframework.bean.WebEvent

internal fun refreshWebData(webEvent: WebEvent) {
    WebEventManager.refreshData(webEvent)
}
