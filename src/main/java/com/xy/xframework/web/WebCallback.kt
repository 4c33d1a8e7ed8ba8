/*
 * Callback contract for a host of a com.tencent.smtt WebView rather than an android.webkit one.
 * Only initView must be implemented. Every other method has an empty default, so implementers
 * override just the page events they care about: loading, errors, title, back interception, file
 * chooser, closing and lifecycle.
 */
package com.xy.xframework.web

import android.net.Uri
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

/**
 *
 * web 回调
 */
interface WebCallback {
    /**
     * 初始化 web设置
     */
    fun initView(webView: WebView)

    /**
     * 是否可以后退
     */
    fun interceptBack(canBack: Boolean) {

    }

    /**
     * 页面加载结束
     */
    fun onPageFinished(webView: WebView?, url: String?) {

    }

    /**
     * 显示加载框
     */
    fun onShowLoading() {

    }

    /**
     * 取消加载框
     */
    fun onDismissLoading() {

    }

    /**
     * 加载错误
     */
    fun onReceivedError(webView: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
    }

    /**
     * 处理title
     */
    fun onReceivedTitle(title: String?) {

    }

    /**
     * url 即将被加载(跳转) , 是否要拦截
     */
    fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
        // By default no navigation is intercepted, so the WebView loads every URL itself.
        return false
    }

    /**
     * 关闭 web
     */
    fun onCloseWeb(webView: WebView) {

    }

    /**
     * 处理图片上传
     */
    @Suppress("DEPRECATION")
    fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams? = null
    ) {
    }

    /**
     * 恢复
     */
    fun onResume() {

    }

    /**
     * 暂停
     */
    fun onPause() {

    }
}
