/*
 * Top-level helpers for copying text to the clipboard, reading an asset file into one string,
 * warming Glide's cache, classifying URLs by file extension, and reading a media file's duration.
 * The URL checks parse with Uri and test only the path, so query strings and fragments do not
 * change the result. Failures are printed and turned into an empty string, false or 0 instead of
 * being thrown.
 */
package com.net.common.constant

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.AssetManager
import android.media.MediaMetadataRetriever
import android.net.Uri

import com.bumptech.glide.Glide
import com.hjq.toast.ToastUtils
import com.net.common.MyApplication
import com.xy.xframework.base.XBaseApplication

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

fun String.copy() {
    val clipboard: ClipboardManager =
        MyApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    // "Label" is only the clip's description; the receiver's text is the content.
    val clip: ClipData = ClipData.newPlainText("Label", this)

    clipboard.setPrimaryClip(clip)

    // The toast is shown after every call, with no check of the clipboard result.
    ToastUtils.show("复制成功")
}

/**
 * Returns whatever was read before an IOException, so a missing asset gives an empty string.
 */
fun getAssetsJson(fileName: String): String {
    //将assets文件内容读成字符串
    val stringBuilder = StringBuilder()
    try {
        //获取assets资源管理器
        val assetManager: AssetManager = MyApplication.instance.assets
        //通过管理器打开文件并读取
        BufferedReader(InputStreamReader(assetManager.open(fileName))).use { bf ->
            var line: String? = bf.readLine()
            while (line != null) {
                // readLine drops line terminators and nothing is re-added, so lines "a" and "b"
                // join into "ab"; this suits JSON but not text where line breaks matter.
                stringBuilder.append(line)
                line = bf.readLine()
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return stringBuilder.toString()
}

fun preLoadImg(url: String?) {
    Glide.with(XBaseApplication.application)
        .load(url)
        .preload()
}

fun isPagUrl(url: String?): Boolean {
    if (url.isNullOrBlank()) {
        return false
    }
    try {
        val uri = Uri.parse(url)
        val path = uri.path
        return path?.endsWith(".pag") ?: false
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

fun isSvgaUrl(url: String?): Boolean {
    if (url.isNullOrBlank()) {
        return false
    }
    try {
        val uri = Uri.parse(url)
        val path = uri.path
        return path?.endsWith(".svga") ?: false
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

fun isVapgUrl(url: String?): Boolean {
    if (url.isNullOrBlank()) {
        return false
    }
    try {
        val uri = Uri.parse(url)
        val path = uri.path
        // Any path ending in ".mp4" counts, with no other check of the content.
        return path?.endsWith(".mp4") ?: false
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

fun isWebpUrl(url: String?): Boolean {
    if (url.isNullOrBlank()) {
        return false
    }
    try {
        val uri = Uri.parse(url)
        val path = uri.path
        return path?.endsWith(".webp") ?: false
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

fun isImage(url: String?): Boolean {
    if (url.isNullOrBlank()) {
        return false
    }
    try {
        val uri = Uri.parse(url)
        val path = uri.path
        // ".webp" paths pass both this check and isWebpUrl.
        return path?.endsWith(".jpeg") ?: false ||
            path?.endsWith(".png") ?: false ||
            path?.endsWith(".jpg") ?: false||
            path?.endsWith(".webp") ?: false
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

@Throws(IOException::class)
fun getAudioDuration(audioFilePath: String?): Long {
    val retriever = MediaMetadataRetriever()
    var duration: Long = 0
    try {
        retriever.setDataSource(audioFilePath)
        val time =
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        // The duration metadata is a millisecond string; a missing value becomes 0.
        duration = time?.toLong() ?: 0
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        // Runs on success and failure alike, so the native retriever is always released.
        retriever.release()
    }
    return duration
}
