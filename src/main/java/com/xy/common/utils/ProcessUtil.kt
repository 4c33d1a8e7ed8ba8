/*
 * Finds the current process name through three sources in order and returns the first non-empty
 * answer. It tries Application.getProcessName from API 28, then the hidden
 * ActivityThread.currentProcessName by reflection, then the /proc/self/cmdline file.
 */
package com.xy.common.utils

import android.app.Application
import android.os.Build
import java.io.File

/**
 * 进程工具
 */
object ProcessUtil {

    /**
     * 当前进程名；先问系统，再读 /proc/self/cmdline
     */
    fun getCurrentProcessName(): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()?.takeIf { it.isNotEmpty() }?.let { return it }
        }
        try {
            // A reflection failure is only logged, so the file fallback still runs.
            val clazz = Class.forName("android.app.ActivityThread")
            val name = clazz.getDeclaredMethod("currentProcessName").invoke(null) as? String
            if (!name.isNullOrEmpty()) return name
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return try {
            // cmdline is NUL-padded, so NULs and whitespace are trimmed from both ends; a read
            // failure gives null.
            File("/proc/self/cmdline").readText().trim { it <= ' ' || it == '\u0000' }
        } catch (e: Exception) {
            null
        }
    }
}
