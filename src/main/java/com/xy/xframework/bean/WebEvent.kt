/*
 * Carries event data, an event id, tracking data and a web view id alongside weak references to a
 * host activity and an optional fragment, so holding the event does not keep either alive.
 */
package com.xy.xframework.bean

import androidx.fragment.app.FragmentActivity

import com.xy.xframework.web.WebBaseFragment

import java.lang.ref.WeakReference

class WebEvent(activity: FragmentActivity?, fragment: WebBaseFragment?= null) {
    private var activityReference: WeakReference<FragmentActivity>? = WeakReference(activity)
    private var fragmentReference: WeakReference<WebBaseFragment>? = WeakReference(fragment)

    val webActivity: FragmentActivity? get() = activityReference?.get()
    val webFragment: WebBaseFragment? get() = fragmentReference?.get()

    var mData: String? = null
    var mEventId: String? = null
    var trackData: String? = null
    var webViewUuid:String? = null
}
