/*
 * Casts the activity to MBBaseActivity, which must hold, then calls refreshData.
 */
package com.net.common.manager

import android.app.Activity

import com.net.common.base.MBBaseActivity

private suspend  fun refreshActivityData(currentActivity: Activity) {
    (currentActivity as MBBaseActivity<*, *>).refreshData()
}
