package com.net.common.ext

import com.xy.common.ext.beginMonitor as xyBeginMonitor

/**
 * Monitoring is recorded under the fixed tag "XApp".
 */
fun String?.beginMonitor() {
    this.xyBeginMonitor("XApp")
}

fun String?.endMonitor() {
    this.xyBeginMonitor("XApp")
}
