/*
 * Passes a share request event straight to WebEventManager.share.
 */
package com.net.common.manager

import com.xy.xframework.bean.WebEvent

internal fun receiveShare(event: WebEvent) {
    WebEventManager.share(event)
}
