/*
 * Two Context extensions that read this app's own package info: the version name, and a SHA-1
 * fingerprint of the first signing certificate. Both print the stack trace on failure and return
 * "" or null.
 */
package com.xy.common.ext

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import java.security.MessageDigest
import java.util.Locale

/**
 * Context扩展 获取应用版本号
 */
fun Context.getAppVersionName():String{
    var versionName = ""
    try {
        // Flag 0 asks for no extra fields. A null versionName falls back to "".
        val packageInfo: PackageInfo? = packageManager.getPackageInfo(packageName, 0)
        versionName = packageInfo?.versionName?:""
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return versionName
}

/**
 * 获取签名
 */
fun Context.sha1(): String? {
    try {
        val info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        // Only the first certificate is hashed. A missing entry is caught by the generic handler
        // and yields null.
        val cert: ByteArray = info.signatures[0].toByteArray()
        val md: MessageDigest = MessageDigest.getInstance("SHA1")
        val publicKey: ByteArray = md.digest(cert)
        val hexString = StringBuffer()
        for (i in publicKey.indices) {
            // Masking keeps bytes in 0..255. For example, byte -1 gives "FF", and byte 10 gives
            // "A", which is padded to "0A".
            val appendString = Integer.toHexString(0xFF and publicKey[i].toInt()).uppercase(Locale.US)
            if (appendString.length == 1) hexString.append("0")
            hexString.append(appendString)
            hexString.append(":")
        }
        val result = hexString.toString()
        // Drops the trailing colon, so a 20-byte digest becomes 59 characters.
        return result.substring(0, result.length - 1)
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}
