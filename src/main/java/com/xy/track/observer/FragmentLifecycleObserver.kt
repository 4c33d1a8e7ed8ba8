/*
 * Keeps four flags for one fragment. resumed comes from lifecycle callbacks once this is
 * registered as an observer; hidden, user visibility and the duration reset must be forwarded by
 * the fragment through onHiddenChanged, setUserVisibleHint and onCreateView. updateShown combines
 * them and sends an event only when the combined state flips. Each event carries the host activity
 * as previous page and a fixed page_level of 2, and is sent through the analysis module held in
 * XBaseConfig.
 */
package com.xy.track.observer

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.xy.common.base.XBaseConfig
import com.xy.common.ext.debugLog
import com.xy.track.TrackManager
import com.xy.track.ui.IActivityPoint
import com.xy.track.ui.IFragmentPoint
import org.json.JSONObject

/**
 * One instance per fragment. A fragment counts as shown while it is resumed, not hidden and visible
 * to the user: page_view is sent each time it becomes shown, page_out each time it stops being
 * shown, with the shown time of that span.
 */
class FragmentLifecycleObserver constructor(fragment: Fragment, page: String) : LifecycleObserver {
    //页面名称
    var page: String = page

    var fragment: Fragment = fragment
    /**
     * Set when the fragment becomes shown; page_out measures from it.
     */
    var startTime: Long = 0
    /**
     * Length in ms of the latest shown span; reset to 0 when the fragment becomes shown and in
     * onCreateView.
     */
    var viewDuration: Long = 0

    private var resumed = false
    private var hidden = false
    /**
     * Starts true, so a fragment that never receives setUserVisibleHint becomes shown on resume
     * alone.
     */
    private var userVisible = true
    /**
     * The last combined state; events fire only when it changes, so repeated calls with the same
     * inputs send nothing.
     */
    private var shown = false

    /**
     * Only resets the duration; it does not change the shown state and sends nothing.
     */
    fun onCreateView() {
        viewDuration = 0
    }

    fun onHiddenChanged(hidden: Boolean) {
        this.hidden = hidden
        updateShown()
    }

    fun setUserVisibleHint(isVisibleToUser: Boolean) {
        userVisible = isVisibleToUser
        updateShown()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        resumed = true
        updateShown()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        resumed = false
        updateShown()
    }

    private fun updateShown() {
        val nowShown = resumed && !hidden && userVisible
        if (nowShown == shown) return
        shown = nowShown
        if (nowShown) {
            startTime = System.currentTimeMillis()
            viewDuration = 0
            track("page_view")
        } else {
            // Because the duration was reset to 0 on showing, this holds just this span: shown at
            // 1000 ms and hidden at 4500 ms gives 3500.
            viewDuration += System.currentTimeMillis() - startTime
            track("page_out")
        }
    }

    private fun track(eventName: String) {
        // A fragment implementing IFragmentPoint supplies its own page code; others use their
        // simple class name.
        val pageCode = (fragment as? IFragmentPoint)?.pageCode ?: fragment.javaClass.simpleName
        val activity = fragment.activity
        // The previous page title is read from the host activity's intent extra xyPageTitle, and
        // is "" when there is none or no activity.
        val prevPage = activity?.intent?.getStringExtra("xyPageTitle") ?: ""
        val prevPageCode = (activity as? IActivityPoint)?.pageCode ?: activity?.javaClass?.simpleName ?: ""
        "$eventName page = $page, pageCode = $pageCode, prevPage = $prevPage, prevPageCode = $prevPageCode, pageLevel = 2, viewDuration = $viewDuration".debugLog("XTrack")
        val jsonObject = JSONObject()
        jsonObject.put("page", page)
        jsonObject.put("page_code", pageCode)
        jsonObject.put("page_level", 2)
        jsonObject.put("prev_page", prevPage)
        jsonObject.put("prev_page_code", prevPageCode)
        if (eventName == "page_view") {
            // page_view adds is_gps as "1" or "0", but only when an activity is attached; page_out
            // adds view_duration instead.
            activity?.let { jsonObject.put("is_gps", if (TrackManager.isGrantedLocation(it)) "1" else "0") }
        } else {
            jsonObject.put("view_duration", viewDuration)
        }
        // Nothing is sent while XBaseConfig holds no analysis module.
        XBaseConfig.anAnalysisModule?.track(eventName, jsonObject)
    }
}
