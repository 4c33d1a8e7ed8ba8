/*
 * Extension helpers on Context for package details (version, manifest meta-data and
 * signing-certificate fingerprint), screen size, connectivity, the USB debugging setting and
 * opening links. Each call queries the package manager, resources or a system service afresh.
 * Failures return 0, an empty string, null or false instead of throwing.
 */
package com.xy.xframework.extensions

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import java.security.MessageDigest
import java.util.Locale

/**
 * Returns false for a null context or a destroyed activity; any other context counts as usable.
 */
fun Context?.checkContext(): Boolean {
    if (this == null) {
        return false
    }
    if (this is Activity) {
        if (this.isDestroyed) {
            return false
        }

    } else if (this is Fragment) {
        if (this.isDetached) {
            return false
        }
    }
    return true
}


fun Context.getAppVersionCode(): Long {
    try {
        val mPackInfo = packageManager.getPackageInfo(
            packageName, 0
        )
        // longVersionCode combines versionCode with versionCodeMajor; a null package info gives 0.
        return mPackInfo?.longVersionCode ?: 0
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return 0
}

fun Context.getAppVersionName(): String {
    try {
        //获取包的信息
        val mPackInfo = packageManager.getPackageInfo(
            packageName, 0
        )
        return mPackInfo?.versionName ?: ""

    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return ""
}

fun Context.getManifestString(name: String): String? {
    try {
        val appInfo = packageManager.getApplicationInfo(
            packageName, PackageManager.GET_META_DATA
        )
        // A missing meta-data bundle throws here, and the catch below turns that into null.
        return appInfo.metaData.getString(name)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Queries the window manager's default display; screenHeight below reads resource metrics instead.
 */
fun Context.getScreenHeight(): Int {
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val metrics = DisplayMetrics()
    wm.defaultDisplay.getMetrics(metrics)
    return metrics.heightPixels
}

fun Context.getScreenWidth(): Int {
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val metrics = DisplayMetrics()
    wm.defaultDisplay.getMetrics(metrics)
    return metrics.widthPixels
}


fun Context.getScreenWidthDp(): Float {
    val scale = resources.displayMetrics.density.let {
        // A non-positive density is replaced by 1 so the division stays finite.
        if (it <= 0) 1f else it
    }
    // The result is not truncated, so 1080 px at density 3 returns 360.5.
    return (resources.displayMetrics.widthPixels / scale + 0.5f)
}

fun Context.getSimpleName(): String {
    return javaClass.simpleName
}


fun Context.isDestroyed(): Boolean {
    // Application and other non-activity contexts are always reported as not destroyed.
    return if (this is FragmentActivity) {
        this.isDestroyed
    } else if (this is Activity) {
        this.isDestroyed
    } else if (this is Application) {
        false
    } else {
        false
    }
}

/**
 * 判断是否开启了USB调试模式
 *
 * @return 是否开启USB调试模式
 */
fun Context.isOpenUsbDebug(): Boolean {
    // The setting defaults to 0 when absent, so only a stored 1 counts as enabled.
    val adb = Settings.Global.getInt(contentResolver, Settings.Global.ADB_ENABLED, 0)
    return adb == 1
}

fun Context.networkAvailable(): Boolean {
    return try {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetInfo = cm.activeNetworkInfo
        val wiFiNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        val mobileNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        // Needs an active network plus a connected Wi-Fi or mobile network; other transports
        // report false.
        val result =
            activeNetInfo != null && (wiFiNetInfo != null && wiFiNetInfo.isConnected || mobileNetInfo != null && mobileNetInfo.isConnected)
        result
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}


fun Context.openBrowser(url: String) {
    val intent = Intent()
    intent.action = Intent.ACTION_VIEW
    intent.data = Uri.parse(url)
    // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // If no app can handle the URL, the error is printed and nothing opens.
        e.printStackTrace()
    }
}

fun Context.screenHeight(): Int {
    return resources.displayMetrics.heightPixels
}

fun Context.screenWidth(): Int {
    return resources.displayMetrics.widthPixels
}
/**
 * Gives Java callers a plain static function under a separate JVM name.
 */
@JvmName("screenWidthOf") fun screenWidth(context: Context): Int = context.screenWidth()

/**
 * 获取应用签名
 */
fun Context.sha1(): String? {
    try {
        val info = packageManager
            .getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        // Only the first signing certificate is hashed.
        val cert = info.signatures[0].toByteArray()
        val md = MessageDigest.getInstance("SHA1")
        val publicKey = md.digest(cert)
        val hex = StringBuffer()
        for (i in publicKey.indices) {
            // Masking with 0xFF turns the signed byte into 0..255. For example, byte -1 becomes
            // FF, and 10 becomes A, which is padded to 0A below.
            val appendString: String = Integer.toHexString(publicKey[i].toInt() and 0xFF)
                .uppercase(Locale.US)
            if (appendString.length == 1) hex.append("0")
            hex.append(appendString)
            hex.append(":")
        }
        val result = hex.toString()
        // Drops the trailing colon, giving output such as AB:0C:…:FF.
        return result.substring(0, result.length - 1)
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}
