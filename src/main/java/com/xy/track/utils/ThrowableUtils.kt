package com.xy.track.utils

/**
 * 异常信息工具
 */
object ThrowableUtils {

    /**
     * The reason of a crash: the innermost cause's class and message, e.g.
     * "java.lang.IllegalStateException: boom".
     */
    fun getCrashReason(e: Throwable): String {
        var root = e
        while (root.cause != null && root.cause !== root) {
            root = root.cause!!
        }
        return root.toString()
    }

    /**
     * The full stack trace, causes included.
     */
    fun getFullStackTrace(e: Throwable): String {
        return e.stackTraceToString()
    }
}
