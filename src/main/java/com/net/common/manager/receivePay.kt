/*
 * Passes a payment request event straight to WebEventManager.pay.
 */
package com.net.common.manager

import com.xy.xframework.bean.WebEvent

internal fun receivePay(event: WebEvent) {
    WebEventManager.pay(event)
}
