/*
 * Data binding adapters that map the layout attributes loadUrl, setWebChromeClient and
 * setWebViewClient onto a WebView.
 */
package com.xy.xframework.web

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.BindingAdapter

/**
 * 加载 js h5 页面
 */
@BindingAdapter("loadUrl")
fun WebView.loadJsBridgeHtml(html: String?) {
    // A null or empty value is ignored, so the WebView keeps its current page.
    if (!html.isNullOrEmpty()) {
        this.loadUrl(html)
    }
}

@BindingAdapter("setWebChromeClient")
fun WebView.setBindingWebChromeClient(webChromeClient: WebChromeClient?) {
    // A null client leaves the one already set in place.
    if (webChromeClient != null) {
        this.webChromeClient = webChromeClient
    }
}

@BindingAdapter("setWebViewClient")
fun WebView.setWebViewClient(webViewClient: WebViewClient?) {
    // As above, a null client is ignored rather than cleared.
    if (webViewClient != null) {
        this.webViewClient = webViewClient
    }
}
