/*
 * Hosts a pooled Tencent X5 WebView inside a data-bound fragment. It sets up the view from the
 * fragment arguments and routes page events, external app schemes, permission prompts, file
 * choosers and downloads to an optional WebCallback. The page talks back through a WebViewJS
 * object registered as "jsObj" and through the WebViewUIChangeEvent observers set up in
 * initViewObservable. Pages in other fragments reach it through "WebBridge" messages on
 * LiveEventBus, matched by uuid. Lifecycle changes are passed to the page as calls to
 * parameterless JavaScript functions such as AppOnPause and AppOnShow. A wait flag armed by
 * awakeAuthWait makes a later onResume start a five-second timer that reports AUTH_FAIL unless
 * authResult answers first.
 */
package com.xy.xframework.web

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.TypeReference
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.smtt.export.external.interfaces.PermissionRequest
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.DownloadListener
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.xy.common.ext.debugLog
import com.xy.xframework.BR
import com.xy.xframework.R
import com.xy.xframework.base.XBaseFragment
import com.xy.xframework.base.XBaseViewModel
import com.xy.xframework.bean.AuthResult
import com.xy.xframework.bean.AuthState
import com.xy.xframework.databinding.WebBaseFragmentBinding
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Open for subclassing; is1Px and webCallback should be set before initView, because initView
 * reads is1Px to build the uuid and calls webCallback hooks during setup.
 */
open class WebBaseFragment: XBaseFragment<WebBaseFragmentBinding, XBaseViewModel>() {

    /**
     * Comes from the WebViewPool wrapper in initView; it stays null when url is missing, so most
     * uses below go through safe calls or null checks.
     */
    var mWebView: WebView? = null
    var url: String? = null
    var initJsonParams: String? = null
    /**
     * When true, the generated uuid gets a "PX" suffix, so bridge messages meant for this page
     * must carry the suffixed id.
     */
    var is1Px: Boolean = false

    /**
     * Receives loading, page, error, title, file chooser, close and back-interception notices; it
     * is cleared in onDestroyView, after which these notices are dropped.
     */
    var webCallback: WebCallback? = null

    // Setter-style calls: setWebCallback(...) / set1Px(...)
    @JvmName("setWebCallbackListener")
    fun setWebCallback(callback: WebCallback?) {
        webCallback = callback
    }

    /**
     * Kotlin names the setter of a Boolean property that starts with "is" as set1Px, so this
     * function needs its own JVM name to avoid a clash.
     */
    @JvmName("setIs1PxValue")
    fun set1Px(value: Boolean) {
        is1Px = value
    }
    var referer: String? = null
    var webViewJS: WebViewJS? = null
    /**
     * Identifies this page to WebViewJS and to WebBridge routing; a fresh one is generated each
     * time initView finds a url.
     */
    var uuid: String? = null

    /**
     * Passed to WebViewJS when it is constructed; its events are observed in initViewObservable.
     */
    val uiChangeEvent = WebViewUIChangeEvent()

    /**
     * Set in onPageStarted and never reset here, so only the first finish event needs a preceding
     * start.
     */
    var pageStarted = false

