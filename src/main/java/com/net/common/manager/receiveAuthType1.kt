/*
 * Forwards a web event to WebEventManager.auth with auth type 1.
 */
package com.net.common.manager

import com.xy.xframework.bean.WebEvent

internal fun receiveAuthType1(event: WebEvent) {
    WebEventManager.auth(event, 1)
}
