/*
 * Shows a full-height, bottom-anchored dialog that hosts an XThemeWebFragment. The secondary
 * constructor packs the target into arguments: http addresses go under "url", while anything else
 * is stored as "routerUrl" with its router params copied in as booleans or strings. initView needs
 * a "url" argument; without one it dismisses at once. When the url is present, it records a show
 * event for operation dialogs and builds the final URL from extend_param and the proxy's business
 * params. It then attaches the fragment and registers back-key and event-bus handlers. canBack is
 * shared: the web callback's interceptBack writes it, and the key listener reads it.
 */
package com.cyvozo.dialog.web

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeDialogWebBinding
import com.tencent.smtt.sdk.WebView
import com.cyvozo.dialog.operation.XThemeOperationBaseDialog
import com.cyvozo.ext.getRouterParams
import com.cyvozo.ext.isNull
import com.cyvozo.ext.withParams
import com.cyvozo.manager.XThemeDialogManager
import com.cyvozo.manager.XThemeManger
import com.cyvozo.util.XThemeTrackUtil
import com.xy.common.ext.debugLog
import com.xy.xframework.web.WebCallback

open class XThemeWebDialog() : XThemeOperationBaseDialog<XthemeDialogWebBinding>() {
    var webUrl: String? = null
    var canBack = true
    var webFragment: XThemeWebFragment? = null
    var dialogId: String? = null

    /**
     * Evaluated once; it defaults to true when the key is absent and is null only without
     * arguments, a case getAnimation treats as no animation.
     */
    val useAnimation:Boolean? by lazy {
        arguments?.getBoolean("useAnimation",true)
    }

    val pageCode:String?
        get() = arguments?.getString("pageCode")

    val h5Url:String?
        get() = arguments?.getString("url")

    val routerUrl:String?
        get() = arguments?.getString("routerUrl")

    constructor(routerUrl: String?, pageCode:String? = null, dialogId:String? = null) : this() {
        arguments = Bundle().apply {
            putString("pageCode",pageCode)
            putString("dialogId",dialogId)
            // The "http" prefix also matches "https" addresses.
            if (routerUrl != null && routerUrl.startsWith("http")){
                putString("url", routerUrl)
            } else {
                putString("routerUrl", routerUrl)
                // Router params are stored under their own keys, so a router URL with a "url"
                // param fills the same key that initView later reads as the page address.
                routerUrl?.getRouterParams()?.forEach { (key, value) ->
                    if (value == "true" || value == "false"){
                        putBoolean(key,value.toBoolean())
                    } else {
                        putString(key,value)
                    }
                }
            }
        }
    }

    override fun getAnimation(): Int = if (useAnimation == true) R.style.XThemePopBottomAnimation2 else -1


    override fun getLayoutId(): Int = R.layout.xtheme_dialog_web

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun fitsSystemWindows(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // showBg defaults to true, so the dim is removed only when the argument is explicitly
        // false.
        val showBg = arguments?.getBoolean("showBg", true)
        dialogId = arguments?.getString("dialogId", null)
        dialog?.window?.attributes?.let { lp ->
            if (showBg == false) {
                lp.dimAmount = 0f
            }
        }
    }

    override fun initView() {
        // The empty listener makes the container clickable, so taps on it are consumed there.
        binding.fragmentContainer.setOnClickListener {  }

        webUrl = arguments?.getString("url")

        "webUrl = $webUrl".debugLog("WebDialog")

        // Returning here leaves no fragment, key listener or bus observer registered.
        if (webUrl.isNull()) {
            dismissAllowingStateLoss()
            return
        }
        //弹窗展示埋点
        if (isOperationDialog) {
            XThemeTrackUtil.resourceShow(
                resourceId = getOperationData()?.id,
                resourceType = "弹窗",
                resourceName = getOperationData()?.title,
                resourcePosition = getOperationData()?.positionType.toString(),
                resourceFatherId = getOperationData()?.resourceId,
                extraMap = getOperationData()?.extraTrackMap
            )
        }

        val web = XThemeWebFragment()
        webFragment = web
        web.setWebCallback(object : WebCallback {
            override fun initView(webView: WebView) {
                webView.setBackgroundColor(Color.TRANSPARENT)
            }

            override fun onReceivedTitle(newTitle: String?) {

            }

            // The WebView is destroyed before the dialog is dismissed, and handleCloseAfterMark
            // runs only on this path, not on load errors.
            override fun onCloseWeb(webView: WebView) {
                web.isWebFinish = true
                LiveEventBus.get<String>("refreshWebDialog").post("1")
                webView.destroy()
                dismissAllowingStateLoss()

                XThemeDialogManager.handleCloseAfterMark(activity,dialogPageCode,getOperationData()?.closeAfterMark)
            }

            override fun onReceivedError(
                webView: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                webView?.destroy()
                dismissAllowingStateLoss()
                ToastUtils.show("页面加载失败：$description")
            }

            override fun interceptBack(isCanBack: Boolean) {
                canBack = isCanBack
            }
        })
        val bundle = Bundle()
        val extendParam = arguments?.getString("extend_param", null)
        // extendParam is appended only when extend_param is non-empty.
        if (extendParam.isNullOrEmpty().not()) {
            webUrl = webUrl?.withParams("extendParam", extendParam)
        }
        // 添加公共参数
        webUrl = XThemeManger.mProxy?.addWebBusinessParams(webUrl)
        "addWebCommonParams webUrl = $webUrl".debugLog("WebDialog")
        bundle.putString("url", webUrl)
        web.arguments = bundle
        // The fragment is committed only while the activity exists and is not destroyed.
        if (activity != null && !activity!!.isDestroyed) {
            val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.fragmentContainer, web)
            transaction.commitAllowingStateLoss()
        }
        dialog?.setOnKeyListener { _, keyCode, event ->
            var consumed = false
            // repeatCount 0 skips auto-repeat events. With canBack false, the key-down event posts
            // receiveBack() once and the key-up event is swallowed without a post.
            if (keyCode == KeyEvent.KEYCODE_BACK && event?.repeatCount == 0) {
                consumed = !canBack
                if (consumed && event?.action == KeyEvent.ACTION_DOWN) {
                    postH5("receiveBack()")
                }
            }
            consumed
        }
        // The observer follows this dialog's lifecycle and closes it only when the posted id
        // equals dialogId, so a null dialogId never matches.
        LiveEventBus.get("closeWebDialog", String::class.java)
            .observe(this@XThemeWebDialog) { it: String ->
                if (it == dialogId) {
                    dismissAllowingStateLoss()
                }
            }
        // "1" shows the loading view and any other value hides it.
        LiveEventBus.get("webLoadingDialogSwitch", String::class.java)
            .observe(this@XThemeWebDialog) { it: String ->
                if (it == "1") {
                    showLoading(1, "等一下哦，马上就好了")
                } else {
                    dismissLoading()
                }
            }
    }

    /**
     * Does nothing until initView has created webFragment.
     */
    fun postH5(function:String, callback:((String?) -> Unit)? = null){
        webFragment?.postH5(function, callback)
    }

    override fun onResume() {
        super.onResume()
        "XThemeWebDialog dialogId = $dialogId, pageCode = $pageCode, webUrl=$webUrl".debugLog("onResume")
    }
}
