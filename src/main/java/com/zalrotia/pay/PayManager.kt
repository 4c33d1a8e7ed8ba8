/*
 * Starts payments, WeChat and Alipay authorisation and error reports, then confirms a payment by
 * polling the payment center. startPay and startSimplePay request a pre-pay order and either
 * report it paid at once or open the matching H5 or native WeChat payment through awakenPay. When
 * the payment SDK reports success, checkPayResult runs one coroutine held in mJob that queries the
 * result in rounds of repeatNum requests. The shared fields count and retryTime track progress
 * across rounds, and reTry and showErrorDialog decide after each unconfirmed query whether the
 * loop goes on. Each pause between rounds is an error dialog whose button choice resumes the
 * suspended query.
 */
package com.zalrotia.pay

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.zalrotia.pay.h5pay.H5Pay
import com.zalrotia.pay.net.PayApi
import com.zalrotia.pay.wx.WeChatPay
import com.xy.common.ext.debugLog
import com.xy.network.NetworkManager
import com.xy.network.ext.request
import com.xy.xframework.base.XBaseActivity
import com.xy.xframework.bean.AuthResult
import com.xy.xframework.extensions.getSimpleName
import com.xy.xframework.lifecycle.ActivityManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Interceptor

object PayManager {

    /**
     * Set only by initPay; like any lateinit property, reading it before the first initPay call
     * throws UninitializedPropertyAccessException.
     */
    lateinit var apiService: PayApi

    /** 人工客服的点击事件 */
    var clickKeFuButton: (() -> Unit)? = null

    /** 请求次数 */
    var count = 0

    /**
     * Queries per round; with retryTotalTime of 3 the polling loop runs at most 5 × 3 = 15
     * iterations.
     */
    private const val repeatNum = 5

    /** 重试次数 */
    private const val retryTotalTime = 3

    /** 第几次重试轮回 */
    var retryTime = 1

    /** 延时毫秒数 */
    var delayTime = 500L

    /**
     * The single polling coroutine; checkPayResult replaces it, and it is cancelled and cleared on
     * a confirmed payment, a stop choice or activityClose.
     */
    var mJob: Job? = null

    /**
     * At most one error dialog is kept here; showErrorDialog dismisses a showing one before
     * building its replacement.
     */
    var errorPayDialog: Dialog? = null

    /**
     * Synchronized so two concurrent first calls cannot both build the service.
     */
    @Synchronized
    fun initPay(
        domain: String,
        headInterceptor: Interceptor? = null,
        keFuClicked: (() -> Unit)? = null
    ) {
        // The customer-service callback is replaced on every call, even when the service already
        // exists.
        this.clickKeFuButton = keFuClicked
        // Only the first call builds the service, so a later domain or interceptor has no effect.
        if (!::apiService.isInitialized) {
            NetworkManager.buildWithBaseUrl(domain, "XPay").apply {
                headInterceptor?.let { interceptor ->
                    addInterceptor(interceptor)
                }
            }.run {
                apiService = this.createService(PayApi::class.java)
            }
        }
    }

    /**
     * 调微信授权
     */
    fun startWxSimpleAuth(
        wxAppId: String,
        trackData: String? = null,
        simpleAuthListener: ISimpleAuthListener
    ) {
        (ActivityManager.currentActivity as? XBaseActivity<*, *>)?.let { mActivity ->
            WeChatPay.startAuth(
                mActivity,
                wxAppId,
                null,
                trackData,
                object : IAuthListener() {
                    // Each override runs the base IAuthListener behaviour first, then forwards the
                    // same result to the simple listener.
                    override fun authSuccess(result: AuthResult) {
                        super.authSuccess(result)
                        simpleAuthListener.authSuccess(result)
                    }

                    override fun authFail(result: AuthResult) {
                        super.authFail(result)
                        simpleAuthListener.authFail(result)
                    }

                    override fun authCancel(result: AuthResult) {
                        super.authCancel(result)
                        simpleAuthListener.authCancel(result)
                    }

                    override fun awakenPlat(
                        plat: Int,
                        webUuid: String?,
                        awakenState: Boolean,
                        trackData: String?
                    ) {
                        super.awakenPlat(plat, webUuid, awakenState, trackData)
                        simpleAuthListener.awakenPlat(plat, webUuid, awakenState, trackData)
                    }
                }
            )
        }
    }

    /**
     * 调微信授权
     */
    fun startWxAuth(
        wxAppId: String,
        webViewUuid: String? = null,
        trackData: String? = null
    ) {
        (ActivityManager.currentActivity as? XBaseActivity<*, *>)?.let { mActivity ->
            WeChatPay.startAuth(mActivity, wxAppId, webViewUuid, trackData, object  : IAuthListener(){})
        }
    }

