/*
 * Hosts a web page inside a XThemeWebFragment and sets it up from intent extras: title, URL,
 * initial JSON parameters, loading display, and title bar and status bar styling. initBase builds
 * the fragment with a WebCallback that routes the page's loading, title, back-interception,
 * file-chooser and close events back to this activity, then adds it to webContain. A file chooser
 * request stores the page's callback and starts the system picker with request code 243.
 * onActivityResult sends the chosen URIs back to that callback and clears it. The back key first
 * notifies the page through JavaScript, then respects the page's canBack flag, then web history,
 * then default handling.
 */
package com.cyvozo.activity.web

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import androidx.databinding.ViewDataBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.cyvozo.base.XThemeBaseActivity
import com.cyvozo.base.XThemeBaseViewModel
import com.cyvozo.dialog.web.XThemeWebFragment
import com.xy.track.ui.IActivityPoint
import com.xy.xframework.R
import com.xy.xframework.statusBar.StatusBarUtil
import com.xy.xframework.web.WebCallback

open class XThemeWebBaseActivity<T : ViewDataBinding, VM : XThemeBaseViewModel> : XThemeBaseActivity<T, VM>(),IActivityPoint {

    /**
     * Each extra is read lazily from the launching intent on first access. A missing string
     * becomes "", and the booleans default to title bar shown, loading hidden and dark status bar
     * font.
     */
    val pageTitle: String by lazy { intent.getStringExtra("title") ?: "" }
    val url: String by lazy { intent.getStringExtra("url") ?: "" }
    val initJsonParams: String by lazy { intent.getStringExtra("initJsonParams") ?: "" }
    val isShowTitleBar: Boolean by lazy { intent.getBooleanExtra("isShowTitleBar", true) }
    val isShowLoading: Boolean by lazy { intent.getBooleanExtra("isShowLoading", false) }
    val statusBarFontBlack: Boolean by lazy { intent.getBooleanExtra("statusBarFontBlack", true) }
    /**
     * handleTitleBar prepends '#' to this value, so it must be a hex color without that sign. It
     * is applied only when the title bar is hidden, and null leaves the color unchanged.
     */
    val statusBarBgColor: String? by lazy {
        intent.getStringExtra("statusBarBgColor")
    }

    /**
     * Assigned at the end of initBase. Until then loadUrl, postH5, evaluateJavascript, reload and
     * back navigation all skip the fragment.
     */
    private var webFragment: XThemeWebFragment? = null

    fun getWebFragment(): XThemeWebFragment? {
        return webFragment
    }

    fun setWebFragment(webFragment: XThemeWebFragment?) {
        this.webFragment = webFragment
    }

    /**
     * Holds the page's pending file-chooser callback from onShowFileChooser until onActivityResult
     * delivers a result.
     */
    private var valueCallback: ValueCallback<Array<Uri>>? = null

    fun getValueCallback(): ValueCallback<Array<Uri>>? {
        return valueCallback
    }

    fun setValueCallback(valueCallback: ValueCallback<Array<Uri>>?) {
        this.valueCallback = valueCallback
    }

    /**
     * Set by the page through interceptBack. When false, the back key is consumed without any
     * navigation.
     */
    private var canBack = true

    override fun getLayoutId(): Int {
        return R.layout.base_web_view_layout
    }

    /**
     * The title comes from the extra first; onReceivedTitle replaces it only when that extra was
     * empty and the title bar is shown.
     */
    override fun initBase() {
        super.initBase()
        titleBarView?.setTitle(pageTitle)
        handleTitleBar()

        val webFragment = XThemeWebFragment().apply {
            setWebCallback(object : WebCallback {
                override fun onShowLoading() {
                    if (isShowLoading) {
                        this@XThemeWebBaseActivity.showLoading("加载中...")
                    }
                }

                override fun onDismissLoading() {
                    if (isShowLoading) {
                        this@XThemeWebBaseActivity.dismissLoading()
                    }
                }


                override fun interceptBack(isCanBack: Boolean) {
                    canBack = isCanBack
                }

                override fun onReceivedTitle(newTitle: String?) {
                    if (pageTitle.isEmpty() && newTitle != null && isShowTitleBar) {
                        titleBarView?.setTitle(newTitle)
                    }
                }

                override fun initView(webView: WebView) {
                }

                override fun onShowFileChooser(
                    webView: WebView?,
                    callback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: WebChromeClient.FileChooserParams?
                ) {
                    valueCallback = callback
                    openImageChooseActivity()
                }

                override fun onCloseWeb(webView: WebView) {
                    finish()
                }
            })
        }
        // The bundle is filled after it is attached, which works because the fragment keeps the
        // same Bundle object.
        val bundle = Bundle()
        webFragment.arguments = bundle
        bundle.putString("initJsonParams", initJsonParams)
        bundle.putString("url", url)

        supportFragmentManager.beginTransaction().run {
            add(R.id.webContain, webFragment)
            commit()
        }
        this.webFragment = webFragment
    }

