/*
 * Sends a toast to ViewToast's activity overlay, using this context when it is an Activity and
 * otherwise the current activity.
 */
package com.net.petbetu.utils

import android.app.Activity
import android.content.Context
import com.xy.xframework.lifecycle.ActivityManager

fun Context?.showToast(text: String?, callBack: (() -> Unit)? = null) {
    if (this is Activity) {
        ViewToast.show(this, text, callBack)
    } else {
        ViewToast.show(ActivityManager.getCurrentActivity(), text, callBack)
    }
}

/**
 * The extension and this function would compile to the same static JVM signature, so this one gets
 * a distinct JVM name.
 */
@JvmName("showToastOf") fun showToast(context: Context?, text: String?, callBack: (() -> Unit)? = null) = context.showToast(text, callBack)
