package com.cyvozo.bean

/**
 * A log upload task from uploadCheck: its id and the time range (millis) of logs to pack.
 */
class LogReportBean {
    var id: Long? = null
    var startTime: Long? = null
    var endTime: Long? = null
}
