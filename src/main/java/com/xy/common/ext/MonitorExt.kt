/*
 * Receiver-style shortcuts for timing, where the string is the key printed in the log and the tag
 * names the timer slot. Each call does nothing when XBaseConfig.isWatchMonitor is off or the key
 * is null or blank, and otherwise forwards to WatchMonitor. endMonitor uses the key only for that
 * check. The key-first top-level forms just delegate to these.
 */
package com.xy.common.ext

import com.xy.common.base.XBaseConfig
import com.xy.common.monitor.WatchMonitor

fun String?.beginMonitor(tag: String = "All") {
    if (!XBaseConfig.isWatchMonitor) return
    if (this.isNullOrBlank()) return
    WatchMonitor.beginMonitor(tag, this)
}

fun String?.continueMonitor(tag: String = "All") {
    if (!XBaseConfig.isWatchMonitor) return
    if (this.isNullOrBlank()) return
    WatchMonitor.continueMonitor(tag, this)
}

fun String?.endMonitor(tag: String = "All") {
    if (!XBaseConfig.isWatchMonitor) return
    if (this.isNullOrBlank()) return
    WatchMonitor.endMonitor(tag)
}

/**
 * 不带接收者的写法：beginMonitor(key, tag) / continueMonitor(key, tag) / endMonitor(key, tag)
 */
@JvmName("beginMonitorKey")
fun beginMonitor(key: String?, tag: String) = key.beginMonitor(tag)

@JvmName("continueMonitorKey")
fun continueMonitor(key: String?, tag: String) = key.continueMonitor(tag)

@JvmName("endMonitorKey")
fun endMonitor(key: String?, tag: String) = key.endMonitor(tag)
