/*
 * Finishes the current activity unless there is none or it is MainActivity, which stays open.
 */
package com.net.common.manager

import com.net.common.ui.main.MainActivity
import com.xy.xframework.lifecycle.ActivityManager

internal fun receiveFinishActivity() {
    val activity = ActivityManager.currentActivity
    if (activity != null && activity !is MainActivity) {
        activity.finish()
    }
}
