/*
 * Marks the dialog shown in a shared flag, then replays a dismiss that was requested before
 * showing.
 */
package com.net.common.util

import com.cyvozo.ext.launchMainCatch
import com.xy.common.ext.debugLog
import kotlinx.coroutines.GlobalScope
import kotlin.jvm.internal.Ref

/**
 * 标记show
 */
class AnimShowAction(private val isShow:Ref.BooleanRef, private val isMiss:Ref.BooleanRef, private val missBlock:Ref.ObjectRef<(() -> Unit)?>) : () -> Unit {
    override fun invoke() {
        debugLog("anim XVirtualDialog show" , "@dynamicDataList")
        isShow.element = true
        // Replays only if a dismiss was flagged and its callback has not been cleared.
        if (isMiss.element && missBlock.element != null) {
            debugLog("anim XVirtualDialog show2" , "@dynamicDataList")
            GlobalScope.launchMainCatch {
                // The callback is read again inside the coroutine, so clearing it before the
                // coroutine runs makes this a no-op.
                missBlock.element?.invoke()
            }
        }
    }
}