    /**
     * 支付，结果通过ISimplePayListener回调
     */
    fun startSimplePay(params: PayParams, simplePlayListener: ISimplePayListener) {
        // count and retryTime are object-level and keep their values from the previous poll, so
        // each new payment resets them to start at round 1, request 1.
        count = 0
        retryTime = 1
        (ActivityManager.currentActivity as? XBaseActivity<*, *>)?.let { mActivity ->

            mActivity.runOnUiThread { mActivity.showLoading("支付处理中...") }

            // The listener is tied to the current activity; its overrides turn SDK outcomes into
            // ISimplePayListener callbacks.
            val mListener = object : IPayListener(mActivity) {
                // A success from the payment SDK is not taken as final; the result is first
                // confirmed by polling the payment center.
                override fun paySuccess(webViewUuid: String?, tradeNo: String?) {
                    super.paySuccess(webViewUuid, tradeNo)
                    // 主动去支付中心查询支付状态
                    checkPayResult(webViewUuid, tradeNo, this)
                }

                // A plain failure reaches the simple listener as payError with a null throwable.
                override fun payFail(
                    webUuid: String?,
                    tradeNo: String?,
                    errCode: String?,
                    errMsg: String?
                ) {
                    super.payFail(webUuid, tradeNo, errCode, errMsg)
                    simplePlayListener.payError(webUuid, tradeNo, errCode, errMsg, null)
                }

                override fun onPayCancel(
                    webUuid: String?,
                    tradeNo: String?,
                    errCode: String,
                    errMsg: String
                ) {
                    super.onPayCancel(webUuid, tradeNo, errCode, errMsg)
                    simplePlayListener.onPayCancel(webUuid, tradeNo, errCode, errMsg)
                }

                override fun payError(
                    webUuid: String?,
                    tradeNo: String?,
                    errCode: String,
                    errMsg: String?,
                    throwable: Throwable?
                ) {
                    super.payError(webUuid, tradeNo, errCode, errMsg, throwable)
                    simplePlayListener.payError(webUuid, tradeNo, errCode, errMsg, throwable)
                }

                // Closing the payment activity stops any running poll so no further query or
                // dialog follows.
                override fun activityClose(webViewUuid: String?) {
                    super.activityClose(webViewUuid)
                    mJob?.cancel()
                    mJob = null

                }
                // Forwarded as paySuccess whatever the result flag is; every payResult call in
                // this file passes true.
                override fun payResult(webUuid: String?, result: Boolean, outTradeNo: String?) {
                    super.payResult(webUuid, result, outTradeNo)
                    simplePlayListener.paySuccess(webUuid, outTradeNo)
                }

                override fun awakenPlat(plat: Int, webUuid: String?, awakenState: Boolean) {
                    super.awakenPlat(plat, webUuid, awakenState)
                    simplePlayListener.awakenPlat(plat, webUuid, awakenState)
                }

                override fun goToService() {
                    super.goToService()
                    clickKeFuButton?.invoke()
                }
            }
            // 先注销支付结果的接收
            H5Pay.removeObserver()
            // 先去请求
            RequestPay.prePay(params).request(
                error = {
                    mListener.payError(null, null, ErrorCode.CODE_1004.CODE, ErrorCode.CODE_1004.MSG, it)
                },
                success = { prePayResult ->
                    if (prePayResult == null) {
                        // 成功弹框，数据为空，构造失败弹框的数据
                        mListener.payFail(null, null, ErrorCode.CODE_1005.CODE, ErrorCode.CODE_1005.MSG)
                    } else {
                        // A successFlag of 1 reports the order as already paid without opening any
                        // payment app; any other value goes through awakenPay.
                        if (prePayResult.successFlag != 1) {
                            mListener.paying(null)
                            // 未支付成功，则唤起支付
                            awakenPay(mActivity, null, params, prePayResult, mListener)
                        } else {
                            // The already-paid path passes outTradeNo from the pre-pay result, so
                            // the listener receives the server's trade number.
                            mListener.payResult(null, true, prePayResult.outTradeNo)
                        }
                    }
                })
        }
    }