    var mWebViewWrap: WebViewWrap? = null
    var mTrackData: String? = null
    var authWaitJob: Job? = null
    private var awakeAuthJob: Job? = null
    /**
     * Set two seconds after awakeAuthWait and cleared by authResult; onResume reads it to decide
     * whether to start the failure timer.
     */
    var authWait = false
    /**
     * Runs on each onResume. It first cancels any earlier timer so repeated resumes never stack
     * timers, then, if a wait is armed, reports AUTH_FAIL after five seconds both to the page
     * through authResult and to the app through the "PayAuthLiveData" bus.
     */
    private fun handleAuthWait() {
        authWaitJob?.cancel()
        if (authWait) {
            authWaitJob = CoroutineScope(Dispatchers.Default).launch {
                delay(5000)
                // Checked again after the delay because authResult may have cleared the flag.
                // Example: resume at 0 s and result at 3 s, so the check at 5 s finds false and
                // posts nothing.
                if (authWait) {
                    "发送 AUTH_FAIL ,trackData = $mTrackData".debugLog(tag = "XPay")
                    AuthResult().apply {
                        authState = AuthState.AUTH_FAIL
                        authMsg = "第三方没返回结果"
                        webViewUuid = uuid
                        trackData = mTrackData
                    }.also {
                        // authResult resets authWait, so each armed wait reports failure at most
                        // once.
                        authResult(uuid, "AuthFail", it)
                        LiveEventBus.get("PayAuthLiveData", AuthResult::class.java).post(it)
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.web_base_fragment
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * initView returns early while url is null, so these arguments must be read before it runs.
     */
    override fun initArgument() {
        super.initArgument()
        initJsonParams = arguments?.getString("initJsonParams")
        url = arguments?.getString("url")
        referer = arguments?.getString("referer")
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        // Cleared first so a repeated initView never leaves an earlier WebView in the container.
        binding.webContainer.removeAllViews()
        // Without a url no WebView is taken from the pool, and uuid and webViewJS are not set.
        if (url.isNullOrEmpty()) {
            return
        }
        // The same wrapper is handed back through WebViewPool.recycle in onDestroy.
        mWebViewWrap = WebViewPool.getWebVieWrap(url!!,context)
        mWebView = mWebViewWrap!!.webView
        if (mWebView!=null) {
            binding.webContainer.addView(mWebView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT))
            // The webFlag view stays visible only when the pool returned no WebView.
            binding.webFlag.visibility = View.GONE

            // Paired with onDismissLoading in onPageFinished or onReceivedError.
            webCallback?.onShowLoading()
            mWebView!!.settings.setSupportZoom(false)
            mWebView!!.settings.builtInZoomControls = false
            mWebView!!.settings.useWideViewPort = true
            mWebView!!.settings.allowFileAccess = true
            mWebView!!.settings.loadWithOverviewMode = true
            // JavaScript must be on for the "jsObj" interface and for the App* calls made through
            // evaluateJavascript.
            mWebView!!.settings.javaScriptEnabled = true
            mWebView!!.settings.domStorageEnabled = true
            mWebView!!.settings.databaseEnabled = true//开启数据库缓存
            mWebView!!.settings.defaultTextEncodingName = "utf-8"
            mWebView!!.settings.mediaPlaybackRequiresUserGesture = false // 设置自动播放
            uuid = if (is1Px) UUID.randomUUID().toString() + "PX" else UUID.randomUUID().toString()
            // Colour 0 is fully transparent, so the fragment background shows until the page
            // paints.
            mWebView!!.setBackgroundColor(0)
            "WebBaseFragment uuid = $uuid".debugLog(tag = "XPay")
            webViewJS = WebViewJS(activity, this, uuid, uiChangeEvent)
            mWebView!!.webViewClient = object : WebViewClient() {
                override fun onPageFinished(var1: WebView?, var2: String?) {
                    super.onPageFinished(var1, var2)
                    "WebBaseFragment ==> onPageFinished,var2 =$var2".debugLog(tag = "WebBaseFragment")
                    // Finish notices are sent only after a start has been seen, so a finish with
                    // no prior start neither dismisses loading nor calls AppOnPageFinish.
                    if (pageStarted) {
                        webCallback?.onPageFinished(var1, var2)
                        webCallback?.onDismissLoading()
                        noticeH5PageFinished()
                    }
                }
                override fun onPageStarted(var1: WebView?, var2: String?, var3: Bitmap?) {
                    super.onPageStarted(var1, var2, var3)
                    pageStarted = true
                    "WebBaseFragment ==> onPageStarted".debugLog(tag = "WebBaseFragment")
                }

                override fun onReceivedError(
                    p0: WebView?,
                    p1: Int,
                    p2: String?,
                    p3: String?
                ) {
                    "WebBaseFragment ==> onReceivedError".debugLog(tag = "WebBaseFragment")
                    super.onReceivedError(p0, p1, p2, p3)
                    webCallback?.onDismissLoading()
                    webCallback?.onReceivedError(p0, p1, p2, p3)
                }

                override fun shouldOverrideUrlLoading(view: WebView?,request: WebResourceRequest?): Boolean {
                    // Returning false lets the WebView load the URL itself; a null request yields
                    // the text "null", which is not blank.
                    if (request?.url.toString().isBlank()) return false
                    val url = request?.url.toString()
                    //URL匹配成功，跳转微信主页
                    if (url.startsWith("weixin:")) {
                        if (webViewJS!=null && webViewJS!!.isWeChatInstalled()) {
                            try {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                activity?.startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            if (url.startsWith("weixin://dl/business")) {
                                webCallback?.onCloseWeb(mWebView!!)
                            }
                        }
                        return true
                    }
                    // Handed to whatever app handles the scheme; if none does, the error is
                    // printed and the link is still consumed, so the WebView never tries to load
                    // it.
                    if (url.startsWith("alipays:")) {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            activity?.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        return true
                    }
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed.
                    if (url.startsWith("tel:")) {
                        try {
                            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                            startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        return true
                    }
                    "WebBaseFragment ==> shouldOverrideUrlLoading url =${request?.url}".debugLog(tag = "WebBaseFragment")
                    // Any other URL gets the default handling.
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }
            mWebView!!.webChromeClient = object : WebChromeClient() {

                // If the fragment's url has host H, a request whose origin host is H gets every
                // resource it asked for, and a request from any other host is denied.
                override fun onPermissionRequest(request: PermissionRequest?) {
                    super.onPermissionRequest(request)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (request != null) {
                            // Only the page this fragment opened gets what it asks for; any other
                            // origin is denied.
                            if (request.origin?.host == Uri.parse(url).host) request.grant(request.resources) else request.deny()
                        }
                    }
                }

                override fun onReceivedTitle(p0: WebView?, p1: String?) {
                    "WebBaseFragment ==> onReceivedTitle, newTitle =$p1".debugLog(tag = "WebBaseFragment")
                    webCallback?.onReceivedTitle(p1)
                }

                // Returning true means the callback now owns filePathCallback and must answer it;
                // without a callback the default result is returned.
                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    if (webCallback != null) {
                        webCallback?.onShowFileChooser(webView,filePathCallback,fileChooserParams)
                        return true
                    }
                    return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
                }
            }
            // Downloads are not handled in the app: the URL goes to an ACTION_VIEW intent, and a
            // failure, such as no app handling it, is only printed.
            mWebView!!.setDownloadListener(DownloadListener { url, _, _, _, _ ->
                try {
                    val uri: Uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            })
            if(webViewJS!=null){
                // Registered before the first loadUrl so the page's scripts can reach it from that
                // load on.
                mWebView!!.addJavascriptInterface(webViewJS!!, "jsObj")
            }
            // A referer argument is parsed as a JSON map of header names to values and sent as
            // extra HTTP headers; text that is not valid JSON makes parseObject throw here.
            if (referer.isNullOrEmpty() && !url.isNullOrEmpty()) {
                mWebView!!.loadUrl(url)
            } else if (!url.isNullOrEmpty()) {
                val refData = JSON.parseObject(referer, object : TypeReference<MutableMap<String, String>>() {})
                mWebView!!.loadUrl(url, refData)
            }
            // Called after the load has started, so the callback sees a fully configured WebView.
            webCallback?.initView(mWebView!!)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // A null value reloads the current page; any other value loads that url.
        uiChangeEvent.reloadH5Event.observe(this, Observer { url ->
            if (url == null) {
                mWebView?.reload()
            } else {
                mWebView?.loadUrl(url)
            }
        })
        // Steps back in history; on the first page it asks the callback to close instead.
        uiChangeEvent.goBackEvent.observe(this, Observer {
            if (mWebView != null) {
                if (mWebView!!.canGoBack()) {
                    mWebView?.goBack()
                } else {
                    webCallback?.onCloseWeb(mWebView!!)
                }
            }
        })
        uiChangeEvent.interceptBackEvent.observe(this, Observer {
            // The callback gets true for any value other than 1, including null; only 1 gives
            // false.
            webCallback?.interceptBack(it == null || it != 1)
        })
        uiChangeEvent.closeWeb.observe(this, Observer {
            if (mWebView != null) {
                webCallback?.onCloseWeb(mWebView!!)
            }
        })
        // Starts a new instance of the hosting activity's own class, with the map's url and title
        // values as extras.
        uiChangeEvent.secondaryPage.observe(this, Observer {
            activity?.let { fragmentActivity ->
                try {
                    val intent = Intent(fragmentActivity, fragmentActivity::class.java)
                        .putExtra("url", it["url"])
                        .putExtra("title", it["title"])
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        //Web间通讯
        LiveEventBus.get("WebBridge", WebBridge::class.java).observe(this, Observer {
            // Every fragment observing the bus gets each message; only the one whose uuid equals
            // toWebUUID acts, so with is1Px the sender must use the PX-suffixed id.
            if (it.toWebUUID == uuid) {
                "网页uuid = $uuid ,收到 WebBridge 消息：".debugLog(tag = "XFramework")
                postBridgeMethod(it)
            }
        })

    }


    /**
     * The whole body is wrapped in try, so a failure in super or in the notices is printed instead
     * of crashing the pause.
     */
    override fun onPause() {
        try {
            super.onPause()
            requestH5Pause()
            webCallback?.onPause()
            "WebBaseFragment ==> onPause".debugLog(tag = "WebBaseFragment")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        "WebBaseFragment ==> onResume".debugLog(tag = "WebBaseFragment")
        // The WebView is restarted before the page hears AppOnShow; then the auth wait is checked.
        mWebView?.resumeTimers()
        mWebView?.onResume()
        requestH5Resume()
        webCallback?.onResume()
        handleAuthWait()
    }

    override fun onDestroyView() {
        "WebBaseFragment ==> onDestroyView".debugLog(tag = "WebBaseFragment")
        // AppOnClose is only queued through post and runs later, while webCallback is cleared
        // right away, so later WebView events reach no callback.
        requestH5Close()
        webCallback = null
        super.onDestroyView()
    }

    /**
     * Cancels the failure timer and detaches the WebView from its parent before recycling, because
     * a view that still has a parent cannot be added to another container.
     */
    override fun onDestroy() {
        super.onDestroy()
        authWaitJob?.cancel()
        webViewJS = null
        (mWebView?.parent as? ViewGroup)?.removeView(mWebView)
        mWebViewWrap?.let { WebViewPool.recycle(it,context) }
        "WebBaseFragment ==> onDestroy".debugLog(tag = "WebBaseFragment")
    }

    /**
     * Stores trackData for a failure report and arms the wait after two seconds, replacing any
     * pending arm. Example: a resume 3 s after this call starts the five-second timer, but a
     * resume at 1 s, before the flag is set, starts none.
     */
    fun awakeAuthWait(trackData: String?){
        mTrackData = trackData
        awakeAuthJob?.cancel()
        awakeAuthJob = CoroutineScope(Dispatchers.Default).launch {
            delay(2000)
            authWait = true
        }
    }

    /**
     * 返回第三方返回结果
     * @param authState String
     * @param authResult AuthResult
     */
    fun authResult(webViewUuid: String? = null,authState: String,authResult: AuthResult){
        // Cancelling the pending arm and clearing authWait makes a running failure timer post
        // nothing.
        awakeAuthJob?.cancel()
        authWait = false
        val authJson = JSONObject()
        authJson["webId"] = webViewUuid
        authJson["authType"] = authResult.authType
        authJson["resultStatus"] = authResult.resultStatus
        authJson["result"] = authResult.result
        authJson["memo"] = authResult.memo
        authJson["authMsg"] = authResult.authMsg
        authJson["authState"] = authState
        authJson["isSuccess"] = authResult.isSuccess
        // Backslashes are doubled before quotes are escaped, so the JSON survives inside a
        // single-quoted JS string. Example: it's becomes it\'s and a\b becomes a\\b; doing quotes
        // first would double the newly added backslash.
        val authText = authJson.toJSONString().replace("\\", "\\\\").replace("'", "\\'")
        postH5("authResult('$authText')")
    }

    fun payResult(payState: String,webViewUuid: String? = null,msg: String? = null){
        // A null msg becomes empty text, while a null webViewUuid is written into the call as the
        // text null.
        val msgText = (msg ?: "").replace("\\", "\\\\").replace("'", "\\'")
        postH5("payResult('$payState','$msgText','$webViewUuid')")
    }


    /**
     * Each of these hooks calls a page-level function by name, with no arguments, through
     * evaluateJavascript.
     */
    private fun noticeH5PageFinished() {
        evaluateJavascript("AppOnPageFinish")
    }

    fun requestH5Refresh() {
        evaluateJavascript("AppOnRefresh")
    }

    private fun requestH5Pause() {
        evaluateJavascript("AppOnPause")
    }

    private fun requestH5Resume() {
        evaluateJavascript("AppOnShow")
    }

    private fun requestH5Close() {
        evaluateJavascript("AppOnClose")
    }

    /**
     * Returns null when there is no WebView, which callers can tell apart from false.
     */
    fun canGoBack(): Boolean? {
        return mWebView?.canGoBack()
    }

    fun goBack() {
        mWebView?.goBack()
    }

    fun reload() {
        mWebView?.reload()
    }

    fun loadUrl(url: String) {
        // Empty urls are ignored.
        if (url.length > 0) {
            mWebView?.loadUrl(url)
        }
    }

    /**
     * Appends "()" and runs the call through mWebView.post on the view's thread, so it may be
     * called from any thread. Below KitKat nothing runs and callback is never called.
     */
    fun evaluateJavascript(functionName: String, callback: ((String) -> Unit)? = null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView?.post {
                mWebView?.evaluateJavascript("javascript:$functionName()") {
                    callback?.invoke(it)
                }
            }
        }
    }

    /**
     * Unlike evaluateJavascript, function is a complete expression with its own arguments.
     * authResult reaches it from handleAuthWait's background coroutine, and post moves the call to
     * the view's thread.
     */
    fun postH5(function: String, callback: ((String) -> Unit)? = null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView?.post {
                val js = "javascript:$function"
                "js=$js".debugLog(tag = "@EQ")
                mWebView?.evaluateJavascript(js) {
                    callback?.invoke(it)
                }
            }
        }
    }


    /**
     * 接收到Web通讯 调用h5内置的方法
     * @param webBridge WebBridge
     */
    private fun postBridgeMethod(webBridge: WebBridge) {
        val toMethodName = webBridge.toMethodName
        val toMethodParam = webBridge.toMethodParam
        // toMethodParam is inserted as raw JS source, so it must already be valid argument text.
        // Example: name show with param '1' gives show('1').
        var methodSet = "$toMethodName()"
        if (!toMethodParam.isNullOrBlank()) {
            methodSet = "$toMethodName($toMethodParam)"
        }
        "网页uuid = $uuid ,webBridge 调用H5方法 ：$methodSet".debugLog(tag = "XFramework")
        postH5(methodSet) {
            // With no sender id the result is dropped. Otherwise the JS result, which
            // evaluateJavascript returns as JSON text, is sent back as a new WebBridge to the
            // sender's fromMethodName. Example: a return of the string ok arrives quoted, so the
            // reply runs as that method called with "ok".
            if (webBridge.fromWebUUID == null) return@postH5
            WebBridge().apply {
                this.toWebUUID = webBridge.fromWebUUID
                this.toMethodName = webBridge.fromMethodName
                this.toMethodParam = it
            }?.also { bridge ->
                "网页uuid = $uuid ,webBridge 获取到数据 result = $it".debugLog(tag = "XFramework")
                LiveEventBus.get("WebBridge",WebBridge::class.java).post(bridge)
            }
        }
    }



}