    override fun initView() {
        super.initView()
    }

    /**
     * Requests openable content of any type, narrowed by EXTRA_MIME_TYPES to images and videos.
     * The result returns to onActivityResult under request code 243.
     */
    private fun openImageChooseActivity() {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.type = "*/*";
        i.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"));
        startActivityForResult(Intent.createChooser(i, " file chooser"), 243);
    }

    /**
     * A single data URI is used when present. Otherwise, on RESULT_OK, the clip data items are
     * used, and a non-null dataString then replaces them. A cancelled pick passes null to the
     * callback. For example, two images with no data URI and a null dataString give a two-element
     * array.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 243) {
            if (valueCallback != null) {
                var results: Array<Uri>? = null
                var uri: Uri? = null
                if (data != null && resultCode == RESULT_OK) {
                    uri = data.data
                }
                if (uri != null) {
                    results = arrayOf(uri)
                } else if (resultCode == RESULT_OK && data != null) { //多选处理
                    val dataString = data.dataString
                    val clipData = data.clipData
                    if (clipData != null && clipData.itemCount > 0) {
                        results = Array(clipData.itemCount){
                            clipData.getItemAt(it).uri
                        }
                    }
                    if (dataString != null) {
                        results = arrayOf(Uri.parse(dataString))
                    }
                }
                valueCallback!!.onReceiveValue(results)
            }
            // Clearing the field lets the next onShowFileChooser store a fresh callback.
            if (valueCallback != null) {
                valueCallback = null
            }
        }
    }

    fun loadUrl(url: String?) {
        if (url != null) {
            webFragment?.loadUrl(url)
        }
    }

    private fun handleTitleBar() {
        try {
            // Hiding the title bar also turns off fits-system-windows so the content can sit under
            // the status bar. Visibility 8 is View.GONE.
            if (!isShowTitleBar) {
                StatusBarUtil.setFitsSystemWindows(this, false)
                titleBarView?.visibility = 8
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

    override fun initViewObservable() {
        super.initViewObservable()
        // The observer is bound to this activity's lifecycle. The string payload is ignored, and
        // each event reloads the current page.
        LiveEventBus
            .get("reloadWebEvent", String::class.java)
            .observe(this) {
                Log.d("WebBaseActivity", "reloadWebEvent")
                webFragment?.reload()
            }
    }

    /**
     * The title bar's back button runs the base handling first and then notifies the page through
     * receiveWebBack.
     */
    override fun onLeftClick() {
        super.onLeftClick()
        receiveWebBack()
    }

    /**
     * The page is notified on every back press, even when it then blocks navigation through
     * canBack or the web view goes back in its history.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 是否触发按键为back键
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            receiveBack()
            if (!canBack) {
                return true
            }
            webFragment?.run {
                if (canGoBack() == true) {
                    goBack()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 通知H5物理返回
     */
    private fun receiveBack() {
        evaluateJavascript("receiveBack")
    }

    /**
     * 通知H5导航栏的返回
     */
    private fun receiveWebBack() {
        evaluateJavascript("receiveWebBack")
    }

    /**
     * Both this and evaluateJavascript forward to the fragment and silently drop the call before
     * initBase has created it.
     */
    fun postH5(function: String, callback: ((String) -> Unit)? = null) {
        webFragment?.postH5(function, callback)
    }

    fun evaluateJavascript(functionName: String, callback: ((String) -> Unit)? = null) {
        webFragment?.evaluateJavascript(functionName, callback)
    }
}
