/*
 * Small helpers: the simple class name of any object, drawable-to-bitmap conversion, and the
 * current process name.
 */
package com.xy.xframework.extensions

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Process
import com.xy.common.utils.ProcessUtil

/**
 * 类名（simpleName）
 */
val Any.simpleName: String
    get() = this::class.java.simpleName

/**
 * Drawable 转 Bitmap
 */
fun Drawable.toBitmap(): Bitmap {
    // A BitmapDrawable hands back its own bitmap, not a copy.
    if (this is BitmapDrawable && bitmap != null) return bitmap
    // Drawables without an intrinsic size report -1, e.g. ColorDrawable, so 1 is used instead;
    // createBitmap rejects sizes of zero or less.
    val width = if (intrinsicWidth > 0) intrinsicWidth else 1
    val height = if (intrinsicHeight > 0) intrinsicHeight else 1
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}

/**
 * 当前进程名
 */
fun getCurrentProcessName(context: Context?): String? {
    val pid = Process.myPid()
    val am = context?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    // Falls back to ProcessUtil when the context is null or no running process matches this pid.
    am?.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName?.let { return it }
    return ProcessUtil.getCurrentProcessName()
}
