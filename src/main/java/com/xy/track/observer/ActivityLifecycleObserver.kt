/*
 * Tracks a single activity as a page, using lifecycle callbacks registered through the annotated
 * methods. On create it sends "page_view" with the page name, its class code, the previous
 * activity's name and code, a location permission flag, and any fields from the "pageViewExtend"
 * intent extra. On destroy it sends "page_out" with the same page fields plus the total visible
 * time. onResume and onPause bracket each visible stretch and add it to viewDuration, so the total
 * covers every resume–pause pair.
 */
package com.xy.track.observer

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.alibaba.fastjson.JSON
import com.xy.common.base.XBaseConfig
import com.xy.common.ext.debugLog
import com.xy.track.TrackManager
import com.xy.track.ui.IActivityPoint
import com.xy.xframework.lifecycle.ActivityManager
import org.json.JSONObject

class ActivityLifecycleObserver constructor(activity: Activity, page: String) : LifecycleObserver {
    //页面名称
    var page: String = page
    //页面类名
    var pageCode: String = ""
    //来源页面名称
    var prevPage: String = ""
    //来源页面类名
    var prevPageCode: String = ""

    var activity: Activity = activity
    var startTime: Long = 0
    var viewDuration: Long = 0

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        try {
            val lastTwo = ActivityManager.lastTwo
            // Uses the previous activity's IActivityPoint.pageCode when it has one, otherwise its
            // simple class name, or an empty string when there is no previous activity.
            prevPageCode = if (lastTwo is IActivityPoint) lastTwo.pageCode else lastTwo?.javaClass?.simpleName ?: ""
            // Reads the previous page name from the "xyPageTitle" extra, which this observer
            // writes for each tracked page.
            prevPage = lastTwo?.intent?.getStringExtra("xyPageTitle") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Storing the name in the intent lets the next page, and TrackManager.appCrash, read it as
        // the previous or current page name.
        activity.intent.putExtra("xyPageTitle", page)
        pageCode = if (activity is IActivityPoint) (activity as IActivityPoint).pageCode else activity.javaClass.simpleName

        debugLog("page = $page, pageCode = $pageCode, prevPage = $prevPage, prevPageCode = $prevPageCode, pageLevel = 1", "XTrack")
        val jsonObject = JSONObject()
        jsonObject.put("page", page)
        jsonObject.put("page_code", pageCode)
        jsonObject.put("page_level", 1)
        jsonObject.put("prev_page", prevPage)
        jsonObject.put("prev_page_code", prevPageCode)
        // "1" only when both coarse and fine location are granted.
        jsonObject.put("is_gps", if (TrackManager.isGrantedLocation(activity)) "1" else "0")
        try {
            activity.intent.getStringExtra("pageViewExtend")
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        // Each top-level key overwrites a field of the same name set above; for
                        // example, a "page" key replaces the page name. A parse error is caught
                        // and page_view is still sent without the extra fields.
                        JSON.parseObject(it)
                                ?.entries
                                ?.forEach {
                                    jsonObject.put(it.key, it.value)
                                }
                    }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        XBaseConfig.anAnalysisModule?.track("page_view", jsonObject)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        startTime = System.currentTimeMillis()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // For example, resume at 1_000, pause at 4_000, resume at 10_000 and pause at 12_000 give
        // 5_000 ms in total.
        viewDuration += System.currentTimeMillis() - startTime
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        debugLog("page = $page, pageCode = $pageCode, prevPage = $prevPage, prevPageCode = $prevPageCode, pageLevel = 1 , viewDuration = $viewDuration", "XTrack")
        val jsonObject = JSONObject()
        jsonObject.put("page", page)
        jsonObject.put("page_code", pageCode)
        jsonObject.put("page_level", 1)
        jsonObject.put("prev_page", prevPage)
        jsonObject.put("prev_page_code", prevPageCode)
        // In milliseconds, unlike app_duration in TrackManager.
        jsonObject.put("view_duration", viewDuration)
        XBaseConfig.anAnalysisModule?.track("page_out", jsonObject)
    }
}
