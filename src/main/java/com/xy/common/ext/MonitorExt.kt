package com.xy.common.ext

import com.xy.common.base.XBaseConfig
import com.xy.common.monitor.WatchMonitor

fun String?.beginMonitor(tag: String = "All") {
    // No-op while watch monitoring is off or the key is null or blank.
    if (!XBaseConfig.isWatchMonitor()) return
    if (this.isNullOrBlank()) return
    WatchMonitor.beginMonitor(tag, this)
}

fun String?.continueMonitor(tag: String = "All") {
    if (!XBaseConfig.isWatchMonitor()) return
    if (this.isNullOrBlank()) return
    WatchMonitor.continueMonitor(tag, this)
}

fun String?.endMonitor(tag: String = "All") {
    if (!XBaseConfig.isWatchMonitor()) return
    if (this.isNullOrBlank()) return
    // The receiver only gates this call; the timing mark is reset by tag alone.
    WatchMonitor.endMonitor(tag)
}
