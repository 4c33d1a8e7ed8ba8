/*
 * Shows an H5 page in a data-bound WebView and links it to native code. Launch extras, read lazily
 * from the Intent, set the URL, the title and the status bar look. initBase configures the
 * WebView, registers a WebViewJS object under the name jsObj with a fresh UUID, and applies the
 * title bar settings. initViewObservable reacts to uiChangeEvent and LiveEventBus events, while
 * back presses and onResume call named JavaScript functions in the page. payResult and authResult
 * push native results into the page as escaped JavaScript calls.
 */
package com.xy.xframework.web

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import com.alibaba.fastjson.JSONObject
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xy.xframework.BR
import com.xy.xframework.R
import com.xy.xframework.base.XBaseActivity
import com.xy.xframework.bean.AuthResult
import com.xy.xframework.databinding.BaseWebViewNativeLayoutBinding
import com.xy.xframework.statusBar.StatusBarUtil
import java.util.UUID

abstract class WebBaseNativeActivity : XBaseActivity<BaseWebViewNativeLayoutBinding, WebBaseNativeViewModel>() {
    /**
     * Set once in initBase to the same id handed to WebViewJS, so it stays null until initBase
     * runs.
     */
    var uuid: String? = null

    //是否可以后退
    private var canBack: Boolean = true

    // title
    val title_2 by lazy { intent.getStringExtra("title") ?: "" }

    // url 地址
    val url by lazy { intent.getStringExtra("url") ?: "" }

    // 状态栏
    // 是否显示 TitleBar
    val isShowTitleBar by lazy { intent.getBooleanExtra("isShowTitleBar", true) }

    // 状态栏字体颜色  true 为 深色
    val statusBarFontBlack by lazy { intent.getBooleanExtra("statusBarFontBlack", true) }

    // 状态栏背景色
    val statusBarBgColor: String? by lazy { intent.getStringExtra("statusBarBgColor") }

    //webView事件
    val uiChangeEvent = WebViewUIChangeEvent()

    override fun getLayoutId(): Int = R.layout.base_web_view_native_layout

    override fun initVariableId(): Int = BR.viewModel

