/*
 * Receives WeChat SDK callbacks, turns pay responses into a WeChatResp carrying the error code and
 * string for WeChatPay.payCallback, then closes itself. It depends on WeChatPay.wxApi already
 * being created; if it is null on creation the activity finishes at once.
 */
package com.zalrotia.pay.wx

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zalrotia.pay.WeChatResp
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.xy.common.ext.debugLog

private const val TAG = "XPay"

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeChatPay.wxApi?.handleIntent(intent, this) ?: finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent pointing at the newest callback intent before it is handled.
        setIntent(intent)
        WeChatPay.wxApi?.handleIntent(intent, this)
    }

    override fun onReq(baseResp: BaseReq?) {
        "onReq : baseResp = $baseResp".debugLog(TAG)
    }

    override fun onResp(baseResp: BaseResp?) {
        // 5: response type of a WeChat pay request
        if (baseResp != null && baseResp.type == 5) {
            WeChatPay.payCallback.postValue(WeChatResp().apply {
                errorCode = baseResp.errCode
                message = baseResp.errStr
            })
        }
        // finish runs for every response, including null and non-pay types, so the activity never
        // stays open.
        finish()
    }
}
