/*
 * Shows a full-screen WebView and loads the URL passed in Intent.EXTRA_ORIGINATING_URI; without
 * that extra the page stays blank.
 */
package com.xy.awake.xypush.notification

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

class WebViewActivity : AppCompatActivity(){


    lateinit var webview: WebView

    private val mURL:String? by lazy {
        intent.getStringExtra(Intent.EXTRA_ORIGINATING_URI)
    }

    private fun loadUrl(){
        mURL?.let { webview.loadUrl(it)  }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        webview = WebView( this)

        setContentView(webview)

        // Must follow the webview assignment, since loadUrl reads the lateinit field.
        loadUrl()


    }

}
