/*
 * Receives WeChat SDK callbacks for this app package and turns them into in-app events. onCreate
 * and onNewIntent hand the incoming Intent to the shared IWXAPI from WechatUtil, which then calls
 * onResp or onReq on this handler. onResp sorts SendAuth responses by their transaction tag:
 * "login" posts the authorization code on the "wechatCode" LiveEventBus channel, and "auth" wraps
 * the result in a WeChatResp for WeChatPay.authCallback. The activity finishes itself at the end
 * of every onResp.
 */
package com.zalrotia.petbetu.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.pay.WeChatResp
import com.zalrotia.pay.wx.WeChatPay
import com.zalrotia.petbetu.R
import com.net.common.util.WechatUtil
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString

/**
 * 注意：微信回调Activity必须放在 包名.wxapi.WXEntryActivity
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wxentry)
        // Passing the launch Intent to handleIntent is what triggers the callback when WeChat
        // starts this activity fresh.
        WechatUtil.getIWxApi().handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent() pointing at the newest delivery when a running instance is
        // reused.
        setIntent(intent)
        WechatUtil.getIWxApi().handleIntent(intent, this)
        finish()
    }

    override fun onResp(baseResp: BaseResp) {
        debugLog(baseResp.toJsonString(),tag = "WXEntryActivity")
        debugLog("onResp type = ${baseResp.type}, transaction = ${baseResp.transaction}, errCode = ${baseResp.errCode}",tag = "WXEntryActivity")
        // WeChat echoes back the transaction string from the originating request, so the caller's
        // tag must match "login" or "auth" exactly; any other tag is ignored.
        if (baseResp.type == ConstantsAPI.COMMAND_SENDAUTH) {
            if (baseResp.transaction == "login") {//微信登录
                // Only OK, user-cancel and auth-denied are handled; any other error code ends
                // silently.
                when (baseResp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> {
                        // The hard cast relies on COMMAND_SENDAUTH responses being SendAuth.Resp
                        // instances.
                        val code = (baseResp as SendAuth.Resp).code
                        LiveEventBus.get("wechatCode", String::class.java).post(code)
                    }
                    BaseResp.ErrCode.ERR_USER_CANCEL -> ToastUtils.show("微信登录失败")
                    BaseResp.ErrCode.ERR_AUTH_DENIED -> ToastUtils.show("请同意使用微信登录")
                }
            }else if (baseResp.transaction == "auth") {//支付授权登录
                val wechatResp =  WeChatPay.authCallback
                val authResp = WeChatResp()
                authResp.errorCode = baseResp.errCode
                authResp.message = baseResp.errStr
                // Unlike the login branch, every error code is forwarded; as? leaves authCode null
                // when no SendAuth.Resp is present.
                authResp.authCode = (baseResp as? SendAuth.Resp)?.code
                wechatResp.postValue(authResp)
            }
        }
        //小程序点击返回
        if (baseResp.type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            val message = (baseResp as WXLaunchMiniProgram.Resp).extMsg
        }
        finish()
    }

    /**
     * Requests started from within WeChat are ignored.
     */
    override fun onReq(baseResp: BaseReq) {}
}
