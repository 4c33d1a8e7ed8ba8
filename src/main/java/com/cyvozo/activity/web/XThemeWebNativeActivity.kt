/*
 * Web activity that registers a tracking lifecycle observer in initView, reporting its class's
 * simple name as page code and a fixed label as page name.
 */
package com.cyvozo.activity.web

import com.xy.track.observer.ActivityLifecycleObserver
import com.xy.track.ui.IActivityPoint
import com.xy.xframework.web.WebBaseNativeActivity

open class XThemeWebNativeActivity : WebBaseNativeActivity(), IActivityPoint {
    override fun initView() {
        lifecycle.addObserver(ActivityLifecycleObserver(this, getPageName()))
    }
    override fun getPageCode(): String {
        return javaClass.simpleName
    }
    override fun getPageName(): String {
        return "原生网页"
    }
}
