/*
 * Collects web addresses into a stored map keyed by URL, then, after a delay, loads the pending
 * ones in turn inside a hidden web fragment. handleData merges a bean's URL list into
 * XThemeDataStoreManager.webPreload. preLoadWebView picks the entries not yet marked loaded and
 * schedules preWebView on the main thread. preWebView hosts one WebBaseFragment and steps through
 * the list from its page callbacks, setting isLoaded in the store for each page that finishes.
 */
package com.cyvozo.manager

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.zalrotia.xtheme.R
import com.tencent.smtt.sdk.WebView
import com.cyvozo.bean.XThemePreloadResourcesBean
import com.cyvozo.bean.XThemeWebPreload
import com.cyvozo.ext.getRouterParams
import com.cyvozo.store.XThemeDataStoreManager
import com.xy.common.ext.debugLog
import com.xy.xframework.web.WebBaseFragment
import com.xy.xframework.web.WebCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Describe：预加载网页
 */
class XThemePreloadWeb {

    fun handleData(bean: XThemePreloadResourcesBean) {
        // A null or empty list returns before the store is read or written.
        if (bean.webUrlList.isNullOrEmpty()){
            return
        }
        val webUrlList = bean.webUrlList!!
        // The map is read once, filled in the loop and assigned back to the store after it.
        val webPreload = XThemeDataStoreManager.webPreload
        webUrlList.forEach {
            if (!it.isNullOrEmpty()) {
                debugLog("预加载网址 url = $it","preWebView")
                // For router-scheme links only the "url" router parameter is kept, as both key and
                // load target; a link without one is dropped.
                if (it.startsWith(XThemeManger.routerScheme)) {
                    val routerParams = getRouterParams(it)
                    val routerUrl = routerParams["url"]
                    if (!routerUrl.isNullOrEmpty()) {
                        debugLog("预加载网址解析后 url = $routerUrl","preWebView")
                        val preload = webPreload[routerUrl]
                        // Existing entries are left as they are, so a repeated URL keeps its first
                        // delayTime and its isLoaded flag.
                        if (preload == null) {
                            val routerPreload = XThemeWebPreload()
                            routerPreload.url = routerParams["url"]
                            // A missing delayLoadTime falls back to 5 seconds.
                            routerPreload.delayTime = bean.delayLoadTime ?: 5
                            webPreload[routerUrl] = routerPreload
                        }
                    }
                } else {
                    if (webPreload[it] == null){
                        val webPreload2 = XThemeWebPreload()
                        webPreload2.url = it
                        webPreload2.delayTime = bean.delayLoadTime ?: 5
                        webPreload[it] = webPreload2
                    }
                }
            }
        }
        XThemeDataStoreManager.webPreload = webPreload
    }

    /**
     * 加载网页
     */
    fun preLoadWebView(activity:FragmentActivity){
        try {
            val webPreload = XThemeDataStoreManager.webPreload
            if (webPreload.isEmpty()){
                return
            }
            // Entries already marked loaded are skipped, so each call only handles URLs that have
            // not finished yet; the order follows the map's iteration.
            val webPreloadList = webPreload.mapNotNull {
                val xThemeWebPreload = it.value
                if (!xThemeWebPreload.isLoaded) {
                    xThemeWebPreload
                } else {
                    null
                }
            }
            if (webPreloadList.isNotEmpty()){
                CoroutineScope(Dispatchers.Main).launch {
                    // Only the first pending entry's delay is used for the whole batch: a
                    // delayTime of 5 waits 5 * 1000 = 5000 ms.
                    delay(webPreloadList[0].delayTime.toLong()*1000)
                    try {
                        preWebView(activity, webPreloadList)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * 预加载网页
     */
    private fun preWebView(
        activity: FragmentActivity,
        webPreloadList: List<XThemeWebPreload>? = null
    ) {
        if (webPreloadList.isNullOrEmpty()) {
            return
        }
        // The activity can be destroyed during the delay, so nothing is attached then.
        if (activity.isDestroyed) {
            return
        }
        // Shared by both callbacks below as the index of the URL the WebView is currently loading.
        var currentLoadPosition = 0
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // A container left by an earlier call is reused and emptied rather than added twice.
        var payFrameLayout = content.findViewById<FrameLayout>(R.id.preWebView)
        if (payFrameLayout == null) {
            payFrameLayout = FrameLayout(activity)
            payFrameLayout.id = R.id.preWebView
            // Added at 1 by 1 pixels, so the pages load while barely taking any space in the
            // content view.
            content.addView(payFrameLayout, 1, 1)
        } else {
            payFrameLayout.removeAllViews()
        }
        val webFragment = WebBaseFragment()
        webFragment.setWebCallback(object : WebCallback {
            override fun onPageFinished(p0: WebView?, p1: String?) {
                // Marks the finished URL loaded by looking it up by url in a fresh read of the
                // store and saving the map again.
                if (currentLoadPosition < webPreloadList.size) {
                    val preload = XThemeDataStoreManager.webPreload
                    val webPreload = webPreloadList[currentLoadPosition]
                    debugLog("加载完成 currentLoadPosition = $currentLoadPosition , url = ${webPreload.url}","preWebView")
                    val webPreload1 = preload[webPreload.url]
                    webPreload1?.isLoaded = true
                    XThemeDataStoreManager.webPreload = preload
                }
                currentLoadPosition += 1
                // The next URL goes into the same WebView, so the pages load one at a time, in
                // list order.
                if (currentLoadPosition < webPreloadList.size) {
                    val webPreload = webPreloadList[currentLoadPosition]
                    debugLog("开始加载 currentLoadPosition = $currentLoadPosition , url = ${webPreload.url}","preWebView")
                    p0?.loadUrl(webPreload.url)
                } else {
                    debugLog("全部加载完成","preWebView")
                    payFrameLayout.removeAllViews()
                }
            }

            // A failed page is skipped without being marked loaded, so a later preLoadWebView call
            // picks it up again.
            override fun onReceivedError(p0: WebView?, p1: Int, p2: String?, p3: String?) {
                debugLog("加载失败 : currentLoadPosition = $currentLoadPosition , p2 = $p2,p3 = $p3","preWebView")
                currentLoadPosition += 1
                if (currentLoadPosition < webPreloadList.size) {
                    val webPreload = webPreloadList[currentLoadPosition]
                    debugLog("开始加载 currentLoadPosition = $currentLoadPosition , url = ${webPreload.url}","preWebView")
                    p0?.loadUrl(webPreload.url)
                } else {
                    debugLog("全部加载完成","preWebView")
                    payFrameLayout.removeAllViews()
                }
            }

            override fun initView(webView: WebView) {
                webView.setBackgroundColor(Color.TRANSPARENT)
            }
        })
        // Only the first URL goes through the fragment's "url" argument; the callbacks load the
        // rest.
        val webPreload = webPreloadList[currentLoadPosition]
        debugLog("开始加载 currentLoadPosition = $currentLoadPosition , url = ${webPreload.url}","preWebView")
        val bundle = Bundle()
        bundle.putString("url", webPreload.url)
        webFragment.arguments = bundle
        // commitAllowingStateLoss lets the transaction run even after the activity has saved its
        // state.
        activity.supportFragmentManager.beginTransaction().replace(R.id.preWebView, webFragment).commitAllowingStateLoss()
    }
}
