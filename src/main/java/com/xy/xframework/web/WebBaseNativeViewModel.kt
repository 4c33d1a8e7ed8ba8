/*
 * Holds the page URL and a WebViewClient whose override decision depends on that URL.
 * WebBaseNativeActivity sets url in initBase.
 */
package com.xy.xframework.web

import android.app.Application
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.xy.xframework.base.XBaseViewModel

open class WebBaseNativeViewModel(application: Application) : XBaseViewModel(application) {
    // url 地址
    var url: String? = null

    @Suppress("DEPRECATION")
    val mWebViewClient: WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A blank url returns false so the WebView loads the navigation itself; otherwise the
            // base WebViewClient decides.
            return if (url.isNullOrBlank()) {
                false
            } else {
                super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

}
