/*
 * Suspends the caller, polling a shared shown flag every 500 ms.
 */
package com.net.common.util

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.xy.xframework.extensions.getSimpleName
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

/**
 * 每500毫秒轮询一次，等待弹窗标记为显示
 */
suspend fun waitUntilShown(isShow:Ref.BooleanRef, act: Activity): Int {
    // There is no timeout: this loops until the flag is set or the coroutine is cancelled.
    while (!isShow.element) {
        // act must be an AppCompatActivity, or this cast throws.
        DynamicDataListUtils.log("XVirtualDialog !isShow ${(act as AppCompatActivity).lifecycle.currentState} ${act.getSimpleName()}")
        delay(500)
    }
    return 1
}
