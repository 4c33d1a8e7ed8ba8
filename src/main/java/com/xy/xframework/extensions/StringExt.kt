/*
 * Extension helpers on strings for clipboard copying, null/zero checks, opening a URL, parsing a
 * timestamp, checking for a file, hashing and Glide bitmap loading. Each function stands alone and
 * keeps no state; bytesToHex is the only helper another function here calls, and getMD5 uses it to
 * render its digest.
 */
package com.xy.xframework.extensions

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.xy.xframework.base.XBaseApplication

import java.io.File
import java.security.MessageDigest
import java.text.SimpleDateFormat


/**
 * 复制内容
 */
fun String.copy(label: String = "Label") {
    //获取剪贴板管理器：
    val cm = XBaseApplication.application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The label is only a description of the clip; the pasted text is the receiver string.
    val mClipData = ClipData.newPlainText(label, this)
    cm.setPrimaryClip(mClipData)//设置到剪贴板
}

/**
 * check String is null or empty
 * @receiver
 * @return Boolean
 */
fun String?.isNull(): Boolean {
    // Treats the literal text "null" as absent after trimming, so " null " and "   " both give
    // true, while "nul" gives false.
    return this.isNullOrBlank() || this.trim() == "null"
}

/**
 * check String is null or zero or empty
 * @receiver
 * @return Boolean
 */
fun String?.isNullOrZero(): Boolean {
    // Adds "0" to the isNull cases; " 0 " gives true, but "00" or "0.0" give false because the
    // check compares text, not numbers.
    return if (this.isNullOrBlank()) true else if (this.trim() == "null") true else this.trim() == "0"
}

/**
 * open browser
 * @receiver String url
 * @param activity Activity
 */
fun String.openBrowser(activity: Activity) {
    val intent = Intent()
    // Uses the ACTION_VIEW string, so any app registered for the URI scheme can handle it; with no
    // handler, startActivity throws.
    intent.action = "android.intent.action.VIEW"
    val content_url = Uri.parse(this)
    intent.data = content_url
    activity.startActivity(intent)
}

/**
 * 日期格式转时间戳
 * @receiver String?
 * @return Long
 */
fun String?.dateFormat(): Long {
    // Parses in the device's default time zone and returns epoch milliseconds; blank input gives
    // 0, and text not matching the pattern throws from parse.
    return if (this.isNullOrBlank()) 0 else SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(this)?.time ?: 0
}

/**
 * file is exists
 * @receiver String?
 * @return Boolean
 */
fun String?.fileIsExists(): Boolean {
    try {
        // Null, empty, missing paths and any exception all end as false.
        if (this == null || this.isEmpty()) return false
        val f = File(this)
        if (f.exists()) {
            return true
        }
    } catch (e: Exception) {
        e.toString()
    }
    return false
}



// 16进制转换
fun bytesToHex(bytes: ByteArray, upperCase: Boolean): String {
    val hex = StringBuffer()
    val size = bytes.size
    for (i in 0 until size) {
        var b = bytes[i].toInt()
        // Maps signed bytes to 0..255, e.g. -1 becomes 255 and is written "ff".
        if (b < 0) b += 256
        // Pads single digits so each byte takes two characters, e.g. 10 becomes "0a".
        if (b < 16) hex.append("0")
        hex.append(Integer.toHexString(b))
    }
    return if (upperCase) hex.toString().uppercase() else hex.toString().lowercase()
}

/**
 * Returns a 32-character hex string for the 16-byte MD5 digest, or "" if hashing fails.
 */
fun String.getMD5(upperCase: Boolean): String {
    val enStr: String
    try {
        val md5: MessageDigest = MessageDigest.getInstance("MD5")
        enStr = bytesToHex(
            md5.digest(
                this.toByteArray(
                    Charsets.UTF_8
                )
            ), upperCase
        )
    } catch (e: Exception) {
        e.printStackTrace()
        return ""
    }
    return enStr
}

/**
 * Results arrive asynchronously in target's callbacks; the string is passed to Glide as the model
 * to load.
 */
fun String.loadBitmap(context: Context, target: CustomTarget<Bitmap>) {
    Glide.with(context)
        .asBitmap()
        .load(this)
        .into(target)
}
