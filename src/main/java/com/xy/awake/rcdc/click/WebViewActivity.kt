/*
 * Shows a full-screen WebView that loads the URL passed in the intent's EXTRA_ORIGINATING_URI
 * extra.
 */
package com.xy.awake.rcdc.click

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

class WebViewActivity : AppCompatActivity() {
    lateinit var webview : WebView

    /**
     * The URL is read lazily on first use, after the intent is available.
     */
    private val mURL : String? by lazy {
        return@lazy intent.getStringExtra(Intent.EXTRA_ORIGINATING_URI)
    }

    private fun loadUrl(){
        // If the extra is missing, the view stays blank.
        mURL?.also {
            webview.loadUrl(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webview = WebView(this)
        setContentView(webview)
        loadUrl()
    }

}
