/*
 * Builds payment and authorization requests against PayManager.apiService as suspend lambdas, so
 * callers get a request to invoke later inside a coroutine; calling these functions alone sends
 * nothing.
 */
package com.zalrotia.pay

import com.alibaba.fastjson.JSONObject
import com.xy.common.ext.toJsonObject
import com.xy.network.XResponse
import java.util.HashMap

object RequestPay {

    /**
     * The params are converted to JSON only when the returned lambda runs, not when prePay is
     * called.
     */
    fun prePay(params: PayParams): suspend () -> XResponse<PrePayResult?> = {
        PayManager.apiService.prePay(params.toJsonObject())
    }

    fun payResult(outTradeNo: String): suspend () -> XResponse<Boolean?> {
        // The map is built once, at call time, and captured, so every run of the lambda re-sends
        // the same outTradeNo.
        val map = HashMap<String, String>().apply {
            put("outTradeNo", outTradeNo)
        }
        return {
            PayManager.apiService.payResult(map)
        }
    }

    fun authAliLogin(authCode: String): suspend () -> XResponse<Boolean?> = {
        PayManager.apiService.authAliLogin(authCode)
    }

    fun payErrorNotify(payErrorResult: JSONObject): suspend () -> XResponse<String?> = {
        PayManager.apiService.payErrorNotify(payErrorResult)
    }

    fun alipayUserAuth(result: JSONObject): suspend () -> XResponse<String?> = {
        PayManager.apiService.alipayUserAuth(result)
    }

    fun wechatUserAuth(result: JSONObject): suspend () -> XResponse<String?> = {
        PayManager.apiService.wechatUserAuth(result)
    }
}
