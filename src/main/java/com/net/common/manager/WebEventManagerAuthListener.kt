/*
 * Relays authorization outcomes to the web fragment of the WebEvent given at construction. Each
 * override calls the superclass first, then reports through authResult with the event's own
 * webViewUuid and a status label. When webFragment is null, nothing is forwarded.
 */
package com.net.common.manager

import com.zalrotia.pay.ISimpleAuthListener
import com.xy.xframework.bean.AuthResult
import com.xy.xframework.bean.WebEvent

internal class WebEventManagerAuthListener(private val webEvent: WebEvent) : ISimpleAuthListener() {
    override fun authSuccess(result: AuthResult) {
        super.authSuccess(result)
        result.isSuccess = true
        result.authMsg = "auth success"
        webEvent.webFragment?.authResult(webEvent.webViewUuid, "AuthSuccess", result)
    }

    override fun authCancel(result: AuthResult) {
        super.authCancel(result)
        result.authMsg = "auth cancel"
        webEvent.webFragment?.authResult(webEvent.webViewUuid, "AuthCancel", result)
    }

    override fun authFail(result: AuthResult) {
        super.authFail(result)
        // Failures pass the result through unchanged, without setting isSuccess or authMsg.
        webEvent.webFragment?.authResult(webEvent.webViewUuid, "AuthFail", result)
    }

    override fun awakenPlat(plat: Int, webUuid: String?, awakenState: Boolean, trackData: String?) {
        super.awakenPlat(plat, webUuid, awakenState, trackData)
        webEvent.webFragment?.awakeAuthWait(trackData)
    }
}
