package com.xy.track.utils

import android.app.Application

/**
 * 崩溃捕获：uncaught exceptions reach the callback with their full stack trace, then go on to the
 * handler that was installed before.
 */
object CrashUtils {

    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    @Synchronized
    fun init(application: Application, onCrash: (error: Throwable, fullStackTrace: String) -> Unit) {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // A second init keeps the first saved handler, so the chain does not call itself.
        if (defaultHandler == null) defaultHandler = previous
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            try {
                onCrash(error, ThrowableUtils.getFullStackTrace(error))
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            defaultHandler?.uncaughtException(thread, error)
        }
    }
}