    override fun initBase() {
        // 初始化 viewModel 参数信息
        viewModel.url = url
        // 设置 title
        getTitleBarView()?.setTitle(title_2)
        // 设置webView
        val webSettings = binding.mWebView.settings
        //不支持缩放
        webSettings.setSupportZoom(false)
        //将图片调整到适合webView的大小
        webSettings.useWideViewPort = true
        //将图片调整到适合webView的大小
        webSettings.loadWithOverviewMode = true
        //支持缩放 , 设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.builtInZoomControls = false
        //设置可以访问文件
        webSettings.allowFileAccess = true
        //JavaS cript是否可用,此处设置为可用
        webSettings.javaScriptEnabled = true
        //开启DOM
        webSettings.domStorageEnabled = true
        ////打开数据库
        webSettings.databaseEnabled = true
        //设置编码格式
        webSettings.defaultTextEncodingName = "utf-8"
        //是否兼容Https的访问
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0及以上采用这种模式
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        binding.mWebView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                if (title_2.isEmpty() && title != null) { //接收到标题后动态设置
                    getTitleBarView()?.setTitle(title)
                }
            }
        }
        val webUuid = UUID.randomUUID().toString()
        uuid = webUuid
        val webViewJS = WebViewJS(this, null, webUuid, uiChangeEvent)
        // The page reaches webViewJS as the global jsObj.
        binding.mWebView.addJavascriptInterface(webViewJS, "jsObj")

        // 处理 title
        handleTitleBar()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // 重新加载事件
        uiChangeEvent.reloadH5Event.observe(this) { url ->
            Log.d("WebBaseActivity", "reloadH5Event = $url")
            // A null URL reloads the current page; any other value is loaded as a new navigation.
            if (url == null) {
                binding.mWebView.reload()
            } else {
                binding.mWebView.loadUrl(url)
            }
        }
        // 返回事件
        uiChangeEvent.goBackEvent.observe(this) { canBack ->
            Log.d("WebBaseActivity", "goBackEvent = $canBack")
            // Only the WebView history decides the result: step back when there is history,
            // otherwise close the activity.
            if (binding.mWebView.canGoBack()) {
                binding.mWebView.goBack()
            } else {
                finish()
            }
        }
        // 拦截物理返回按钮
        uiChangeEvent.interceptBackEvent.observe(this) { intercept ->
            Log.d("WebBaseActivity", "interceptBackEvent = $intercept")
            // A value of 1 blocks the hardware back key; any other value, such as 0, lets it
            // through.
            canBack = intercept != 1
        }
        // 关闭 web
        uiChangeEvent.closeWeb.observe(this) {
            Log.d("WebBaseActivity", "closeWeb = $it")
            finish()
        }
        // 二级页面
        uiChangeEvent.secondaryPage.observe(this) {
            Log.d("WebBaseActivity", "secondaryPage url = ${it["url"]} , title = ${it["title"]}")
            // Starts the same concrete subclass with only url and title, so the other extras take
            // their defaults, for example a visible title bar.
            val intent = Intent(this, javaClass)
                .putExtra("url", it["url"])
                .putExtra("title", it["title"])
            startActivity(intent)
        }
        // 刷新 web 事件
        LiveEventBus.get("reloadWebEvent", String::class.java).observe(this) {
            Log.d("WebBaseActivity", "reloadWebEvent")
            binding.mWebView.reload()
        }
    }

    @Suppress("DEPRECATION")
    private fun evaluateJavascript(functionName: String, resultCallback: ((value: String) -> Unit)? = null) {
        // Runs only on API 19 and above, and does nothing below that. Posting to the WebView
        // queues the call on the UI thread. For receiveBack the script is
        // javascript:receiveBack(), and the callback gets the result as a JSON string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.mWebView.post {
                binding.mWebView.evaluateJavascript("javascript:$functionName()") { value ->
                    resultCallback?.invoke(value)
                }
            }
        }
    }

    /**
     * 处理 titlebar
     */
    private fun handleTitleBar() {
        try {
            // Hiding the title bar also turns off fitsSystemWindows. The color extra is hex
            // without the hash, so FFFFFF becomes #FFFFFF.
            if (!isShowTitleBar) {
                StatusBarUtil.setFitsSystemWindows(this, false)
                getTitleBarView()?.visibility = View.GONE
                statusBarBgColor?.let {
                    StatusBarUtil.setStatusBarColor(this, Color.parseColor("#$it"))
                }
            }
            StatusBarUtil.setStatusBarDarkTheme(this, statusBarFontBlack)
        } catch (e: Exception) {
            e.printStackTrace()
            StatusBarUtil.setStatusBarDarkTheme(this, true)
        }
    }

    private fun receiveBack() {
        evaluateJavascript("receiveBack")
    }

    private fun receiveWebBack() {
        evaluateJavascript("receiveWebBack")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The page is told about every back press first. After that, a blocked press is consumed,
        // history steps back, and only with neither does the default handling run.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // 调用 js 方法
            receiveBack()
            if (!canBack) { // 不能后退
                return true
            }
            if (binding.mWebView.canGoBack()) {
                binding.mWebView.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onLeftClick() {
        // The base handling runs first, and then the page is told through receiveWebBack.
        super.onLeftClick()
        receiveWebBack()
    }

    //调用js,返回值activity正常加载url的时候调用
    private fun requestH5Resume() {
        evaluateJavascript("AppOnShow")
    }

    /**
     * Loads directly into the WebView without changing viewModel.url.
     */
    fun loadUrl(url: String) {
        Log.d("sdfsdfsdf", "url = $url")
        binding.mWebView.loadUrl(url)
    }

    override fun onResume() {
        super.onResume()
        // resumeTimers and pauseTimers act on every WebView in the process. AppOnShow is called on
        // each resume, including the first.
        binding.mWebView.resumeTimers()
        binding.mWebView.onResume()
        requestH5Resume()
    }

    override fun onPause() {
        super.onPause()
        binding.mWebView.onPause()
        binding.mWebView.pauseTimers()
    }

    override fun onDestroy() {
        // The WebView is hidden and destroyed before the base class teardown runs.
        binding.mWebView.visibility = View.GONE
        binding.mWebView.destroy()
        super.onDestroy()
    }

    /***
     * 调用 js 方法
     *
     * @param function js 方法
     * @param callback 调用完成后回调
     */
    fun postH5(function: String, callback: ((value: String) -> Unit)? = null) {
        // Unlike evaluateJavascript, function is the whole expression with its arguments and is
        // sent as is, so callers escape anything they splice in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.mWebView.post {
                binding.mWebView.evaluateJavascript("javascript:$function") { value ->
                    callback?.invoke(value)
                }
            }
        }
    }

    /**
     * 支付结果
     * @param webViewUuid web uuid
     * @param payState 支付状态
     * @param msg 信息
     */
    fun payResult(payState: String, webViewUuid: String? = null, msg: String? = null) {
        // Only msg is escaped, and a null webViewUuid becomes the text null. For example, payState
        // 1, msg it's and id abc give payResult('1','it\'s','abc').
        postH5("payResult('" + payState + "','" + jsEscape(msg ?: "") +
                "','" + webViewUuid + "')")
    }

    /**
     * 授权结果
     * @param webViewUuid web uuid
     * @param authState 授权状态
     * @param authResult 授权结果
     */
    fun authResult(webViewUuid: String? = null, authState: String, authResult: AuthResult) {
        // The fields go into one fastjson object, so the page receives a single JSON string,
        // escaped and single-quoted.
        val json = JSONObject().apply {
            put("webId", webViewUuid)
            put("authType", authResult.authType)
            put("resultStatus", authResult.resultStatus)
            put("result", authResult.result)
            put("memo", authResult.memo)
            put("authMsg", authResult.authMsg)
            put("authState", authState)
            put("isSuccess", authResult.isSuccess)
        }
        postH5("authResult('" + jsEscape(json.toJSONString()) + "')")
    }

    /**
     * Backslashes are doubled first so that the ones added by later replacements are not doubled
     * again. The result fits inside a single-quoted JavaScript string: a'b becomes a\'b. U+2028
     * and U+2029 are escaped because JavaScript treats them as line terminators.
     */
    private fun jsEscape(s: String): String = s
        .replace("\\", "\\\\")
        .replace("'", "\\'")
        .replace("\n", "\\n")
        .replace("\r", "\\r")
        .replace("\u2028", "\\u2028")
        .replace("\u2029", "\\u2029")
}
