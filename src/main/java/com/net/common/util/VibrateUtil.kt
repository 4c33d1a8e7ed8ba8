/*
 * Vibrates the device once. It returns early when there is no vibrator service or hardware, picks
 * a duration and uses the API that fits the OS level.
 */
package com.net.common.util

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * 震动
 */
object VibrateUtil {
    private const val DEFAULT_MILLIS = 50L

    /** 震动 millis 毫秒，null 或非正数时用默认时长 */
    fun vibrate(context: Context, millis: Long?) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (!vibrator.hasVibrator()) return
        // Null, 0 or -5 become 50 ms, and 120 stays 120 ms.
        val duration = millis?.takeIf { it > 0 } ?: DEFAULT_MILLIS
        try {
            // On API 26 and above, VibrationEffect is used. Older systems use the deprecated long
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(duration)
            }
        } catch (e: Exception) {
            // Any exception from the system call is printed and swallowed, so callers never see a
            // failure.
            e.printStackTrace()
        }
    }
}
