/*
 * Drives WeChat payment and login through the Tencent open SDK from a singleton that holds one
 * IWXAPI. A payment starts from a pre-pay JSON string, is checked for six required fields, and is
 * sent as a PayReq. It completes when WXPayEntryActivity posts the SDK response into payCallback,
 * whose lifecycle-bound observer maps the error code onto IPayListener calls. Login has the same
 * shape, using SendAuth and authCallback, and hands successes to PayManager.wechatUserAuth. Both
 * paths create and register the IWXAPI lazily when none exists yet.
 */
package com.zalrotia.pay.wx

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.zalrotia.pay.ErrorCode
import com.zalrotia.pay.IAuthListener
import com.zalrotia.pay.IPayListener
import com.zalrotia.pay.PayManager
import com.zalrotia.pay.PrePayResult
import com.zalrotia.pay.WeChatResp
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.xy.common.ext.debugLog
import com.xy.xframework.bean.AuthResult
import com.xy.xframework.command.SingleLiveEvent
import java.util.UUID
import org.json.JSONObject

private const val TAG = "XPay"

/**
 * 微信支付/授权入口类
 */
object WeChatPay {

    /**
     * Null until init runs. startWXPay and startAuth call init when it is null and later
     * dereference it with !! only after a null check.
     */
    private var mIWXAPI: IWXAPI? = null
    /**
     * Shared across calls. Each payment overwrites it before sending; the success branch
     * reports its own order number.
     */
    var outTradeNo: String? = null
    
    /**
     * WXPayEntryActivity.onResp posts to it for pay responses only, and each startWXPay call
     * re-binds the observer before sending.
     */
    var payCallback = SingleLiveEvent<WeChatResp>()
    /**
     * Observed by startAuth, whose observer reads errorCode, message and authCode from each posted
     * value.
     */
    var authCallback = SingleLiveEvent<WeChatResp>()
    /**
     * JvmName makes Java callers see getWXApi rather than the default getWxApi, and
     * WXPayEntryActivity reads it to dispatch incoming intents.
     */
    @get:JvmName("getWXApi")
    val wxApi: IWXAPI?
        get() = mIWXAPI
    /**
     * 注册微信
     * @return true 注册成功，false 注册失败
     */
    fun init(context: Context, appId: String?): Boolean {
        // Each call builds a fresh instance from the application context and replaces any earlier
        // mIWXAPI.
        mIWXAPI = WXAPIFactory.createWXAPI(context.applicationContext, null)
        // A null or false result makes init return false, but mIWXAPI stays assigned either way.
        val register = mIWXAPI?.registerApp(appId)
        "微信支付 registerApp = $register , appId = $appId".debugLog(TAG)
        return register == true
    }

