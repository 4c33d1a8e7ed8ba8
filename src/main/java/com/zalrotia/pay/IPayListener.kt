/*
 * Turns pay-flow events into PayMsg posts on the "PayStateLiveData" LiveEventBus channel, each
 * tagged with a web view uuid. Fail and error always report a tradeNo, errCode and errMsg JSON
 * through PayManager.postPayError. Cancel reports it only when errMsg is JSON with a non-blank
 * "result". Then a copy is posted whose errMsg is moved under a "payFail" key. Fail, error, cancel
 * and result also hide the held activity's loading indicator.
 */
package com.zalrotia.pay

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xy.common.ext.debugLog
import com.xy.common.ext.isJson
import com.xy.xframework.base.XBaseActivity
import com.xy.xframework.bean.PayMsg
import com.xy.xframework.bean.PayState

/**
 * payActivity is used only to dismiss its loading indicator after a terminal event.
 */
abstract class IPayListener(var payActivity:XBaseActivity<*,*>) {
    /**
     * 支付中
     */
    open fun paying(webUuid: String? = null) {
        debugLog("pay : paying", "XPay")
        LiveEventBus.get("PayStateLiveData", PayMsg::class.java).post(
            PayMsg().apply {
                webViewUuid = webUuid
                payState = PayState.PAYING
            }
        )
    }

    /**
     * 支付成功
     */
    open fun paySuccess(webViewUuid: String? = null,tradeNo: String?) {
        debugLog("pay : paySuccess", "XPay")
        // For tradeNo "T1" the posted msg is {"tradeNo":"T1"}.
        val jsonObject = JSONObject()
        jsonObject.put("tradeNo",tradeNo)
        LiveEventBus.get("PayStateLiveData", PayMsg::class.java).post(
            PayMsg().apply {
                this.webViewUuid = webViewUuid
                payState = PayState.PAY_SUCCESS
                msg = jsonObject.toJSONString()
            }
        )
    }

    open fun payFail(webUuid: String? = null,tradeNo: String? = null,errCode: String? = null,errMsg: String? = null) {
        "pay : payFail = $errMsg".debugLog()
        val player = JSONObject()
        player.put("tradeNo",tradeNo)
        player.put("errCode",errCode)
        player.put("errMsg",errMsg)
        // The full object, errMsg included, is reported before the copy is reshaped.
        PayManager.postPayError(player)
        // Clone so removing errMsg and adding payFail leave the object already passed to
        // postPayError unchanged.
        val finalJson = player.clone() as JSONObject
        finalJson.remove("errMsg")
        // errMsg "{\"code\":1}" becomes a nested object {"code":1} under payFail; a plain
        // "timeout" stays the string "timeout".
        if (errMsg.isJson()) {
            finalJson["payFail"] = JSON.parseObject(errMsg)
        }else {
            finalJson["payFail"] = errMsg
        }

        LiveEventBus.get("PayStateLiveData", PayMsg::class.java)
            .post(PayMsg().apply {
                this.webViewUuid = webUuid
                payState = PayState.PAY_FAIL
                msg = finalJson.toJSONString()
            })
        // dismissLoading goes through runOnUiThread, so this method may be called from any thread.
        payActivity.runOnUiThread {
            payActivity.dismissLoading()
        }
    }

    /**
     * Same shaping as payFail but posts PAY_ERROR; the throwable is only logged, never posted.
     */
    open fun payError(webUuid: String? = null,tradeNo: String?,errCode: String,errMsg: String?,throwable: Throwable?) {
        "$errMsg , throwable = ${throwable?.message}".debugLog()
        val jsonObject = JSONObject()
        jsonObject.put("tradeNo",tradeNo)
        jsonObject.put("errCode",errCode)
        jsonObject.put("errMsg",errMsg)
        PayManager.postPayError(jsonObject)
        val finalJson = jsonObject.clone() as JSONObject
        finalJson.remove("errMsg")
        if (errMsg.isJson()) {
            finalJson["payFail"] = JSON.parseObject(errMsg)
        }else {
            finalJson["payFail"] = errMsg
        }
        LiveEventBus.get("PayStateLiveData", PayMsg::class.java)
            .post(PayMsg().apply {
                this.webViewUuid = webUuid
                payState = PayState.PAY_ERROR
                msg = finalJson.toJSONString()
            })

        payActivity.runOnUiThread {
            payActivity.dismissLoading()
        }

    }