    /**
     * 支付，读秒的逻辑
     */
    fun startPay(params: PayParams, webViewUuid: String? = null) {
        // Resets the same shared counters as startSimplePay before a new payment.
        count = 0
        retryTime = 1
        (ActivityManager.currentActivity as? XBaseActivity<*, *>)?.let { mActivity ->

            mActivity.runOnUiThread { mActivity.showLoading("支付处理中...") }

            // Only success, close and customer-service are overridden here, so the other outcomes
            // use IPayListener's own handling for the given webViewUuid.
            val mListener = object : IPayListener(mActivity) {
                override fun paySuccess(webViewUuid: String?, tradeNo: String?) {
                    super.paySuccess(webViewUuid, tradeNo)
                    // 主动去支付中心查询支付状态
                    checkPayResult(webViewUuid, tradeNo, this)
                }

                override fun activityClose(webViewUuid: String?) {
                    super.activityClose(webViewUuid)
                    mJob?.cancel()
                    mJob = null

                }

                override fun goToService() {
                    super.goToService()
                    clickKeFuButton?.invoke()
                }
            }
            // 先注销支付结果的接收
            H5Pay.removeObserver()
            // 先去请求
            RequestPay.prePay(params).request(
                error = {
                    mListener.payError(webViewUuid, null, ErrorCode.CODE_1004.CODE, ErrorCode.CODE_1004.MSG, it)
                },
                success = { prePayResult ->
                    if (prePayResult == null) {
                        // 成功弹框，数据为空，构造失败弹框的数据
                        mListener.payFail(webViewUuid, null, ErrorCode.CODE_1005.CODE, ErrorCode.CODE_1005.MSG)
                    } else {
                        // Same decision as in startSimplePay, but webViewUuid is passed through to
                        // every callback.
                        if (prePayResult.successFlag != 1) {
                            mListener.paying(webViewUuid)
                            // 未支付成功，则唤起支付
                            awakenPay(mActivity, webViewUuid, params, prePayResult, mListener)
                        } else {
                            mListener.payResult(webViewUuid, true, prePayResult.outTradeNo)
                        }

                    }
                })
        }
    }

    /**
     * 支付宝授权
     */
    fun alipayUserAuth(authResult: AuthResult, authListener: IAuthListener?) {
        // The Alipay auth result is sent with trackData under the bindSource key.
        val resultJson = JSONObject()
        resultJson["resultStatus"] = authResult.resultStatus
        resultJson["result"] = authResult.result
        resultJson["memo"] = authResult.memo
        resultJson["bindSource"] = authResult.trackData
        // Both outcomes call authSuccess, so the listener reports success even when this server
        // request fails.
        RequestPay.alipayUserAuth(resultJson).request(
            error = {
                authListener?.authSuccess(authResult)
            },
            success = {
                authListener?.authSuccess(authResult)
            })

    }

    /**
     * 微信授权
     */
    fun wechatUserAuth(authResult: AuthResult, authListener: IAuthListener?) {
        val resultJson = JSONObject()
        // For WeChat, the auth result string is sent as wechatCode.
        resultJson["wechatCode"] = authResult.result
        resultJson["bindSource"] = authResult.trackData
        RequestPay.wechatUserAuth(resultJson).request(
            error = {
                authListener?.authSuccess(authResult)
            },
            success = {
                authListener?.authSuccess(authResult)
            })

    }

    /**
     * 上报支付错误
     */
    fun postPayError(payErrorResult: JSONObject) {
        // The report is logged and sent; its outcome is ignored in both callbacks.
        debugLog(payErrorResult.toJSONString(), "XPay")
        RequestPay.payErrorNotify(payErrorResult).request(
            error = {
            },
            success = {
            })
    }

    /**
     * 唤起支付
     */
    private fun awakenPay(
        payActivity: XBaseActivity<*, *>,
        webViewUuid: String? = null,
        payParams: PayParams,
        prePayResult: PrePayResult,
        listener: IPayListener?
    ) {
        // Without a trade number the payment cannot be opened or checked later, so it fails with
        // CODE_1000.
        if (prePayResult.outTradeNo.isNullOrEmpty()) {
            listener?.payFail(webViewUuid, prePayResult.outTradeNo, ErrorCode.CODE_1000.CODE, ErrorCode.CODE_1000.MSG)
            return
        }
        if (prePayResult.prePayStr.isNullOrEmpty()) {
            listener?.payFail(webViewUuid, prePayResult.outTradeNo, ErrorCode.CODE_1001.CODE, ErrorCode.CODE_1001.MSG)
            return
        }
        // A null or non-zero httpExeFlag selects H5 payment; only 0 selects native WeChat. For
        // example, flag 1 with payType 2 opens H5 Alipay, while flag 0 with payType 2 matches no
        // branch and no listener callback is made here.
        if (prePayResult.httpExeFlag == null || prePayResult.httpExeFlag != 0) {
            when (payParams.payType) {
                1 -> {
                    H5Pay.startPayH5Wechat(payActivity, webViewUuid, prePayResult, listener)
                }

                2 -> {
                    H5Pay.startPayH5Ali(payActivity, webViewUuid, prePayResult, listener)
                }

                else -> {}
            }
        } else {
            when (payParams.payType) {
                1 -> {
                    WeChatPay.startPay(payActivity, webViewUuid, prePayResult, listener)
                }

                else -> {}
            }
        }

    }

