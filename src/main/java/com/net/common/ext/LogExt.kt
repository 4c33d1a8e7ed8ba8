package com.net.common.ext

import com.xy.common.ext.debugLog as xyDebugLog
import com.xy.common.ext.errorLog as xyErrorLog
import com.xy.common.ext.infoLog as xyInfoLog
import com.xy.common.ext.releaseLog as xyReleaseLog

/**
 * Every wrapper logs under the fixed tag "XApp". A null receiver logs nothing.
 */
fun String?.releaseLog(isUpload: Boolean) {
    this?.xyReleaseLog("XApp", isUpload)
}

fun String?.debugLog() {
    this?.xyDebugLog("XApp")
}

/** The same, called with the message as the argument: debugLog(msg). */
@JvmName("debugLogOf") fun debugLog(msg: String?) = msg.debugLog()

fun String?.infoLog() {
    this?.xyInfoLog("XApp")
}

fun String?.errorLog() {
    this?.xyErrorLog("XApp")
}

fun Throwable?.errorLog() {
    this?.xyErrorLog("XApp")
}

fun Exception?.errorLog() {
    this?.xyErrorLog("XApp")
}
