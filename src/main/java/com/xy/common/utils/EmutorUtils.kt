/*
 * Reports an emulator when any build-property heuristic matches or any listed emulator device file
 * exists; one match is enough.
 */
package com.xy.common.utils

import android.content.Context
import android.os.Build
import java.io.File

/**
 * 模拟器检测
 */
object EmutorUtils {

    fun isEmulator(context: Context): Boolean {
        val fingerprint = Build.FINGERPRINT ?: ""
        val model = Build.MODEL ?: ""
        // && binds tighter than ||, so test-keys counts only when the fingerprint also contains
        // sdk.
        val byBuild = fingerprint.startsWith("generic") || fingerprint.contains("vbox") ||
                fingerprint.contains("test-keys") && fingerprint.contains("sdk") ||
                model.contains("google_sdk") || model.contains("Emulator") ||
                model.contains("Android SDK built for x86") ||
                Build.MANUFACTURER.contains("Genymotion") ||
                Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu" ||
                Build.PRODUCT == "sdk" || Build.PRODUCT == "google_sdk" ||
                (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
        // The files are checked even when the build properties already matched, because both
        // values are computed before the final or.
        val byFiles = arrayOf("/dev/socket/qemud", "/dev/qemu_pipe", "/system/bin/nox-prop", "/system/bin/ldinit")
            .any { File(it).exists() }
        return byBuild || byFiles
    }
}