    /**
     * 查询支付结果
     */
    private fun checkPayResult(webViewUuid: String? = null, outTradeNo: String?, listener: IPayListener) {
        // Lets the listener show its checking state before the first query.
        listener.checkResulting(webViewUuid)
        debugLog("checkPayResult start", "XPay")
        // Any earlier poll is cancelled so only one loop queries and drives the shared counters.
        mJob?.cancel()
        mJob = null
        // Requests run on the IO dispatcher; each iteration waits for one query to settle before
        // deciding to continue.
        mJob = CoroutineScope(Dispatchers.IO).launch {
            // 最多重试15次
            for (i in 0 until repeatNum * retryTotalTime) {
                // suspendCoroutine turns the callback request into a Boolean: true means query
                // again, false means stop and report failure.
                val result = suspendCoroutine {
                    debugLog("checkPayResult ==> 开始第${retryTime}个过程,第${count + 1}次请求", "XPay")
                    RequestPay.payResult(outTradeNo ?: "").request(
                        isShowDialog = false,
                        error = { _ ->
                            count++
                            reTry(it, listener)
                        },
                        success = { payResult ->
                            count++
                            if (payResult == true) {
                                // On a confirmed payment the job is cancelled and success
                                // reported, and this continuation is not resumed, so no further
                                // query is made.
                                mJob?.cancel()
                                mJob = null
                                listener.payResult(webViewUuid, true, outTradeNo)
                            } else {
                                reTry(it, listener)
                            }
                        }
                    )
                }
                // Continuing waits delayTime (500 ms) before the next query, so a round with no
                // dialog spends about 4 × 500 ms in delays besides network time.
                if (result) {
                    debugLog("checkPayResult ==> 继续循环", "XPay")
                    delay(delayTime)
                } else {
                    debugLog("checkPayResult ==> 中断循环", "XPay")
                    mJob?.cancel()
                    mJob = null
                    // Reached when the user chose to stop or contact service, or the dialog could
                    // not be shown; reports failure with CODE_1002.
                    listener.payFail(webViewUuid, outTradeNo, ErrorCode.CODE_1002.CODE, ErrorCode.CODE_1002.MSG)
                    break
                }
            }
        }
    }

    /**
     * Called after every failed or unconfirmed query, after count has been incremented. It either
     * resumes the loop at once or hands the continuation to the error dialog.
     */
    private fun reTry(continuation: Continuation<Boolean>, listener: IPayListener) {
        when (retryTime) {
            1 -> {
                // Example: in round 1, queries 1 to 4 resume true; query 5 makes count 5 and shows
                // the round-1 dialog.
                if (count == repeatNum) {
                    debugLog("reTry ==> 第${retryTime}个过程结束", "XPay")
                    showErrorDialog(continuation, 1, listener)
                    // showErrorDialog only schedules the dialog, so count and retryTime are
                    // advanced before the user answers; a continue choice then starts round 2 at
                    // count 0.
                    count = 0
                    retryTime++
                } else {
                    debugLog("reTry ==> 11111 第${retryTime}个过程继续", "XPay")
                    continuation.resume(true)
                }
            }

            2 -> {
                if (count == repeatNum) {
                    debugLog("reTry ==> 第${retryTime}个过程结束", "XPay")
                    showErrorDialog(continuation, 2, listener)
                    count = 0
                    retryTime++
                } else {
                    debugLog("reTry ==> 2222 第${retryTime}个过程继续", "XPay")
                    continuation.resume(true)
                }
            }

            else -> {
                // Round 3 shows the final dialog without resetting counters; that dialog has no
                // continue button, so the loop ends there.
                if (count == repeatNum) {
                    debugLog("reTry ==> 第${retryTime}个过程结束", "XPay")
                    showErrorDialog(continuation, 3, listener)

                } else {
                    debugLog("reTry ==> 3333 第${retryTime}个过程继续", "XPay")
                    continuation.resume(true)
                }
            }
        }

    }

