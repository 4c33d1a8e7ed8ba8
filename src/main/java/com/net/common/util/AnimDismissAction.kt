/*
 * Clears the shared dismiss callback, so a later show finds no pending dismiss to replay.
 */
package com.net.common.util

import com.xy.common.ext.debugLog
import kotlin.jvm.internal.Ref

/**
 * 标记dismiss
 */
class AnimDismissAction(private val missBlock:Ref.ObjectRef<(() -> Unit)?>) : () -> Unit {
    override fun invoke() {
        missBlock.element = null
        debugLog("anim XVirtualDialog dismiss" , "@dynamicDataList")
    }
}
