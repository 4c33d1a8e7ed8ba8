/*
 * Lap timer keyed by tag: beginMonitor stores the current time, continueMonitor logs the
 * milliseconds since the last mark and moves the mark to now, and endMonitor drops the slot.
 * Example: begin at 1000 and continue at 1250 logs 250 ms, then another continue at 1300 logs 50
 * ms.
 */
package com.xy.common.monitor

object WatchMonitor {

    private var timeDB: MutableMap<String, Long>? = LinkedHashMap()


    fun beginMonitor(tag: String?="All", key: String?) {
        if(key.isNullOrBlank()) return
        val endTime = System.currentTimeMillis()
        timeDB?.put(tag ?: "All", endTime)

        WatchLog.verbose("Monitor_$tag", "$key >>>>>>>>")
    }

    fun continueMonitor(tag: String?="All", key: String?) {
        if(key.isNullOrBlank()) return
        // Without an earlier begin for this tag, the start falls back to now, so the logged cost
        // is about 0 ms.
        val startTime = timeDB?.get(tag ?: "All") ?: System.currentTimeMillis()
        val endTime = System.currentTimeMillis()
        timeDB?.put(tag ?: "All", endTime)

        WatchLog.verbose("Monitor_$tag", "$key <<<<<<<< cost time:${endTime - startTime} ms")
    }

    fun endMonitor(tag: String?="All") {
        timeDB?.remove(tag ?: "All")
    }

}
