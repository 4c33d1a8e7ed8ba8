/*
 * Keeps a process-wide pool of reusable WebViews, each wrapped in a WebViewWrap that records its
 * last URL and whether a caller holds it. getWebVieWrap hands out a free wrapper, preferring one
 * whose URL matches, creates one if none is free, marks it in use and loads the URL. The caller
 * must pass the same wrapper back to recycle when done; recycle detaches the view, frees it, and
 * either keeps it or destroys it and drops it from the list. Both methods lock on the object, so a
 * wrapper is handed to only one caller between them.
 */
package com.xy.xframework.web

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import com.tencent.smtt.sdk.WebView
import com.xy.xframework.base.XBaseApplication
import com.xy.xframework.extensions.getSimpleName
import com.xy.xframework.lifecycle.ActivityManager
import java.util.Collections

object WebViewPool {

    private const val TAG = "WebViewPool"
    // 最多保留webView个数
    private const val MAX_SIZE = 3

    /**
     * New wrappers are added without any size check; MAX_SIZE is applied only when a wrapper is
     * recycled.
     */
    private val webViewPool: MutableList<WebViewWrap> = Collections.synchronizedList(ArrayList())

    /**
     * 获取缓存的WebView
     *
     * @param url      url
     * @param mContext Context
     * @return WebViewWrap
     */
    @Synchronized
    fun getWebVieWrap(url: String, mContext: Context?): WebViewWrap {
        var webVieWrap: WebViewWrap? = null
        var msg = ""
        // The first free wrapper is kept as a fallback, and a URL match replaces it and ends the
        // scan; with [A in use, B free at x, C free at y], a request for y gets C and a request
        // for z gets B.
        for (wv in webViewPool) {
            if (wv.inUse) {
                continue
            }
            // 取第一个没在使用中的webView
            if (webVieWrap == null) {
                webVieWrap = wv
            }
            if (wv.url == url) {
                Log.d(TAG, "getWebView from webViewPool url = $url")
                webVieWrap = wv
                break
            }
        }
        // 没有空闲的webView时新建并加入池中
        if (webVieWrap == null) {
            webVieWrap = WebViewWrap()
            msg = "getWebView from create url = $url"
            webViewPool.add(webVieWrap!!)
        } else {
            msg = "getWebView from webViewPool noUse url = $url"
        }
        Log.d(TAG, msg)
        // 优先使用MainActivity作为WebView的Context
        val act = ActivityManager.getActivity("MainActivity")
        // The Context only matters when a new WebView is built; an existing view keeps the Context
        // it was created with.
        val theContext: Context? = if (act != null) {
            act
        } else {
            mContext
        }
        webVieWrap.inUse = true
        webVieWrap.url = url
        // Each wrapper builds its WebView once, falling back to the application when neither an
        // activity nor mContext is available.
        webVieWrap.webView = webVieWrap.webView ?: WebView(theContext ?: XBaseApplication.getApplication())
        webVieWrap.webView?.loadUrl(url)
        return webVieWrap
    }

    /**
     * 回收WebView：改ViewWrap的inUse状态，必要时销毁并移出池
     *
     * @param mContext Context
     */
    @Synchronized
    fun recycle(webVieWrap: WebViewWrap, mContext: Context?) {
        try {
            for (wv in webViewPool) {
                if (webVieWrap == wv) {
                    wv.inUse = false
                    // 把WebView从他的parent中移除
                    val parent = wv.webView?.parent
                    val vParent = parent as? ViewGroup
                    if (vParent != null) {
                        // The view is blanked only when it has a ViewGroup parent; a view with no
                        // parent keeps its page.
                        wv.webView?.loadUrl("about:blank")
                        vParent.removeView(wv.webView)
                    }
                    Log.d(TAG, "recycle webViewPool url = ${wv.url}")
                    val theContext = wv.webView?.context
                    // The wrapper stays pooled only if the pool holds at most three entries and
                    // the view was not built on mContext or was built on MainActivity; with four
                    // entries, or a view built on mContext that is not MainActivity, it is
                    // destroyed.
                    if (webViewPool.size <= MAX_SIZE && (theContext != mContext || theContext?.getSimpleName() == "MainActivity")) {
                        break
                    }
                    wv.webView?.destroy()
                    // Removing during the for-each is followed at once by break, so iteration
                    // never continues over the changed list.
                    webViewPool.remove(wv)
                    Log.d(TAG, "recycle webViewPool destroy remove url = ${wv.url}")
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
