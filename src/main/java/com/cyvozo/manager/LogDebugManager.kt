/*
 * Gates tagged debug logging behind two flags that are both off by default, so pagDebug and
 * webpDebug print only after their flag is set to true.
 */
package com.cyvozo.manager

import com.xy.common.ext.debugLog

/**
 * -------------------------------------------------------------------
 *
 * Description : 针对日志调试打印功能
 *
 * -------------------------------------------------------------------
 */
object LogDebugManager {
    var debugPagView: Boolean = false
    var debugWebpView: Boolean = false

    fun pagDebug(s: String) {
        if (debugPagView) {
            s.run { debugLog(this, "@PagView") }
        }
    }

    fun webpDebug(s: String) {
        if (debugWebpView) {
            s.run { debugLog(this, "@WebpView") }
        }
    }
}
