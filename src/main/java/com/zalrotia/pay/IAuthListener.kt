/*
 * Turns authorization events into AuthResult posts on the "PayAuthLiveData" LiveEventBus channel.
 * Each open method stamps a state on the result, logs under the XPay tag, then posts it. A
 * subclass that overrides a method without calling super skips that post.
 */
package com.zalrotia.pay

import com.jeremyliao.liveeventbus.LiveEventBus
import com.xy.common.ext.debugLog
import com.xy.xframework.bean.AuthResult
import com.xy.xframework.bean.AuthState

abstract class IAuthListener {

    /**
     * 授权失败
     */
    open fun authFail(result: AuthResult) {
        // Only the state changes here; the caller's authMsg and trackData are posted as given.
        result.authState = AuthState.AUTH_FAIL
        debugLog("aliAuth : authFail = ${result.authMsg}, trackData = ${result.trackData}", "XPay")
        LiveEventBus.get("PayAuthLiveData", AuthResult::class.java).post(result)
    }

    /**
     * 授权成功
     */
    open fun authSuccess(result: AuthResult) {
        result.authState = AuthState.AUTH_SUCCESS
        result.isSuccess = true
        // Success and cancel overwrite any message the caller set with a fixed text.
        result.authMsg = "auth success"
        debugLog("aliAuth : authSuccess = $result , trackData = ${result.trackData}", "XPay")
        LiveEventBus.get("PayAuthLiveData", AuthResult::class.java).post(result)
    }

    /**
     * 用户取消
     */
    open fun authCancel(result: AuthResult) {
        debugLog("aliAuth : authCancel, trackData = ${result.trackData}", "XPay")
        result.authState = AuthState.AUTH_CANCEL
        result.authMsg = "auth cancel"
        LiveEventBus.get("PayAuthLiveData", AuthResult::class.java).post(result)
    }

    /**
     * 唤起支付平台
     */
    open fun awakenPlat(plat: Int,webUuid: String? = null,awakenState: Boolean,trackData:String? = null) {
        // Plat 1 logs as WeChat and any other value as Alipay; plat and awakenState are only
        // logged, never posted.
        debugLog("plat : ${if (plat == 1) {"微信"}else {"支付宝"}} , awakenState = $awakenState , trackData = $trackData", "XPay")
        // Unlike the other callbacks, this builds a fresh AuthResult, so only uuid, trackData,
        // state and message reach receivers.
        LiveEventBus.get("PayAuthLiveData", AuthResult::class.java).post(AuthResult().apply {
            authState = AuthState.AWAKEN_PLAT
            authMsg = "awaken plat"
            webViewUuid = webUuid
            this.trackData = trackData
        })
    }

}
