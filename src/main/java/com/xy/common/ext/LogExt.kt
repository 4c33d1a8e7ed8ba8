/*
 * Logging helpers that forward strings or throwables to WatchLog under a tag that defaults to
 * "XCommon". The file-level JvmName makes Java see them as static methods of XLogExt. All helpers
 * except releaseLog write only while XBaseConfig.isWatchLog is true. The receiver-less functions
 * and the LogExtKt object offer the same calls for code that does not use extension syntax.
 */
@file:JvmName("XLogExt")

package com.xy.common.ext

import com.xy.common.base.XBaseConfig
import com.xy.common.monitor.WatchLog

/**
 * 扩充日志接口 assert
 * @param tag
 */
fun String.assertLog(tag: String = "XCommon") {
    // The flag is read on each call, so switching it takes effect at once. The message string is
    // still built by the caller even when nothing is logged.
    if (XBaseConfig.isWatchLog) {
        WatchLog.assert_(tag, this)
    }
}

/**
 * 扩充日志接口 debug
 * @param tag
 */
fun String.debugLog(tag: String = "XCommon") {
    if (XBaseConfig.isWatchLog) {
        WatchLog.debug(tag, this)
    }
}

/**
 * 扩充日志接口 error
 * @param tag
 */
fun String.errorLog(tag: String = "XCommon") {
    if (XBaseConfig.isWatchLog) {
        WatchLog.error(tag, this)
    }
}

/**
 * 扩充日志接口 info
 * @param tag
 */
fun String.infoLog(tag: String = "XCommon") {
    if (XBaseConfig.isWatchLog) {
        WatchLog.info(tag, this)
    }
}

/**
 * 扩充日志接口 json
 * @param tag
 */
fun String.jsonLog(tag: String = "XCommon") {
    if (XBaseConfig.isWatchLog) {
        WatchLog.json(tag, this)
    }
}

/**
 * 上报正式服数据
 */
fun String.releaseLog(tag: String = "XCommon", isUpload: Boolean) {
    // Not gated by isWatchLog: it always logs at debug under a prefixed tag. For example, tag
    // "net" logs as "releaseLog_net", while the upload uses the plain "net".
    WatchLog.debug("releaseLog_$tag", this)
    if (isUpload) {
        // The ?. skips the upload when no uploadLog is configured.
        XBaseConfig.uploadLog?.upload(tag, this)
    }
}

/**
 * 扩充日志接口 uncaughtException
 * @param tag
 */
fun Throwable.uncaughtException(tag: String = "XCommon") {
    if (XBaseConfig.isWatchLog) {
        WatchLog.uncaughtException(tag, null, this)
    }
}

/**
 * 扩充日志接口 verbose
 * @param tag
 */
fun String.verboseLog(tag: String = "XCommon") {
    if (XBaseConfig.isWatchLog) {
        WatchLog.verbose(tag, this)
    }
}

/**
 * 扩充日志接口 warn
 * @param tag
 */
fun String.warnLog(tag: String = "XCommon") {
    if (XBaseConfig.isWatchLog) {
        WatchLog.warn(tag, this)
    }
}

/**
 * 扩充日志接口 xml
 * @param tag
 */
fun String.xmlLog(tag: String = "XCommon") {
    if (XBaseConfig.isWatchLog) {
        WatchLog.xml(tag, this)
    }
}

/**
 * 扩充日志接口 error
 * @param tag
 */
fun Throwable.errorLog(tag: String = "XCommon") {
    if (XBaseConfig.isWatchLog) {
        WatchLog.error(tag, null, this)
    }
}

/**
 * 不带接收者的写法：debugLog(msg, tag)
 */
@JvmName("debugLogMsg")
fun debugLog(msg: String?, tag: String = "XCommon") {
    if (XBaseConfig.isWatchLog) {
        WatchLog.debug(tag, msg)
    }
}

/**
 * The JvmName is needed because String.infoLog(tag) also compiles to infoLog(String, String) on
 * the JVM, and the two would clash without it.
 */
@JvmName("infoLogMsg")
fun infoLog(msg: String?, tag: String = "XCommon") {
    if (XBaseConfig.isWatchLog) {
        WatchLog.info(tag, msg)
    }
}

@JvmName("errorLogMsg")
fun errorLog(msg: String?, tag: String = "XCommon") {
    if (XBaseConfig.isWatchLog) {
        WatchLog.error(tag, msg)
    }
}

/**
 * Renamed because Throwable.errorLog(tag) has the same JVM signature, errorLog(Throwable, String).
 */
@JvmName("errorLogThrowable")
fun errorLog(throwable: Throwable?, tag: String = "XCommon") {
    // A null throwable is ignored, not logged.
    if (XBaseConfig.isWatchLog && throwable != null) {
        WatchLog.error(tag, null, throwable)
    }
}

/**
 * 以 LogExtKt.xxx(msg, tag) 调用的入口
 */
object LogExtKt {
    /**
     * The full package path is required: inside this object an unqualified debugLog(msg, tag)
     * would resolve to this member itself and recurse.
     */
    fun debugLog(msg: String?, tag: String = "XCommon") = com.xy.common.ext.debugLog(msg, tag)

    fun infoLog(msg: String?, tag: String = "XCommon") = com.xy.common.ext.infoLog(msg, tag)

    fun errorLog(msg: String?, tag: String = "XCommon") = com.xy.common.ext.errorLog(msg, tag)
}
