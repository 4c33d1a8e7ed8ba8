/*
 * Pooled WebView plus its last loaded URL and in-use flag.
 */
package com.xy.xframework.web

import com.tencent.smtt.sdk.WebView

class WebViewWrap {
    var url: String? = null
    var inUse = false
    var webView: WebView? = null
}
