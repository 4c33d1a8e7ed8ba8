/*
 * Supplies default pay callbacks that only log the web view uuid under the XPay tag and post
 * nothing, so subclasses override just the events they handle.
 */
package com.zalrotia.pay

import com.xy.common.ext.debugLog

abstract class ISimplePayListener {
    /**
     * 支付成功
     */
    open fun paySuccess(webViewUuid: String? = null,tradeNo: String?) {
        debugLog("ISimplePayListener uuid = $webViewUuid, 收到 PAY_RESULT", "XPay")
    }

    /**
     * throwable has no default, so callers must pass it, even as null.
     */
    open fun payError(webUuid: String? = null,tradeNo: String? = null,errCode: String? = null,errMsg: String? = null,throwable: Throwable?) {
        debugLog("ISimplePayListener uuid = $webUuid, 收到 PayFail", "XPay")
    }

    open fun onPayCancel(webUuid: String? = null,tradeNo: String?, errCode: String,errMsg: String) {
        debugLog("ISimplePayListener  uuid = $webUuid, 收到 PAY_CANCEL", "XPay")

    }

    /**
     * 唤起支付平台
     */
    open fun awakenPlat(plat: Int,webUuid: String? = null,awakenState: Boolean) {
        debugLog("ISimplePayListener uuid = $webUuid, 收到 Auth AWAKEN_PLAT", "XPay")
    }

}
