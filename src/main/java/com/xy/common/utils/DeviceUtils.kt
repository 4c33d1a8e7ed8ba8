/*
 * Collects device identifiers, build facts and environment checks such as debugging, signature,
 * root, proxy, cloned data directory, SIM and accessibility. Every call reads system state afresh;
 * nothing is cached. Getters wrapped in try turn an exception, such as a missing permission, into
 * null or "". The Settings-based checks have no try, so their exceptions reach the caller.
 */
package com.xy.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.WindowManager
import android.webkit.WebSettings
import java.io.File
import java.net.NetworkInterface
import java.security.MessageDigest

/**
 * 设备信息与安全检测；拿不到（无权限、无此硬件）时返回 null 或 false
 */
object DeviceUtils {

    @SuppressLint("HardwareIds")
    fun getAndroidID(context: Context?): String? = try {
        context?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) }
    } catch (e: Exception) {
        null
    }

    fun getBrand(): String? = Build.BRAND

    fun getManufacturer(): String? = Build.MANUFACTURER

    fun getModel(): String? = Build.MODEL

    fun getOS(): String? = Build.VERSION.RELEASE

    /**
     * Null when the context is null or the service is not a TelephonyManager; callers then fall
     * back to null or "".
     */
    private fun telephony(context: Context?): TelephonyManager? =
        context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getDeviceId(context: Context?): String? = try {
        @Suppress("DEPRECATION")
        telephony(context)?.deviceId
    } catch (e: Exception) {
        null
    }

    /**
     * From API 26 reads imei, and before that deviceId; a null result or an exception becomes "".
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getIMEI(context: Context?): String = try {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) telephony(context)?.imei else getDeviceId(context)) ?: ""
    } catch (e: Exception) {
        ""
    }

    /**
     * meid is read only from API 26, so on older versions the result is always "".
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getMEID(context: Context?): String = try {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) telephony(context)?.meid else null) ?: ""
    } catch (e: Exception) {
        ""
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getIMSI(context: Context?): String = try {
        // A missing service, a null subscriberId or any exception gives "".
        telephony(context)?.subscriberId ?: ""
    } catch (e: Exception) {
        ""
    }

    /**
     * CDMA 设备的 ESN
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getEsn(context: Context?): String? = try {
        // Returns deviceId only when the phone type is CDMA; other phone types and a missing
        // telephony service give null.
        val tm = telephony(context)
        @Suppress("DEPRECATION")
        if (tm?.phoneType == TelephonyManager.PHONE_TYPE_CDMA) tm.deviceId else null
    } catch (e: Exception) {
        null
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getSerialId(): String = try {
        // From API 26 getSerial is used; an exception it throws is caught below and gives "".
        val serial = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Build.getSerial() else {
            @Suppress("DEPRECATION")
            Build.SERIAL
        }
        // Both an empty serial and the Build.UNKNOWN placeholder become "".
        serial?.takeIf { it.isNotEmpty() && it != Build.UNKNOWN } ?: ""
    } catch (e: Exception) {
        ""
    }

    /**
     * The context is not used. The address comes from the interface named wlan0, matched ignoring
     * case, and is formatted as uppercase hex pairs joined by colons, e.g. bytes 0x0A, 0x1B give
     * "0A:1B". No such interface or no hardware address gives "".
     */
    fun getMacAddress(context: Context?): String = try {
        NetworkInterface.getNetworkInterfaces()?.toList()
            ?.firstOrNull { it.name.equals("wlan0", true) }
            ?.hardwareAddress
            ?.joinToString(":") { String.format("%02X", it) } ?: ""
    } catch (e: Exception) {
        ""
    }

    fun getUserAgent(context: Context?): String? = try {
        // Prefers the WebView default user agent; a null context or an exception falls back to the
        // http.agent system property, which may itself be null.
        context?.let { WebSettings.getDefaultUserAgent(it) } ?: System.getProperty("http.agent")
    } catch (e: Exception) {
        System.getProperty("http.agent")
    }

    /**
     * 屏幕真实宽高 [宽, 高]（px）
     */
    fun getDeviceSize(context: Context?): IntArray {
        // Width and height stay 0 when no context is given, since nothing fills these metrics.
        val metrics = DisplayMetrics()
        try {
            val wm = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            // getRealMetrics returns Unit, so the elvis branch runs only when there is no
            // WindowManager or no display; in that case the resources' display metrics are copied.
            @Suppress("DEPRECATION")
            wm?.defaultDisplay?.getRealMetrics(metrics) ?: context?.resources?.displayMetrics?.let { metrics.setTo(it) }
        } catch (e: Exception) {
            // On an exception the app resources' display metrics are copied instead of the real
            // ones.
            context?.resources?.displayMetrics?.let { metrics.setTo(it) }
        }
        return intArrayOf(metrics.widthPixels, metrics.heightPixels)
    }

    fun intToIP(ip: Int): String =
        "${ip and 0xFF}.${ip shr 8 and 0xFF}.${ip shr 16 and 0xFF}.${ip shr 24 and 0xFF}"

    /**
     * True when the global adb setting is above 0; a missing setting counts as 0.
     */
    fun isOpenUsbDebug(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) > 0

    fun isOpenDeveloperMode(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) > 0

    /**
     * Checks the debuggable flag of this app's own ApplicationInfo, not a device setting.
     */
    fun isDebugVersion(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /**
     * MD5 of the first signature's bytes, as uppercase hex pairs joined by colons; further
     * signatures are ignored, and no signatures or any exception gives null.
     */
    @Suppress("DEPRECATION")
    @SuppressLint("PackageManagerGetSignatures")
    fun getSignatureMD5(context: Context): String? = try {
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
        info.signatures?.firstOrNull()?.toByteArray()?.let { bytes ->
            MessageDigest.getInstance("MD5").digest(bytes).joinToString(":") { String.format("%02X", it) }
        }
    } catch (e: Exception) {
        null
    }

    /**
     * True if any of the listed su paths exists as a file; nothing is executed.
     */
    fun isRooted(): Boolean {
        val paths = arrayOf(
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/xbin/su", "/data/local/bin/su", "/data/local/su"
        )
        return paths.any { File(it).exists() }
    }

    /**
     * True only when a proxy host is set and the port parses as an integer other than -1; an
     * unparsable port is treated as -1.
     */
    fun isWifiProxy(): Boolean {
        val host = System.getProperty("http.proxyHost")
        val port = System.getProperty("http.proxyPort")?.toIntOrNull() ?: -1
        return !host.isNullOrEmpty() && port != -1
    }

    /**
     * 应用多开：数据目录不在本应用的常规目录下
     */
    fun isDoubleOpen(context: Context): Boolean {
        // A null files directory counts as not cloned.
        val dataDir = context.filesDir?.path ?: return false
        val pkg = context.packageName
        // Both usual paths of the app's own files directory count as normal.
        val normal = "/data/data/$pkg/files" == dataDir || "/data/user/0/$pkg/files" == dataDir
        // Otherwise the result is true only under /data/ and when the package name appears at
        // least twice in the path. Splitting on it then gives more than two parts; e.g.
        // "/data/user/10/pkg/pkg/files" splits into three.
        return !normal && dataDir.contains("/data/") && dataDir.split(pkg).size > 2
    }

    fun hasSim(context: Context): Boolean {
        // No telephony service counts as no SIM, and so do the absent and unknown states; any
        // other state, such as locked, counts as present.
        val state = telephony(context)?.simState ?: return false
        return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN
    }

    /**
     * Only the value 1 counts as enabled; a missing setting reads as 0.
     */
    fun isAccessibility(context: Context): Boolean =
        Settings.Secure.getInt(context.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, 0) == 1
}
