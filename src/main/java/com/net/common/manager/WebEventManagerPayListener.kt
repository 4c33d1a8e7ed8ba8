/*
 * Turns payment callbacks into JSON strings for the web fragment of the WebEvent given at
 * construction. Each override calls the superclass, builds a JSONObject holding tradeNo, plus
 * errCode and payFail on failure or cancel, and passes it to payResult under a status label. The
 * uuid sent is the event's webViewUuid, not the callback's uuid argument.
 */
package com.net.common.manager

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.zalrotia.pay.ISimplePayListener
import com.xy.common.ext.isJson
import com.xy.xframework.bean.WebEvent

internal class WebEventManagerPayListener(private val webEvent: WebEvent) : ISimplePayListener() {
    override fun paySuccess(webViewUuid: String?, tradeNo: String?) {
        super.paySuccess(webViewUuid, tradeNo)
        val bean = JSONObject()
        bean["tradeNo"] = tradeNo
        webEvent.webFragment?.payResult("PaySuccess", webEvent.webViewUuid, bean.toJSONString())
    }

    override fun payError(
        webUuid: String?,
        tradeNo: String?,
        errCode: String?,
        errMsg: String?,
        throwable: Throwable?,
    ) {
        super.payError(webUuid, tradeNo, errCode, errMsg, throwable)
        val bean = JSONObject()
        bean["tradeNo"] = tradeNo
        bean["errCode"] = errCode
        // A JSON errMsg is nested as an object, so {"code":1} arrives as payFail:{"code":1}
        // instead of an escaped string.
        if (errMsg.isJson()) {
            val jsonObject = JSON.parseObject(errMsg)
            bean["payFail"] = jsonObject
        } else {
            bean["payFail"] = errMsg
        }
        webEvent.webFragment?.payResult("PayFail", webEvent.webViewUuid, bean.toJSONString())
    }

    override fun onPayCancel(webUuid: String?, tradeNo: String?, errCode: String, errMsg: String) {
        super.onPayCancel(webUuid, tradeNo, errCode, errMsg)
        val bean = JSONObject()
        bean["tradeNo"] = tradeNo
        bean["errCode"] = errCode
        // Embeds errMsg the same way as payError, but reports under PayCancel.
        if (errMsg.isJson()) {
            val jsonObject = JSON.parseObject(errMsg)
            bean["payFail"] = jsonObject
        } else {
            bean["payFail"] = errMsg
        }
        webEvent.webFragment?.payResult("PayCancel", webEvent.webViewUuid, bean.toJSONString())
    }
}
