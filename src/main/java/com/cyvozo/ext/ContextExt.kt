/*
 * Context helpers that find this process's name to spot the main process, fake a tap at the screen
 * centre, and start coroutines that handle failure. The coroutine helpers use a FragmentActivity's
 * lifecycle scope when they can and a new main-thread scope otherwise, then pass the block to the
 * matching launchCatch variant.
 */
package com.cyvozo.ext

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.os.SystemClock
import android.view.MotionEvent

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.xy.xframework.extensions.mLastClickMills
import com.xy.xframework.extensions.quickClick
import com.xy.xframework.extensions.screenHeight
import com.xy.xframework.extensions.screenWidth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

fun Context.getCurrentProcessName(): String {
    try {
        val pid = Process.myPid()
        val manager = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Matches this pid against the running processes; a null list, no match or any exception
        // gives an empty name.
        val appProcesses = manager.runningAppProcesses ?: return ""
        for (processInfo in appProcesses) {
            if (processInfo.pid == pid) {
                return processInfo.processName
            }
        }
    } catch (e: Exception) {
        e.message
    }
    return ""
}

fun Context.isMainProcess(): Boolean {
    // The main process carries the package name, so an empty name from the lookup makes this
    // false.
    return getCurrentProcessName() == packageName
}

fun Activity?.performClick(ignoreTime: Int = 800) {
    this ?: return
    // Skipped when quickClick reports a tap within ignoreTime ms; the click time is stored after
    // dispatch so the next call is throttled.
    if (quickClick(ignoreTime)) return
    val motionEvent = MotionEvent.obtain(
        SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN,
        (screenWidth() / 2).toFloat(), (screenHeight() / 2).toFloat(), 0
    )
    //触发 按压操作， 按下时调用
    dispatchTouchEvent(motionEvent)

    val motionEvent2 = MotionEvent.obtain(motionEvent)
    motionEvent2.action = MotionEvent.ACTION_UP
    //触发 停止按压  释放时调用
    dispatchTouchEvent(motionEvent2)
    mLastClickMills = System.currentTimeMillis()
}

fun Context?.coroutineScope(): CoroutineScope {
    // A new scope is not tied to any lifecycle, so its coroutines are not cancelled with the
    // context.
    return (this as? FragmentActivity)?.lifecycleScope ?: CoroutineScope(Dispatchers.Main)
}

fun Context?.launchCatch(fail: (suspend CoroutineScope.(Throwable) -> Unit)? = null, block: suspend CoroutineScope.() -> Unit) {
    coroutineScope().launchCatch(fail = fail) {
        block()
    }
}

fun Context?.launchIOCatch(fail: (suspend CoroutineScope.(Throwable) -> Unit)? = null, block: suspend CoroutineScope.() -> Unit) {
    coroutineScope().launchIOCatch(fail = fail) {
        block()
    }
}

fun Context?.launchDefaultCatch(fail: (suspend CoroutineScope.(Throwable) -> Unit)? = null, block: suspend CoroutineScope.() -> Unit) {
    coroutineScope().launchDefaultCatch(fail = fail) {
        block()
    }
}
