/*
 * Collects device facts for the recall code: a device identifier taken from a chain of fallbacks,
 * whether this app's process is in the foreground, and helpers that bring the app's task to the
 * front and wake the screen. getDeviceId is the public entry point. It tries the serial number,
 * then the ANDROID_ID, then a padded IMEI, then an OAID, then a fixed string, and keeps the first
 * non-empty result in deviceID for every later call. The serial and IMEI lookups go through the
 * private checkPermission first. moveTaskToFront asks isRunningForeground before anything else and
 * stops early when the app is already in front.
 */
package com.xy.awake.recall.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import com.xy.rcdc.exception.CatchExceptionManager

object DeviceUtil {
    /**
     * Cache filled by getDeviceId; an empty string means no id has been resolved yet.
     */
    private var deviceID: String = ""

    /**
     * ------------------------------------------ 手机独物 -----------------------------------------
     */
    /**
     * 获取设备id
     */
    @Suppress("MissingPermission")
    private fun getCurrentDeviceId(mContext: Context?): String {
        // A null context yields a marker text rather than an id, and getDeviceId deliberately does
        // not cache it.
        if (mContext == null) {
            return "mContext null"
        }
        // The first non-empty source wins, so the order here decides which id is reported on
        // devices where several are readable.
        var deviceId = getSerialId(mContext)
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId
        }
        deviceId = getAndroidId(mContext);
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId
        }
        deviceId = getIMEI(mContext)
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId
        }
        deviceId = getOaid()
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId
        }
        // Reached only when all four sources come back empty; getDeviceId caches this value like
        // any other.
        return "222222222222222"
    }

    /**
     * 获取androidId
     */
    @SuppressLint("HardwareIds")
    private fun getAndroidId(context: Context): String {
        // Null where the system has no ANDROID_ID set.
        val androidId: String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        return androidId ?: ""
    }

    /**
     * 获取IMEI，不足15位时末尾补0
     */
    @SuppressLint("MissingPermission")
    private fun getIMEI(context: Context): String {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        var mei = ""
        //权限判断
        if (checkPermission(context, "android.permission.READ_PHONE_STATE")) {
            if (tm.deviceId != null) {
                mei = tm.deviceId
            }
            // A lone "0" from the telephony service is widened to fifteen zeros.
            if ("0" == mei) {
                mei = "000000000000000"
            }
            // Pads with trailing zeros up to 15 characters; for example, a 14-digit value gains
            // one "0". Longer values are left uncut because the loop count is zero or negative. A
            // null deviceId leaves mei empty, and padding turns it into fifteen zeros, so with the
            // permission granted this never returns an empty string and the OAID step is not
            // reached.
            val needLength = 15 - mei.length
            for (i in 0 until needLength) {
                mei = "${mei}0"
            }
        }
        return mei
    }

    /**
     * OAID，目前始终返回空字符串
     */
    private fun getOaid(): String {

        return ""
    }

    /**
     * Returns true only for a granted permission. On API 23 and above it calls
     * Context.checkSelfPermission through reflection, and any exception is reported to
     * CatchExceptionManager, leaving false. Earlier versions ask the PackageManager instead.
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
                CatchExceptionManager.throwException(e)
            }


        } else {
            val pm = context.packageManager
            if (pm.checkPermission(permission, context.packageName) == PackageManager.PERMISSION_GRANTED) {
                result = true
            }
        }
        return result
    }

    /**
     * Any non-empty result is cached for the life of the process, including the fallback strings
     * from getCurrentDeviceId, except the one returned for a null context. Later calls ignore the
     * context argument.
     */
    fun getDeviceId(mContext: Context?): String {
        // Once set, the cached id is returned whatever context is passed.
        if (!TextUtils.isEmpty(deviceID)) {
            return deviceID
        }
        // The result for a null context is not stored, so a later call with a real context can
        // still resolve a proper id.
        if (mContext == null) {
            return getCurrentDeviceId(mContext)
        }
        deviceID = getCurrentDeviceId(mContext)
        return deviceID
    }

    /**
     * 获取序列号id
     *
     * @param context
     * @return 序列号，未知时返回空字符串
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getSerialId(context: Context): String {
        try {
            // On API 26 and above with READ_PHONE_STATE this asks Build.getSerial. In every other
            // case, and on any throwable such as a SecurityException, it uses "unknown" as a
            // marker.
            var serial: String = try {
                //Android 8.0及以上
                if (Build.VERSION.SDK_INT >= 26 && checkPermission(context, "android.permission.READ_PHONE_STATE")) {
                    Build.getSerial()
                } else {
                    "unknown"
                }
            } catch (e: Throwable) {
                "unknown"
            }
            // The marker falls back to Build.SERIAL. If that is also "unknown", an empty string is
            // returned so that getCurrentDeviceId moves on to the ANDROID_ID.
            if ("unknown" == serial) serial = Build.SERIAL // 序列号
            return if ("unknown" == serial) "" else serial
        } catch (e: Throwable) {
            CatchExceptionManager.throwException(e)
        }
        return ""
    }

    /**
     * True only when a running process marked IMPORTANCE_FOREGROUND has exactly the name of this
     * app's main process.
     */
    fun isRunningForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcessInfos = activityManager.runningAppProcesses
        for (appProcess in appProcessInfos) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (appProcess.processName == context.applicationInfo.processName) {
                    Log.d("DeviceUtil", "isRunningForeground = true")
                    return true
                }
            }
        }
        Log.d("DeviceUtil", "isRunningForeground = false")
        return false
    }

    /**
     * Returns true if the app is already in front or a task was moved, and false if no task
     * matched or an exception was caught below.
     */
    fun moveTaskToFront(context: Context): Boolean {
        try {
            if (isRunningForeground(context)) {
                return true
            }
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // API 21 and above: moves only the first of this app's tasks and returns; an empty
                // task list falls through to false.
                for (appTask in activityManager.appTasks) {
                    appTask.moveToFront()
                    Log.d("DeviceUtil", "VERSION >= LOLLIPOP(21) moveTaskToFront = true")
                    return true
                }
            } else {
                // Before API 21: scans up to 100 running tasks and moves the first one whose top
                // activity belongs to this package.
                val appTasks = activityManager.getRunningTasks(100)
                for (task in appTasks) {
                    // A null topActivity throws here, and the catch block below turns that into a
                    // false result.
                    if (task.topActivity!!.packageName == context.packageName) {
                        activityManager.moveTaskToFront(task.id, 0)
                        Log.d("DeviceUtil", "VERSION < LOLLIPOP(21) moveTaskToFront = true")
                        return true
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("DeviceUtil", "moveTaskToFront Exception = $e")
        }
        Log.d("DeviceUtil", "moveTaskToFront = false")
        return false
    }

    fun wakeUpAndUnlock(context: Context): Boolean {
        try {
            val km = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            // The KeyguardLock is not kept after this method returns, so nothing here re-enables
            // the keyguard.
            val kl = km.newKeyguardLock("unLock")
            kl.disableKeyguard()
            //获取电源管理器对象
            val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager

            // The wake lock is only used when the screen is not interactive.
            val screenOn = pm.isInteractive
            if (!screenOn) {
                // 获取PowerManager.WakeLock对象,后面的参数|表示同时传入两个值,最后的是LogCat里用的Tag
                val wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.SCREEN_DIM_WAKE_LOCK, "bright")
                wl.acquire() // 点亮屏幕
                wl.release() // 任务结束后释放
            }
            Log.d("DeviceUtil", "wakeUpAndUnlock = true")
            // True means no exception was thrown; it does not confirm that the screen is on or
            // that the device is unlocked.
            return true
        } catch (e: Exception) {
            Log.d("DeviceUtil", "wakeUpAndUnlock Exception = $e")
            e.printStackTrace()
        }
        Log.d("DeviceUtil", "wakeUpAndUnlock = false")
        return false
    }
}
