/*
 * Starts a WeChat or Alipay H5 payment by loading the prepay URL in a tiny web fragment inside the
 * current activity, then infers the outcome from that activity's lifecycle. Both public entry
 * points check that the matching app is installed, and both lead into startPay, which validates
 * its input, drops any observer left from an earlier call, and commits a WebBaseFragment into a
 * 1x1 container. The object keeps the observed lifecycle and the current observer as shared state,
 * so a later payment or removeObserver can detach the previous observer.
 */
package com.zalrotia.pay.h5pay

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.hjq.toast.ToastUtils
import com.zalrotia.pay.PrePayResult
import com.zalrotia.pay.R
import com.zalrotia.pay.ext.isAliPayInstalled
import com.zalrotia.pay.ext.isWechatInstalled
import com.tencent.smtt.sdk.WebView
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString
import com.xy.xframework.web.WebBaseFragment
import com.xy.xframework.web.WebCallback
import java.util.LinkedHashMap

object H5Pay {

    /**
     * If WeChat is missing, this shows a toast and reports CODE_1009 with the trade number, and no
     * page is loaded.
     */
    fun startPayH5Wechat(activity: FragmentActivity, webViewUuid: String? = null, prePayResult: PrePayResult, payListener: com.zalrotia.pay.IPayListener?) {
        if (!isWechatInstalled(activity)) {
            ToastUtils.show("未安装微信或者微信版本过低！")
            payListener?.payFail(webViewUuid, prePayResult.outTradeNo, com.zalrotia.pay.ErrorCode.CODE_1009.CODE, com.zalrotia.pay.ErrorCode.CODE_1009.MSG)
            return
        }
        startPay(activity, webViewUuid, prePayResult, payListener)
    }

    /**
     * This mirrors the WeChat path for Alipay and reports CODE_1010 when the app is missing.
     */
    fun startPayH5Ali(activity: FragmentActivity, webViewUuid: String? = null, prePayResult: PrePayResult, payListener: com.zalrotia.pay.IPayListener?) {
        if (!isAliPayInstalled(activity)) {
            ToastUtils.show("您还未安装支付宝客户端！")
            payListener?.payFail(webViewUuid, prePayResult.outTradeNo, com.zalrotia.pay.ErrorCode.CODE_1010.CODE, com.zalrotia.pay.ErrorCode.CODE_1010.MSG)
            return
        }
        startPay(activity, webViewUuid, prePayResult, payListener)
    }

    /**
     * This is set only in startPay, and removeObserver does not clear it.
     */
    var lifecycle: Lifecycle? = null
    var lifecycleObserver: DefaultLifecycleObserver? = null

    /**
     * This detaches the stored observer but leaves both fields set; startPay nulls the observer
     * itself afterwards.
     */
    fun removeObserver() {
        lifecycleObserver?.let {
            lifecycle?.removeObserver(it)
        }
    }

    private fun startPay(activity: FragmentActivity, webViewUuid: String? = null, prePayResult: PrePayResult, payListener: com.zalrotia.pay.IPayListener?) {
        // A null or empty prepay string fails with CODE_1001 before any view is touched.
        if (prePayResult.prePayStr.isNullOrEmpty()) {
            payListener?.payFail(webViewUuid, prePayResult.outTradeNo, com.zalrotia.pay.ErrorCode.CODE_1001.CODE, com.zalrotia.pay.ErrorCode.CODE_1001.MSG)
            return
        }
        // Unlike the other failures, this one passes a null trade number.
        if (activity.isDestroyed) {
            payListener?.payFail(webViewUuid, null, com.zalrotia.pay.ErrorCode.CODE_1003.CODE, com.zalrotia.pay.ErrorCode.CODE_1003.MSG)
            return
        }

        // This runs first, so an earlier payment's observer cannot report success or close for
        // this one.
        removeObserver()
        lifecycleObserver = null

        val flContent = activity.findViewById<ViewGroup>(android.R.id.content)
        // Reusing the container by its id means repeated payments share one view, which is cleared
        // before the new fragment replaces the old one.
        var frameLayout = flContent.findViewById<FrameLayout>(R.id.pay_frame_layout)
        if (frameLayout == null) {
            frameLayout = FrameLayout(activity)
            frameLayout.id = R.id.pay_frame_layout
            // The container is added at 1 by 1 pixel, so the page loads while staying practically
            // invisible.
            flContent.addView(frameLayout, 1, 1)
        } else {
            frameLayout.removeAllViews()
        }

        val frame = WebBaseFragment()
        frame.set1Px(true)
        frame.webCallback = object : WebCallback {
            override fun onReceivedError(p0: WebView?, p1: Int, p2: String?, p3: String?) {
                // The two string arguments are appended to the CODE_1011 message.
                payListener?.payFail(webViewUuid, prePayResult.outTradeNo, com.zalrotia.pay.ErrorCode.CODE_1011.CODE, com.zalrotia.pay.ErrorCode.CODE_1011.MSG + "onReceivedError: p2 = $p2 , p3 = $p3")
            }
            override fun initView(webView: WebView) {
                // A color of 0 makes the web view fully transparent.
                webView.setBackgroundColor(0)
            }
        }
        val args = Bundle()
        args.putString("url", prePayResult.prePayStr)
        val httpReferer = prePayResult.httpReferer
        // A Referer header is added only when one is present, passed as a one-entry map serialized
        // to JSON.
        if (!httpReferer.isNullOrEmpty()) {
            val headers = LinkedHashMap<String, String>()
            headers["Referer"] = httpReferer
            args.putString("referer", headers.toJsonString())
        }
        frame.arguments = args
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.pay_frame_layout, frame)
        // This call commits even after the activity has saved its state.
        transaction.commitAllowingStateLoss()

        // A pause followed by a resume of the activity is reported as a finished payment
        lifecycleObserver = object : DefaultLifecycleObserver {
            // When the observer is added to an already resumed activity, the catch-up onResume
            // sees false, so only a resume that follows a pause reports.
            private var canCheck = false

            override fun onResume(owner: LifecycleOwner) {
                debugLog("activity Lifecycle : onResume", "XPay")
                // This fires at most once, because it clears the flag and detaches the observer
                // before reporting paySuccess.
                if (canCheck) {
                    canCheck = false
                    activity.lifecycle.removeObserver(this)
                    lifecycleObserver = null
                    payListener?.paySuccess(webViewUuid, prePayResult.outTradeNo)
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                debugLog("activity Lifecycle : onPause", "XPay")
                // Any pause arms the check.
                canCheck = true
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                debugLog("activity Lifecycle : onDestroy", "XPay")
                activity.lifecycle.removeObserver(this)
                // Destruction reports only activityClose, with neither success nor failure.
                payListener?.activityClose(webViewUuid)
                lifecycleObserver = null
            }
        }
        // The observer was assigned just above, so this block runs. Storing the lifecycle lets
        // removeObserver detach the observer later.
        lifecycleObserver?.let {
            lifecycle = activity.lifecycle
            lifecycle?.addObserver(it)
        }
    }
}