    /**
     * 支付入口
     */
    fun startPay(activity: FragmentActivity, webViewUuid: String? = null, prePayResult: PrePayResult, payListener: IPayListener?) {
        // A null or empty prePayStr stops here with CODE_1001, before the shared outTradeNo is
        // changed.
        if (prePayResult.prePayStr.isNullOrEmpty()) {
            payListener?.payFail(webViewUuid, prePayResult.outTradeNo, ErrorCode.CODE_1001.CODE, ErrorCode.CODE_1001.MSG)
            return
        }
        // This is stored before parsing, so the shared field names this order even if parsing or
        // validation fails afterwards.
        outTradeNo = prePayResult.outTradeNo
        try {
            // Malformed JSON throws from the constructor and goes to the catch below. The !!
            // cannot fail because of the check above.
            JSONObject(prePayResult.prePayStr!!).let {
                // optString returns an empty string for a missing key, so absent and empty fields
                // are treated the same. For example, a payload without sign ends with CODE_1006.
                if (TextUtils.isEmpty(it.optString("appId")) || TextUtils.isEmpty(it.optString("partnerId")) || TextUtils.isEmpty(
                        it.optString("prepayId")
                    ) || TextUtils.isEmpty(it.optString("nonceStr"))|| TextUtils.isEmpty(it.optString("timeStamp"))|| TextUtils.isEmpty(it.optString("sign"))) {
                    "微信支付缺少参数或参数为空".debugLog()
                    payListener?.payFail(webViewUuid, prePayResult.outTradeNo, ErrorCode.CODE_1006.CODE, ErrorCode.CODE_1006.MSG)
                    // Because let is inline, this return leaves startPay itself, not just the
                    // lambda.
                    return
                }
                // Passes to the private overload, which repeats the emptiness check and then calls
                // startWXPay.
                startPay(activity, webViewUuid, it.optString("appId"), it.optString("partnerId"), it.optString("prepayId"), it.optString("nonceStr"), it.optString("timeStamp"), it.optString("sign"), prePayResult, payListener)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Parse errors, and any exception thrown further down the send path inside this try,
            // are reported through payError with CODE_1007 instead of payFail.
            payListener?.payError(webViewUuid, prePayResult.outTradeNo, ErrorCode.CODE_1007.CODE, ErrorCode.CODE_1007.MSG, e)
        }
    }

    /**
     * 微信支付
     */
    private fun startPay(activity: FragmentActivity, webViewUuid: String?, appId: String, partnerId: String, prepayId: String, nonceStr: String, timeStamp: String, sign: String, prePayResult: PrePayResult, payListener: IPayListener?) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(partnerId) || TextUtils.isEmpty(prepayId) || TextUtils.isEmpty(nonceStr) || TextUtils.isEmpty(timeStamp) || TextUtils.isEmpty(sign)) {
            "微信支付缺少参数或参数为空".debugLog()
            payListener?.payFail(webViewUuid, prePayResult.outTradeNo, ErrorCode.CODE_1006.CODE, ErrorCode.CODE_1006.MSG)
            return
        }
        startWXPay(activity, webViewUuid, appId, partnerId, prepayId, nonceStr, timeStamp, sign, prePayResult, payListener)
    }

    /**
     * Registers lazily, checks the installed WeChat, binds the result observer, then sends the
     * PayReq. The listener hears the outcome only after WXPayEntryActivity posts to payCallback.
     */
    private fun startWXPay(activity: FragmentActivity, webViewUuid: String?, appId: String, partnerId: String, prepayId: String, nonceStr: String, timeStamp: String, sign: String, prePayResult: PrePayResult, payListener: IPayListener?) {
        var start = 0L
        if (mIWXAPI == null) {
            // Lazy registration uses the app id from the pre-pay payload. Its false result is
            // ignored, so only a null IWXAPI is caught next.
            init(activity, appId)
        }
        if (mIWXAPI == null) {
            "微信初始化失败".debugLog()
            payListener?.payFail(webViewUuid, prePayResult.outTradeNo, ErrorCode.CODE_1008.CODE, ErrorCode.CODE_1008.MSG)
            return
        }
        val checkWx = checkWx()
        if (!checkWx) {
            "未安装微信或者微信版本过低".debugLog()
            payListener?.payFail(webViewUuid, prePayResult.outTradeNo, ErrorCode.CODE_1009.CODE, ErrorCode.CODE_1009.MSG)
            return
        }
        // The observer is bound to the activity's lifecycle and registered before sendReq, so it
        // is in place when the response is posted. An earlier pay's observer on this activity goes
        // first, so the answer reaches this order. Error codes other than success and cancel fail.
        payCallback.removeObservers(activity)
        payCallback.observe(activity, {
            // it!! throws if a null value is delivered. The only poster shown, WXPayEntryActivity,
            // always posts a non-null WeChatResp.
            when (it!!.errorCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    "wechat : errorCode = ${it.errorCode} [支付成功]".debugLog(TAG)
                    payListener?.paySuccess(webViewUuid, prePayResult.outTradeNo)
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    "wechat : errorCode = ${it.errorCode} [支付取消]".debugLog()
                    // The int code is passed to the listener as a string, and a null message
                    // becomes an empty string.
                    payListener?.onPayCancel(webViewUuid, prePayResult.outTradeNo, it.errorCode.toString(), it.message ?: "")
                }

                else -> {
                    "wechat : errorCode = ${it.errorCode} [支付异常] , message = ${it.message}".debugLog()
                    payListener?.payFail(webViewUuid, prePayResult.outTradeNo, it.errorCode.toString(), it.message ?: "")
                }
            }
        })
        // start is used only to time sendReq for the log lines below.
        start = System.currentTimeMillis()
        "微信支付 start = $start".debugLog(TAG)
        val req = PayReq()
        req.appId = appId
        req.partnerId = partnerId
        req.prepayId = prepayId
        // Fixed package value that the WeChat pay API expects for app payments.
        req.packageValue = "Sign=WXPay"
        req.nonceStr = nonceStr
        req.timeStamp = timeStamp
        req.sign = sign
        // sendReq tells only whether the request was handed to WeChat, not whether the payment
        // succeeded. The result arrives later through payCallback.
        val sendReq = mIWXAPI!!.sendReq(req)
        "微信支付 end = ${System.currentTimeMillis()}".debugLog(TAG)
        "微信支付 total = ${System.currentTimeMillis() - start}".debugLog(TAG)
        "微信支付 sendReq = $sendReq".debugLog(TAG)
        // This reports only whether WeChat was opened. The observer stays bound until the activity
        // is destroyed or the next payment replaces it.
        payListener?.awakenPlat(1, webViewUuid, sendReq)
    }

    /**
     * 判断微信是否安装
     */
    private fun checkWx(): Boolean {
        // Fails when WeChat is not installed or its reported supported API level is below the
        // fixed minimum. Pay and auth each turn false into their own not-installed error.
        if (!mIWXAPI!!.isWXAppInstalled || mIWXAPI!!.wxAppSupportAPI < 570425345) {
            return false
        }
        return true
    }
    /**
     * 登录/绑定
     */
    fun startAuth(activity: FragmentActivity, appId: String, webViewUuid: String? = null, trackData: String? = null, authListener: IAuthListener?) {
        var start = 0L
        if (mIWXAPI == null) {
            // Registers with the caller's app id only when no instance exists, so an instance
            // created by an earlier payment is reused.
            init(activity, appId)
        }
        if (mIWXAPI == null) {
            "微信初始化失败".debugLog()
            authListener?.authFail(AuthResult().apply {
                authMsg = "微信初始化失败"
                this.webViewUuid = webViewUuid
                this.trackData = trackData
            })
            return
        }
        val checkWx = checkWx()
        if (!checkWx) {
            "未安装微信或者微信版本过低".debugLog()
            authListener?.authFail(AuthResult().apply {
                authMsg = "未安装微信或者微信版本过低"
                this.webViewUuid = webViewUuid
                this.trackData = trackData
            })
            return
        }
        // Adds an observer bound to the activity's lifecycle before sendReq, so it is in place
        // when the response is posted.
        authCallback.observe(activity, {
            val authResult = AuthResult()
            // Every response is first packed into one AuthResult, so success, cancel and failure
            // all carry the code as a string, the message or an empty string, the auth code, and
            // authType "1".
            authResult.resultStatus = it.errorCode.toString()
            authResult.memo = it.message ?: ""
            authResult.result = it.authCode
            authResult.authType = "1"
            authResult.webViewUuid = webViewUuid
            authResult.trackData = trackData
            when (it.errorCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    "wechat : errorCode = ${it.errorCode} [授权成功], trackData = ${authResult.trackData}".debugLog(TAG)
                    // Only a successful code continues to PayManager.wechatUserAuth, which
                    // receives the result together with the listener.
                    PayManager.wechatUserAuth(authResult, authListener)
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    "wechat : errorCode = ${it.errorCode} [授权取消], trackData = ${authResult.trackData}".debugLog(TAG)
                    authListener?.authCancel(authResult)
                }
                else -> {
                    "wechat : errorCode = ${it.errorCode} [授权异常] , message = ${it.message}, trackData = ${authResult.trackData}".debugLog(TAG)
                    authListener?.authFail(authResult)
                }
            }
        })
        start = System.currentTimeMillis()
        "微信授权 start = $start".debugLog(TAG)
        val req2 = SendAuth.Req()
        req2.scope = "snsapi_userinfo"
        // A random state value is set on each request. This object never reads it back.
        req2.state = UUID.randomUUID().toString()
        req2.transaction = "auth"
        // As with pay, true means only that the request reached WeChat. The outcome comes later
        // through authCallback.
        val sendReq = mIWXAPI!!.sendReq(req2)
        "微信授权 end = ${System.currentTimeMillis()}".debugLog(TAG)
        "微信授权 total = ${System.currentTimeMillis() - start}".debugLog(TAG)
        "微信授权 sendReq = $sendReq".debugLog(TAG)
        // Reports whether the auth request was handed to WeChat.
        authListener?.awakenPlat(1, webViewUuid, sendReq, trackData)
    }

}
