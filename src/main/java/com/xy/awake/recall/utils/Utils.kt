/*
 * Assorted helpers for the recall UI and reporting: dp, px and sp conversions based on display
 * density, app version and meta-data lookups, a permission status flag, screen size in dp,
 * foreground and touch checks, and a SHA1 fingerprint of the signing certificate. The methods do
 * not call each other except for the screen-size getters. Those getters share screenWidth and
 * screenHeight, which the first call to each fills and every later call reuses.
 */
package com.xy.awake.recall.utils

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.xy.rcdc.exception.CatchExceptionManager
import java.security.MessageDigest
import java.util.Locale

object Utils {

    /**
     * Mirrors DeviceUtil's check, but swallows reflection exceptions silently and returns false.
     */
    private fun checkPermission(context: Context, permission: String): Boolean {
        var result = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                val clazz = Class.forName("android.content.Context")
                val method = clazz.getMethod("checkSelfPermission", String::class.java)
                val rest = method.invoke(context, permission) as Int
                if (rest == PackageManager.PERMISSION_GRANTED) result = true
            } catch (e: Exception) {
            }
        } else if (context.packageManager.checkPermission(permission, context.packageName) == PackageManager.PERMISSION_GRANTED) {
            result = true
        }
        return result
    }

    /**
     * ------------------------------------------ dpi 转换 -----------------------------------------
     */

    fun Float.dpToPx(context: Context): Float {
        // The added 0.5 rounds to the nearest value once converted to Int. This Float version
        // keeps it, so 10f at density 2 gives 20.5f.
        val scale = context.resources.displayMetrics.density
        return this * scale + 0.5f
    }

    fun Int.dpToPx(context: Context): Int {
        val scale = context.resources.displayMetrics.density
        return (this * scale + 0.5f).toInt()
    }

    fun Float.px2dp(context: Context): Float {
        val scale = context.resources.displayMetrics.density
        // For example, 30f px at density 3 gives 10.5f.
        return this / scale + 0.5f
    }

    fun Int.px2dp(context: Context): Int {
        val scale = context.resources.displayMetrics.density
        // For example, 31 px at density 2 gives 15.5 + 0.5 = 16.
        return (this / scale + 0.5f).toInt()
    }

    fun Float.spToPx(context: Context): Int {
        // scaledDensity includes the user's font scale, unlike density.
        val scale = context.resources.displayMetrics.scaledDensity
        return (this * scale + 0.5f).toInt()
    }

    /**
     * ------------------------------------------ 手机独物 -----------------------------------------
     */

    /**
     * 获取App版本号
     *
     * @param context 上下文
     * @return 返回App版本号
     */
    fun getAppVersion(context: Context): String {
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // Removes "-dev" wherever it appears, so "1.2.0-dev" becomes "1.2.0". A missing
            // package is reported and gives "".
            return packageInfo.versionName.replace("-dev", "");
        } catch (e: PackageManager.NameNotFoundException) {
            CatchExceptionManager.throwException(e)
        }
        return ""
    }

    /**
     * 获取App版本号
     *
     * @param context 上下文
     * @return 返回App版本号
     */
    fun getAppVersionName(context: Context?): String {
        // Unlike getAppVersion, a null context gives "", and every exception is caught, not only
        // NameNotFoundException.
        return try {
            context?.run {
                val packageInfo = packageManager.getPackageInfo(packageName, 0)
                packageInfo.versionName.replace("-dev", "")
            } ?: ""
        } catch (e: Exception) {
            CatchExceptionManager.throwException(e)
            ""
        }
    }

    fun getLocalVisibleRect(context: Context, view: View): Boolean {
        // View.getLocalVisibleRect overwrites the passed Rect with the visible area, so these dp
        // sizes do not affect the result. The result is true when any part of the view is visible.
        val screenWidth = getScreenWidthDp(context).toInt()
        val screenHeight = getScreenHeightDp(context).toInt()
        return view.getLocalVisibleRect(
            Rect(
                0,
                0,
                screenWidth,
                screenHeight
            )
        )
    }

    fun getMetaData(context: Context, key: String): String {
        // NameNotFoundException is not caught here and reaches the caller.
        val appInfo = context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        )
        val metaData = appInfo.metaData

        // Bundle.getString returns the "" default when the key is absent or the value is not a
        // String, for example numeric meta-data.
        return metaData?.getString(key, "")?.toString() ?: ""
    }

    fun getPermissionStatus(context: Context): Int {
        // Returns 1 only when both permissions are granted, otherwise 0.
        if (checkPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")
            && checkPermission(context, "android.permission.READ_PHONE_STATE")
        ) {
            return 1
        }
        return 0
    }

    /**
     * Zero means not yet measured. After the first getter call these values stay fixed, so later
     * rotation or display changes are not reflected and the context argument is ignored.
     */
    var screenWidth = 0f
    var screenHeight = 0f
    fun getScreenHeightDp(context: Context): Float {
        var sh = 0.0f
        if (screenHeight.toInt() == 0) {
            var scale = context.resources.displayMetrics.density
            // Guards against a zero or negative density before dividing.
            if (scale <= 0.0f) {
                scale = 1.0f
            }
            sh =
                (context.resources.displayMetrics.heightPixels / scale + 0.5f)
            screenHeight = sh
        }
        return screenHeight
    }

    fun getScreenWidthDp(context: Context): Float {
        var sw = 0.0f
        if (screenWidth.toInt() == 0) {
            var scale = context.resources.displayMetrics.density
            if (scale <= 0.0f) {
                scale = 1.0f
            }
            sw =
                (context.resources.displayMetrics.widthPixels / scale + 0.5f)
            screenWidth = sw
        }
        return screenWidth
    }

    fun getScreenWidthPx(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Returns pixels, unlike the dp getters above.
        return windowManager.defaultDisplay.width
    }


    fun isAppForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list returns false. This matches on packageName, whereas DeviceUtil
        // matches on applicationInfo.processName.
        activityManager.runningAppProcesses?.run {

            forEach { processInfo ->
                if (processInfo.processName == context.packageName
                    && processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                ) {
                    return true
                }
            }
            return false
        } ?: return false

    }

    /**
     * 判断view 是否被点击
     */
    fun isClickCurrentView(view: View, event: MotionEvent): Boolean {
        // Compares the event's raw screen coordinates with the view's on-screen bounds, so it
        // works whichever view received the event.
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val mRect = RectF(
            location[0].toFloat(),
            location[1].toFloat(), (location[0] + view.width).toFloat(),
            (location[1] + view.height).toFloat()
        )

        val x = event.rawX
        val y = event.rawY

        return mRect.contains(x, y)
    }


    public val isMainThread: Boolean
        /**
         * A thread without a Looper gets null from myLooper, so the result is false there.
         */
        public get() = Looper.getMainLooper() === Looper.myLooper()

    public fun sHA1(context: Context): String? {
        try {
            val info = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES
            )
            // Only the first signature is hashed.
            val cert = info.signatures[0].toByteArray()
            val md = MessageDigest.getInstance("SHA1")
            val publicKey = md.digest(cert)
            val hexString = StringBuffer()
            // Each byte becomes two uppercase hex digits followed by a colon. The trailing colon
            // is then cut, so a 20-byte digest gives 59 characters, such as "AB:0C:...".
            for (i in publicKey.indices) {
                val appendString =
                    Integer.toHexString(0xFF and publicKey[i].toInt()).uppercase(Locale.US)
                if (appendString.length == 1) hexString.append("0")
                hexString.append(appendString)
                hexString.append(":")
            }
            val result = hexString.toString()
            return result.substring(0, result.length - 1)
        } catch (e: Exception) {
            CatchExceptionManager.throwException(e)
        }
        // Reached only after a failure has been reported to CatchExceptionManager.
        return null
    }
}
