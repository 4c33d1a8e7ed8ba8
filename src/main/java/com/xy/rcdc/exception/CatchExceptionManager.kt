/*
 * Singleton that prints each reported throwable and forwards it, tagged "RECALL", to a single
 * registered listener.
 */
package com.xy.rcdc.exception

object CatchExceptionManager {

    private var mCatchExceptionListener: CatchExceptionListener? = null

    /**
     * Replaces any earlier listener, so only the most recent one receives reports.
     */
    fun setCatchExceptionListener(catchExceptionListener: CatchExceptionListener) {
        this.mCatchExceptionListener = catchExceptionListener
    }

    fun throwException(exception_reason: Throwable) {
        exception_reason.printStackTrace()
        // Without a registered listener, only the stack trace is printed.
        mCatchExceptionListener?.throwException("RECALL", exception_reason)
    }
}
