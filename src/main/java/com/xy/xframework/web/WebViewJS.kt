/*
 * Its @JavascriptInterface methods are called by a web page. postMessage wraps the page's event in
 * a WebEvent tagged with this page's uuid and returns the application's answer. webBridge relays a
 * parsed message over the LiveEventBus "WebBridge" channel. The other methods only post requests
 * onto the shared WebViewUIChangeEvent. The Activity and Fragment are held weakly, so an event may
 * carry null once either has been collected.
 */
package com.xy.xframework.web

import android.content.pm.PackageManager
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xy.common.ext.debugLog
import com.xy.xframework.base.XBaseApplication
import com.xy.xframework.bean.WebEvent
import java.lang.ref.WeakReference

/**
 * 注入网页的 JS 对象（jsObj）：页面事件交给 [XBaseApplication.webEvent]，UI 事件发到 [WebViewUIChangeEvent]
 */
class WebViewJS(
    activity: FragmentActivity?,
    fragment: WebBaseFragment?,
    val uuid: String?,
    val uiChangeEvent: WebViewUIChangeEvent
) {
    private val activityReference = WeakReference(activity)
    private val fragmentReference = WeakReference(fragment)

    /**
     * 网页事件，返回值原样交给网页
     */
    @JavascriptInterface
    fun postMessage(eventId: String?, data: String?): String? {
        // The two-argument form sends no trackData.
        return postMessage(eventId, data, null)
    }

    @JavascriptInterface
    fun postMessage(eventId: String?, data: String?, trackData: String?): String? {
        "网页uuid = $uuid , eventId = $eventId , data = $data".debugLog("XFramework")
        // Without an XBaseApplication instance the event is dropped and the page receives null.
        val application = XBaseApplication.application as? XBaseApplication ?: return null
        val event = WebEvent(activityReference.get(), fragmentReference.get()).apply {
            mEventId = eventId
            mData = data
            this.trackData = trackData
            webViewUuid = uuid
        }
        // Any Exception from webEvent is printed, and the page gets null instead of an error.
        return try {
            application.webEvent(event)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 重新加载，url 为空时刷新当前页
     */
    @JavascriptInterface
    fun reloadH5(url: String?) {
        // Null, empty, or blank text such as "  " posts null.
        uiChangeEvent.reloadH5Event.postValue(url?.takeIf { it.isNotBlank() })
    }

    @JavascriptInterface
    fun goBack() {
        uiChangeEvent.goBackEvent.postValue(true)
    }

    /**
     * 1 拦截物理返回键，其它放开
     */
    @JavascriptInterface
    fun interceptBack(intercept: Int) {
        uiChangeEvent.interceptBackEvent.postValue(intercept)
    }

    @JavascriptInterface
    fun closeWeb() {
        uiChangeEvent.closeWeb.postValue(true)
    }

    @JavascriptInterface
    fun secondaryPage(url: String?, title: String?) {
        // Either entry may be null, and the map is posted as given.
        uiChangeEvent.secondaryPage.postValue(mapOf("url" to url, "title" to title))
    }

    /**
     * 网页间通讯，参数为 [WebBridge] 的 JSON
     */
    @JavascriptInterface
    fun webBridge(json: String?) {
        // If parsing throws or yields null, nothing is posted.
        val bridge = try {
            JSON.parseObject(json, WebBridge::class.java)
        } catch (e: Exception) {
            null
        } ?: return
        // The sender's uuid overwrites any fromWebUUID the page supplied, so receivers see which
        // page sent the message.
        bridge.fromWebUUID = uuid
        LiveEventBus.get("WebBridge", WebBridge::class.java).post(bridge)
    }

    @JavascriptInterface
    fun isWeChatInstalled(): Boolean {
        // Falls back to the application context once the Activity is gone. Only
        // NameNotFoundException means false.
        val context = activityReference.get() ?: XBaseApplication.application
        return try {
            context.packageManager.getPackageInfo("com.tencent.mm", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
