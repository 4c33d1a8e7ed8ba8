/*
 * Callback receiving a tag and optional throwable whenever an exception gets reported.
 */
package com.xy.rcdc.exception

interface CatchExceptionListener {
    fun throwException(exception_tag: String, exceptionReason: Throwable? = null)
}
