// Stand-in for the Cocos game template's SDK wrapper (not served on Maven Central): tracks the host
// activity's lifecycle for the (absent) engine SDKs; nothing else to forward.
package com.net.qavideo.cocos

import android.app.Activity
import java.lang.ref.WeakReference

class SDKWrapper private constructor() {

    private var activityRef: WeakReference<Activity>? = null

    val activity: Activity?
        get() = activityRef?.get()

    fun init(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    fun onResume() {}

    fun onPause() {}

    fun onBackPressed() {}

    fun onDestroy() {
        activityRef = null
    }

    companion object {
        private val instance = SDKWrapper()

        @JvmStatic
        fun getInstance(): SDKWrapper = instance
    }
}
