/*
 * Passes a back-press result event straight to WebEventManager.onBackPressedResult.
 */
package com.net.common.manager

import com.xy.xframework.bean.WebEvent

internal fun receiveOnBackPressedResult(event: WebEvent) {
    WebEventManager.onBackPressedResult(event)
}
