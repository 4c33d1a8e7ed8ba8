/*
 * Forwards a web event to WebEventManager.auth with auth type 2.
 */
package com.net.common.manager

import com.xy.xframework.bean.WebEvent

internal fun receiveAuthType2(event: WebEvent) {
    WebEventManager.auth(event, 2)
}
