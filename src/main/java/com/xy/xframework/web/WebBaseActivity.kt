/*
 * Hosts a web page in an activity. Settings come from intent extras: they set the title and status
 * bar, and they are passed on to a WebBaseFragment added to the webContain container. The fragment
 * reports page events through a WebCallback implemented here. A file chooser request opens a
 * system content picker, and its result comes back in onActivityResult. The page can block the
 * back key through interceptBack, and the back key and title-bar left click both notify the page
 * by JavaScript. loadUrl, postH5 and evaluateJavascript do nothing until initBase has created
 * webFragment.
 */
package com.xy.xframework.web

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.xy.xframework.BR
import com.xy.xframework.R
import com.xy.xframework.base.XBaseActivity
import com.xy.xframework.base.XBaseViewModel
import com.xy.xframework.databinding.BaseWebViewLayoutBinding
import com.xy.xframework.statusBar.StatusBarUtil

open class WebBaseActivity
    : XBaseActivity<BaseWebViewLayoutBinding, XBaseViewModel>() {

    // Each extra is read lazily on first access. A missing string extra becomes "", except
    // statusBarBgColor, which stays null.
    val titleText: String by lazy { intent.getStringExtra("title") ?: "" }
    val url: String by lazy { intent.getStringExtra("url") ?: "" }
    val initJsonParams: String by lazy { intent.getStringExtra("initJsonParams") ?: "" }
    val isShowTitleBar: Boolean by lazy { intent.getBooleanExtra("isShowTitleBar", true) }
    val isShowLoading: Boolean by lazy { intent.getBooleanExtra("isShowLoading", false) }
    val statusBarFontBlack: Boolean by lazy { intent.getBooleanExtra("statusBarFontBlack", true) }
    val statusBarBgColor: String? by lazy { intent.getStringExtra("statusBarBgColor") }

    // Holds the WebView's pending file-chooser callback between onShowFileChooser and
    // onActivityResult.
    var valueCallback: ValueCallback<Array<Uri>>? = null
    var webFragment: WebBaseFragment? = null

    //释放点击返回按钮后处理方式，具体由H5定夺
    private var canBack = true

    override fun getLayoutId(): Int {
        return R.layout.base_web_view_layout
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initView() {

    }

    override fun initBase() {
        // The title from the extra is set first, and onReceivedTitle only replaces it when that
        // extra was empty.
        getTitleBarView()?.setTitle(titleText)
        //处理StatusBar
        handleTitleBar()
        //添加WebFragment
        webFragment = WebBaseFragment()
        webFragment?.webCallback = object : WebCallback {
            override fun onShowFileChooser(
                webView: WebView?,
                valueCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams?
            ) {
                // Kept so onActivityResult can deliver the picked files, and a second request
                // before any result overwrites the earlier callback.
                this@WebBaseActivity.valueCallback = valueCallback
                openImageChooseActivity()
            }

            override fun onCloseWeb(webView: WebView) {
                finish()
            }

            override fun initView(webView: WebView) {

            }

            override fun interceptBack(isCanBack: Boolean) {
                // The page's choice is stored here and checked on each back key press in
                // onKeyDown.
                canBack = isCanBack
            }

            override fun onShowLoading() {
                if (isShowLoading) {
                    showLoading("加载中...")
                }
            }

            override fun onDismissLoading() {
                if (isShowLoading) {
                    dismissLoading()
                }
            }

            // The page title is shown only when no title extra was given and the title bar is
            // visible.
            override fun onReceivedTitle(newTitle: String?) {
                //重置标题
                if (titleText.isEmpty() && newTitle != null && isShowTitleBar) {
                    getTitleBarView()?.setTitle(newTitle)
                }
            }
        }
        val b = Bundle()
        // The same Bundle object is assigned before it is filled, so the puts below still reach
        // the fragment before the commit.
        webFragment?.arguments = b
        b.putString("initJsonParams", initJsonParams)
        b.putString("url", url)
        val beginTransaction = supportFragmentManager.beginTransaction()
        // The non-null assertion holds because webFragment was assigned a few lines above.
        beginTransaction.add(R.id.webContain, webFragment!!)
        beginTransaction.commit()
    }

    private fun handleTitleBar() {
        try {
            //隐藏titlebar
            if (!isShowTitleBar) {
                StatusBarUtil.setFitsSystemWindows(this, false)
                getTitleBarView()?.visibility = View.GONE
                //设置状态栏颜色
                if (statusBarBgColor != null) {
                    // The extra is hex without the leading '#', so "FF0000" becomes "#FF0000". A
                    // malformed value throws from parseColor and goes to the catch below.
                    StatusBarUtil.setStatusBarColor(this, Color.parseColor("#$statusBarBgColor"))
                }
            }
            //设置状态栏字体颜色
            StatusBarUtil.setStatusBarDarkTheme(this, statusBarFontBlack)
        } catch (e: Exception) {
            e.printStackTrace()
            // If setup fails, the status bar falls back to dark font.
            StatusBarUtil.setStatusBarDarkTheme(this, true)
        }
    }

    private fun openImageChooseActivity() {
        val i = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        }
        // Request code 243 is matched in onActivityResult to route the picker result to
        // valueCallback.
        startActivityForResult(Intent.createChooser(i, " file chooser"), 243)
    }

    fun loadUrl(url: String?) {
        url?.let { webFragment?.loadUrl(it) }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        //重载web
        LiveEventBus.get("reloadWebEvent", String::class.java).observe(this) {
            Log.d("WebBaseActivity", "reloadWebEvent")
            webFragment?.reload()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 243) {
            valueCallback?.let { callback ->
                val uri: Uri? = if (data != null && resultCode == RESULT_OK) data.data else null
                val results: Array<Uri>? =
                    if (uri != null) {
                        arrayOf(uri)
                    } else if (resultCode == RESULT_OK && data != null) {
                        // With no single URI, the clipData items become the array, and a non-null
                        // dataString replaces them with one parsed URI.
                        val dataString: String? = data.dataString
                        val clipData = data.clipData
                        var uris: Array<Uri>? =
                            if (clipData != null && clipData.itemCount > 0) {
                                Array(clipData.itemCount) { i -> clipData.getItemAt(i).uri }
                            } else {
                                null
                            }
                        if (dataString != null) {
                            uris = arrayOf(Uri.parse(dataString))
                        }
                        uris
                    } else {
                        null
                    }
                // A cancelled or empty result delivers null, so the page's chooser request still
                // gets an answer.
                callback.onReceiveValue(results)
            }
            // Cleared after each 243 result, so a later result cannot reach an already answered
            // callback.
            if (valueCallback != null) {
                valueCallback = null
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The page is told about every back press before canBack is checked, so it hears even
            // a press that it blocks.
            receiveBack()

            if (!canBack) {
                return true
            }

            // While the page allows back, WebView history is used first, and only after that does
            // the default handling run.
            if (webFragment?.canGoBack() == true) {
                webFragment?.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onLeftClick() {
        super.onLeftClick()
        // Unlike the back key, the title-bar left click runs the base handling and then notifies
        // the page without checking canBack.
        receiveWebBack()
    }

    private fun receiveBack() {
        evaluateJavascript("receiveBack")
    }

    private fun receiveWebBack() {
        evaluateJavascript("receiveWebBack")
    }

    // Forwards the call to the fragment, and does nothing if initBase has not yet created it.
    fun postH5(function: String, callback: ((result: String) -> Unit)? = null) {
        webFragment?.postH5(function, callback)
    }

    fun evaluateJavascript(functionName: String, callback: ((result: String) -> Unit)? = null) {
        webFragment?.evaluateJavascript(functionName, callback)
    }

}