    open fun onPayCancel(webUuid: String? = null,tradeNo: String?, errCode: String,errMsg: String) {
        "pay : onPayCancel".debugLog()
        val jsonObject = JSONObject()
        jsonObject.put("tradeNo",tradeNo)
        jsonObject.put("errCode",errCode)
        jsonObject.put("errMsg",errMsg)

        // Computed once and reused for both the report check and the payFail shaping below.
        val isJson = errMsg.isJson()
        if (isJson) {
            // A parse or read failure is only printed, and the cancel is still posted below.
            try {
                val payFail = JSON.parseObject(errMsg)
                val result = payFail.getString("result")
                // Example: errMsg {"result":"9000"} is reported, while {"result":""} or JSON
                // without "result" is not.
                if (!result.isNullOrBlank()) {
                    PayManager.postPayError(jsonObject)
                }

            }catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val reallyObj = jsonObject.clone() as JSONObject
        reallyObj.remove("errMsg")
        if (isJson) {
            reallyObj["payFail"] = JSON.parseObject(errMsg)
        }else {
            reallyObj["payFail"] = errMsg
        }
        LiveEventBus.get("PayStateLiveData", PayMsg::class.java).post(
            PayMsg().apply {
                this.webViewUuid = webUuid
                payState = PayState.PAY_CANCEL
                msg = reallyObj.toJSONString()
            }
        )
        payActivity.runOnUiThread {
            payActivity.dismissLoading()
        }


    }

    /**
     * 唤起支付平台
     */
    open fun awakenPlat(plat: Int,webUuid: String? = null,awakenState: Boolean) {
        // Only the uuid and state are posted; plat and awakenState appear just in the log.
        debugLog("plat : ${if (plat == 1) {"微信"}else {"支付宝"}} , awakenState = $awakenState", "XPay")
        LiveEventBus.get("PayStateLiveData", PayMsg::class.java).post(
            PayMsg().apply {
                this.webViewUuid = webUuid
                payState = PayState.AWAKEN_PLAT
            }
        )
    }

    /**
     * 检查中
     */
    open fun checkResulting(webUuid: String? = null) {
        debugLog("pay : checkResulting", "XPay")
        LiveEventBus.get("PayStateLiveData", PayMsg::class.java).post(
            PayMsg().apply {
                this.webViewUuid = webUuid
                payState = PayState.CHECK_RESULTING
            }
        )
    }

    /**
     * 支付结果
     */
    open fun payResult(webUuid: String? = null,result: Boolean,outTradeNo: String?) {
        debugLog("pay : 支付结果 =  $result, outTradeNo = $outTradeNo", "XPay")
        // The key is "tradeNo" even though the value comes from outTradeNo, e.g.
        // {"tradeNo":"T1","result":true}.
        val jsonObject = JSONObject()
        jsonObject.put("tradeNo",outTradeNo)
        jsonObject.put("result",result)
        LiveEventBus.get("PayStateLiveData", PayMsg::class.java).post(
            PayMsg().apply {
                this.webViewUuid = webUuid
                payState = PayState.PAY_RESULT
                msg = jsonObject.toJSONString()
            }
        )
        payActivity.runOnUiThread {
            payActivity.dismissLoading()
        }


    }

    /**
     *  activity close
     */
    open fun activityClose(webUuid: String? = null) {
        // Unlike the terminal callbacks, this does not dismiss loading.
        debugLog("pay : activity close", "XPay")
        LiveEventBus.get("PayStateLiveData", PayMsg::class.java).post(
            PayMsg().apply {
                this.webViewUuid = webUuid
                payState = PayState.ACTIVITY_CLOSE
            }
        )
    }

    /**
     * 去客服
     */
    open fun goToService() {
        // Only logs; nothing is posted to the bus.
        debugLog("pay : goToService", "XPay")
    }

}
