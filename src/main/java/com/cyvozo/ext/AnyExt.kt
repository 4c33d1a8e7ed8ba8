/*
 * Small helpers on any value: running a block with exceptions caught, comparing values by their
 * JSON text, reaching declared fields and methods by reflection, logging the call stack, and tying
 * a banner's auto-scroll to a lifecycle. Caught failures are printed and returned as an exception,
 * null or false instead of being thrown.
 */
package com.cyvozo.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.cyvozo.manager.LogDebugManager
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString
import com.zhpan.bannerview.BannerViewPager

import java.lang.reflect.Field
import java.lang.reflect.Method

/** 高阶函数 捕获执行异常 */
inline fun Any?.catchBlock(block: () -> Unit): Exception? {
    // Returns null when the block finishes and the caught exception otherwise, so a null result
    // means success.
    return try {
        block()
        null
    } catch (e: Exception) {
        e.printStackTrace()
        e
    }
}

fun Any?.jsonEqual(other: Any? = null): Boolean {
    return try {
        this.toJsonString() == other?.toJsonString()
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

fun Any.getReflexField(name: String): Field? {
    return try {
        // getDeclaredField looks only at the runtime class itself, so a field declared in a
        // superclass throws and yields null.
        this.javaClass
            .getDeclaredField(name)?.apply {
                isAccessible = true
            }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun Any.getReflexMethod(name: String, vararg array: Class<*>): Method? {
    return try {
        this.javaClass
            .getDeclaredMethod(name, *array)?.apply {
                isAccessible = true
            }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/** 打印调用栈 */
fun String.printStackTrace() {
    val stackTrace = Thread.currentThread().stackTrace
    val sb = java.lang.StringBuilder()
    stackTrace.forEach { stack ->
        sb.append(stack.toString()).append("\n")
    }
    debugLog(sb.toString(), this)
}

fun BannerViewPager<*>.bindLifecycleLoop(lifecycle: Lifecycle) {
    // When the lifecycle is already resumed, the loop starts at once and no observer is
    // registered.
    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
        startLoop()
        LogDebugManager.pagDebug("currentState = RESUMED ${hashCode()}")
    } else {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    startLoop()
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    stopLoop()
                }
                LogDebugManager.pagDebug("currentState => ${event.name} ${hashCode()}")
            }
        })
    }
}
