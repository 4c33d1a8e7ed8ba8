/*
 * Supplies default auth callbacks that only log under the XPay tag and leave the given AuthResult
 * unchanged. Unlike IAuthListener nothing is posted, so subclasses override just the events they
 * care about.
 */
package com.zalrotia.pay

import com.xy.common.ext.debugLog
import com.xy.xframework.bean.AuthResult

abstract class ISimpleAuthListener {

    /**
     * 授权失败
     */
    open fun authFail(result: AuthResult) {
        debugLog("ISimpleAuthListener uuid = ${result.webViewUuid}, 收到 AuthFail, msg = ${result.authMsg},trackData = ${result.trackData}", "XPay")
    }

    /**
     * 授权成功
     */
    open fun authSuccess(result: AuthResult) {
        debugLog("ISimpleAuthListener uuid = ${result.webViewUuid}, 收到 AUTH_SUCCESS", "XPay")
    }

    /**
     * 用户取消
     */
    open fun authCancel(result: AuthResult) {
        debugLog("ISimpleAuthListener uuid = ${result.webViewUuid}, 收到 AUTH_CANCEL", "XPay")
    }

    /**
     * 唤起支付平台
     */
    open fun awakenPlat(plat: Int,webUuid: String? = null,awakenState: Boolean,trackData:String? = null) {
        // plat and awakenState are accepted but left out of the log.
        debugLog("ISimpleAuthListener uuid = $webUuid, 收到 Auth AWAKEN_PLAT ,trackData = $trackData", "XPay")
    }

}
