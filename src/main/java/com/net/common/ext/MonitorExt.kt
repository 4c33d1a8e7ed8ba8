/*
 * Forwards begin and end monitor calls for a string key to the xy helpers, both under the fixed
 * tag "XApp".
 */
package com.net.common.ext

import com.xy.common.ext.beginMonitor as xyBeginMonitor
import com.xy.common.ext.endMonitor as xyEndMonitor

fun String?.beginMonitor() {
    this.xyBeginMonitor("XApp")
}

fun String?.endMonitor() {
    this.xyEndMonitor("XApp")
}