    /**
     * The retryTime parameter is the round number passed by reTry and hides the field of the same
     * name. Every path resumes the continuation once, either through a button or directly with
     * false.
     */
    private fun showErrorDialog(continuation: Continuation<Boolean>, retryTime: Int, listener: IPayListener?) {
        var activity = (ActivityManager.currentActivity as? XBaseActivity<*, *>)
        // When an ad page is in front, the dialog is attached to the page below it.
        if (activity?.getSimpleName() == "SecondSplashAdActivity") { // 前台是广告页时，改用其下面的页面
            activity = ActivityManager.lastTwo as? XBaseActivity<*, *>
        }
        // With no usable activity the dialog is skipped and polling stops.
        if (activity != null && !activity.isFinishing) {
            // Dialogs must be built and shown on the main thread, while reTry runs from the IO
            // polling coroutine.
            CoroutineScope(Dispatchers.Main).launch {
                // Dismissing the previous dialog can throw if its window is gone; the error is
                // printed and the reference cleared.
                if (errorPayDialog != null && errorPayDialog!!.isShowing) {
                    try {
                        errorPayDialog?.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    errorPayDialog = null
                }
                errorPayDialog = showPayErrorTipDialog(activity, retryTime, object : PayErrorDialogClickListener {
                    override fun onLeftClick(view: View) {
                        debugLog("showErrorDialog ==> 选择中断", "XPay")
                        // Stop: the loop reports failure and ends.
                        continuation.resume(false)
                    }

                    override fun onRightClick(view: View) {
                        debugLog("showErrorDialog ==> 选择继续", "XPay")
                        // Continue: polling resumes and the loading indicator, hidden when the
                        // dialog appeared, is shown again.
                        continuation.resume(true)
                        (ActivityManager.currentActivity as? XBaseActivity<*, *>)?.let { mActivity ->
                            mActivity.runOnUiThread { mActivity.showLoading("支付处理中...") }
                        }
                    }

                    // Customer service hands off to the listener and then stops polling like the
                    // stop button.
                    override fun onServiceClick(view: View) {
                        // 选择客服
                        listener?.goToService()
                        debugLog("showErrorDialog ==> 选择客服", "XPay")
                        continuation.resume(false)
                    }
                })
                // A destroyed activity cannot show a window, so polling stops instead.
                if (!activity.isDestroyed) {
                    try {
                        activity.dismissLoading()
                        errorPayDialog?.show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // If showing fails, resuming false keeps the polling coroutine from
                        // waiting forever.
                        continuation.resume(false)
                    }
                } else {
                    continuation.resume(false)
                }

            }
        } else {
            continuation.resume(false)
        }
    }

    // 支付失败弹框
    private fun showPayErrorTipDialog(context: Context?, retryTime: Int, clickListener: PayErrorDialogClickListener?): Dialog {
        // The non-null assertion throws if context is null; showErrorDialog always passes a
        // non-null activity.
        val dialog = Dialog(context!!, R.style.DialogFullScreen)
        val contentView: View = LayoutInflater.from(context).inflate(R.layout.dialog_pay_error_tip, null, false)

        val tvTitle: TextView = contentView.findViewById<TextView>(R.id.tvTitle)
        val btnLeft: TextView = contentView.findViewById<TextView>(R.id.btnLeft)
        val btnRight: TextView = contentView.findViewById<TextView>(R.id.btnRight)
        val btnService: TextView = contentView.findViewById<TextView>(R.id.btnService)


        // In round 3 (retryTotalTime) the continue button is hidden and the service button shown,
        // so only stop or service can be chosen.
        if (retryTime == retryTotalTime) {
            // 重试3个过程都没有收到支付结果,提示联系客服
            btnService.visibility = View.VISIBLE
            btnRight.visibility = View.GONE
            tvTitle.text = "平台未收到您的支付订单,如您确实已支付,请联系客服,提供支付凭证处理"
        } else {
            // 本轮重试都没有收到支付结果,就提示用户点击
            btnService.visibility = View.GONE
            btnRight.visibility = View.VISIBLE
            tvTitle.text = "平台未收到您的支付订单,请您确实是否支付？"
        }

        // Each button dismisses the dialog before forwarding the click, so the continuation is
        // resumed after the window is gone.
        btnLeft.setOnClickListener {
            dialog.dismiss()
            clickListener?.onLeftClick(it)
        }
        btnService.setOnClickListener {
            dialog.dismiss()
            clickListener?.onServiceClick(it)
        }
        btnRight.setOnClickListener {
            dialog.dismiss()
            clickListener?.onRightClick(it)
        }
        // Not cancelable, so back or outside touches cannot close the dialog without a button
        // resuming the continuation.
        dialog.setCancelable(false)
        dialog.setContentView(contentView)
        return dialog
    }

}
