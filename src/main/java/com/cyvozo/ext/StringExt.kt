/*
 * Provides string helpers for lenient number parsing, null-like checks, URL and router query
 * handling, image preloading and caching through Glide, text trimming and spans, and clipboard
 * copy. The router builders prefix bare paths with XThemeManger.routerScheme and append
 * URL-encoded pairs, while the readers return decoded values. addRouterParam chains
 * getQueryParameter, addParams and changeUrlParam to rewrite an embedded "url" parameter.
 * urlCacheAsFile writes the file that urlCacheFile names from an MD5 of the URL, and cacheExists
 * judges whether that file is still fresh. The top-level functions at the end only delegate to the
 * extensions.
 */
package com.cyvozo.ext

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Context.CLIPBOARD_SERVICE
import android.graphics.Color
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.hjq.toast.ToastUtils
import com.permissionx.guolindev.PermissionX
import com.tencent.smtt.utils.Md5Utils
import com.cyvozo.manager.XThemeManger
import com.xy.common.ext.debugLog
import com.xy.xframework.base.XBaseApplication
import java.io.File
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.math.abs
import kotlinx.coroutines.GlobalScope

/**
 * 转换为Int
 * @receiver String
 * @param v Int -1
 * @return Int
 */
fun String?.toIntOrVal(v: Int = -1): Int {
    // Both a null receiver and unparsable text give v, so "12a".toIntOrVal() returns -1, which the
    // caller cannot tell apart from a real "-1".
    return this?.toIntOrNull() ?: v
}

/**
 * 转换为Float
 * @receiver String
 * @param v Float -1 f
 * @return Float
 */
fun String?.toFloatOrVal(v: Float = -1f): Float {
    return this?.toFloatOrNull() ?: v
}

/**
 * 转换为Double
 * @receiver String
 * @param v Double -1.0
 * @return Double
 */
fun String?.toDoubleOrVal(v: Double = -1.0): Double {
    return this?.toDoubleOrNull() ?: v
}

/**
 * 转换为Long
 * @receiver String
 * @param v Long -1L
 * @return Long
 */
fun String?.toLongOrVal(v: Long = -1L): Long {
    return this?.toLongOrNull() ?: v
}
/**
 * 检查权限
 * @receiver [List]<[String]>?
 * @param activity [FragmentActivity]
 * @return [List]<[String]>
 */
@SuppressLint("WrongConstant")
fun List<String>?.checkPermissions(activity: FragmentActivity): MutableList<String> {
    // Keeps the input order and adds only permissions that PermissionX reports as not granted. A
    // null receiver gives an empty mutable list.
    val checkList = mutableListOf<String>()
    this?.forEach {
        //没有权限
        if (!PermissionX.isGranted(activity, it)) {
            checkList.add(it)
        }
    }
    return checkList
}
/**
 * String are null value
 * @receiver String?
 * @return Boolean  return true is null or “null”, return false not null
 */
fun String?.isNull(): Boolean {
    if (this == null) {
        return true
    }
    if (this.isBlank()) {
        return true
    }
    // The text is trimmed before the comparison, so " null " counts as null. The comparison is
    // case-sensitive, so "NULL" does not.
    if (this.trim() == "null") {
        return true
    }
    return false
}
/**
 * String are null or "0" value
 * @receiver String?
 * @return Boolean  return true is null, “null” or 0, return false not null
 */
fun String?.isNullOrZero(): Boolean {
    if (this == null) {
        return true
    }
    if (this.isBlank()) {
        return true
    }
    if (this.trim() == "null") {
        return true
    }
    // Only an exact "0" after trimming matches; "0.0" and "00" return false.
    if (this.trim() == "0") {
        return true
    }
    return false
}
/**
 * URL 字符串指定[key]值键值对替换
 * @receiver String
 * @param key String
 * @param value String
 * @return String
 */
fun String.changeUrlParam(key: String, value: String): String {
    if (this.isEmpty() || key.isEmpty()) {
        return this
    }
    // The lookbehind needs the key to start the string or follow "?" or "&", so key "a" in
    // "x?a=1&ba=2" changes only "a=1". The old value runs up to the next "&". Every match is
    // replaced, and a missing key leaves the string unchanged.
    val regex = "(?<![^?&])(" + key + "=[^&]*)";
    return Regex(regex).replace(this, "$key=$value")
}
/**
 * 预加载Glide 图片
 * @receiver String? 图片地址
 * @param callback 加载结果回调
 */
fun String?.glidePreload(callback: ((success: Boolean, file: Any?) -> Unit)? = null) {
    val imageUrl = this
    // isNull also rejects blank text and "null", and those report failure at once without calling
    // Glide.
    if (!imageUrl.isNull()) {
        "glidePreload start imageUrl = ${imageUrl}".debugLog(tag = "glidePreload")
        // Uses the application context, so the request is not tied to an activity. asFile gives
        // back the file in Glide's disk cache instead of a decoded image.
        Glide.with(XBaseApplication.application)
            .asFile()
            .load(imageUrl)
            .priority(Priority.IMMEDIATE)
            //监听图片加载成功与失败
            .listener(object : RequestListener<File> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<File>,
                    isFirstResource: Boolean
                ): Boolean {
                    "glidePreload onLoadFailed imageUrl = ${imageUrl}".debugLog(tag = "glidePreload")
                    callback?.invoke(false, null)
                    // Returning false lets Glide continue its own failure handling after the
                    // callback receives (false, null).
                    return false
                }

                override fun onResourceReady(
                    resource: File,
                    model: Any,
                    target: Target<File>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    "glidePreload onResourceReady imageUrl = ${imageUrl}".debugLog(tag = "glidePreload")
                    callback?.invoke(true, resource)
                    return false
                }
            })
            .preload()
    } else {
        callback?.invoke(false, null)
    }
}
/**
 * get file ext name
 * @receiver String
 * @return String
 */
fun String.getFileExt(): String {
    val index = this.lastIndexOf(".")
    // No dot after the last "/", or a trailing dot, gives "".
    if (index in 0..this.length && index > this.lastIndexOf("/")) {
        return this.substring(index + 1)
    }
    return ""
}
/**
 * 获取当前url对应本地缓存文件
 * @receiver String
 * @return File
 */
fun String.urlCacheFile(): File {
    //当前url的MD5
    val urlMd5 = Md5Utils.getMD5(this.trim())
    //缓存目录
    var dir = File(XBaseApplication.application.cacheDir, "fic")
    // A failure to create the directory is only printed. The returned File is named "<md5>.<ext>";
    // with no extension the name ends in a bare dot.
    try {
        if (!dir.exists()) {
            dir.mkdirs()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    //缓存文件
    return File(dir, "${urlMd5}.${getFileExt()}")
}
/**
 * 当前URL缓存是否存在
 * @receiver File
 * @param limitTime Long 600_000L 允许的数据有效期
 * @return Boolean
 */
fun File.cacheExists(limitTime: Long = 600_000L): Boolean {
    val now = System.currentTimeMillis()
    // abs() also accepts a modification time in the future. The default 600_000 ms is ten minutes,
    // so a non-empty file written five minutes ago passes and an empty file never does.
    return exists() && length() > 0 && abs(lastModified() - now) < limitTime
}
/**
 * 缓存网络文件内容到本地临时目录
 * @receiver String
 */
fun String.urlCacheAsFile() {
    val url = this.trim()
    if (url.isBlank()) {
        return
    }
    // Launched from GlobalScope, so the download is not bound to any caller's lifecycle.
    GlobalScope.launchIOCatch {
        val cacheFile = this@urlCacheAsFile.urlCacheFile()
        // An existing file, even a stale or empty one, is never refreshed here; freshness is
        // judged only by cacheExists.
        if (!cacheFile.exists()) {
            try {
                var future = Glide.with(XBaseApplication.application).downloadOnly()
                    .load(url)
                    .priority(Priority.IMMEDIATE)
                    .submit()
                // get() blocks this coroutine's thread until Glide finishes. A thrown error lands
                // in the catch below.
                val imageCacheFile = future.get()
                if (imageCacheFile != null && imageCacheFile.exists()) {
                    cacheFile.createNewFile()
                    imageCacheFile.copyTo(cacheFile, overwrite = true)
                    // Stamping the current time restarts the cacheExists validity window.
                    cacheFile.setLastModified(System.currentTimeMillis())
                } else {
                    cacheFile.delete()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

/**
 * 裁剪文本并设置省略号
 * @receiver String 被裁剪原文
 * @param maxCount 最大长度
 * @return 裁剪后的字符串
 */
fun String.ellipsizeCut(maxCount: Int): String {
    // count tracks every char, while only the first maxCount chars are kept.
    // "abcdef".ellipsizeCut(4) gives "abcd...", and "abcd".ellipsizeCut(4) gives "abcd" with no
    // suffix. Counting is by UTF-16 char, so a surrogate pair can be split.
    val sb = StringBuilder(maxCount + 3)
    var count = 0.0
    this.toCharArray().forEach {
        if (count < maxCount) {
            count++
            sb.append(it)
        } else {
            count++
        }
    }
    if (count > maxCount) {
        sb.append("...")
    }
    return sb.toString()
}
/**
 * String转Object
 */
inline fun <reified T> String?.toObject(): T? {
    var result:T? = null
    try{
        if (this != null && !this.isBlank()){
            // The anonymous TypeReference keeps the reified generic type, so targets like
            // List<Foo> parse. Null, blank and unparsable input all give null, and parse errors
            // are not logged.
            result = JSON.parseObject(this, object : TypeReference<T>(){})
        }
    }catch (e:Exception){

    }

    return result
}
/**
 * 字符串转[SpannableStringBuilder]
 * @receiver String
 * @param color Int?
 * @return SpannableStringBuilder
 */
fun String.toSpannableStringBuilder(color: Int? = null): SpannableStringBuilder {
    val result = SpannableStringBuilder(this)
    if (color == null) {
        return result
    }
    // With INCLUSIVE_EXCLUSIVE, text inserted at the start takes the color and text appended at
    // the end does not.
    result.setSpan(ForegroundColorSpan(color), 0, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return result
}

fun SpannableStringBuilder.setColorSpan(color: String, start: Int, end: Int): SpannableStringBuilder {
    try {
        // Color.parseColor throws for unknown color strings, and setSpan throws for bad ranges.
        // Either way the builder is returned without the span.
        this.setSpan(ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }catch (e:Exception){
        e.printStackTrace()
    }
    return this
}


/**
 * 当前字符串内容复制到剪切板
 * @receiver String
 * @param context Context
 */
fun String.copy(context: Context) {
    // 定义一个剪贴板管理器
    val cmb = context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
    // The clip label is fixed, and the success toast follows every call.
    cmb.setPrimaryClip(ClipData.newPlainText("Label", this))
    ToastUtils.show("复制成功")
}

fun String?.isPagUrl() = if (this == null || this.isBlank()){false}else{
        try {
            // Only the URI path is checked, so "?f=a.pag" does not match. The check is
            // case-sensitive, so ".PAG" does not match either.
            Uri.parse(this).path?.endsWith(".pag")?:false
        }catch (e:Exception){
            e.printStackTrace()
            false
        }
    }

fun String?.isWebpUrl() = if (this == null || this.isBlank()){false}else{
    try {
        Uri.parse(this).path?.endsWith(".webp")?:false
    }catch (e:Exception){
        e.printStackTrace()
        false
    }
}

fun String?.isImage() = if (this == null || this.isBlank()){false}else{
    try {
        Uri.parse(this).path?.let {
            // Case-sensitive and limited to these four suffixes, so ".gif" or ".JPG" returns
            // false.
            it.endsWith(".jpeg") ||
                    it.endsWith(".png") ||
                    it.endsWith(".jpg") ||
                    it.endsWith(".webp")
        }?:false
    }catch (e:Exception){
        e.printStackTrace()
        false
    }
}

fun String?.decodeArray(): IntArray {
    // Each dimension falls back from the long name to the short one, then to -1.
    // "x?w=300&height=200" gives [300, 200]. Any exception leaves the remaining entries at -1.
    val size = intArrayOf(-1, -1)
    try {
        val uri = Uri.parse(this)
        size[0] = uri.getQueryParameter("width")?.toIntOrNull()
            ?: uri.getQueryParameter("w")?.toIntOrNull() ?: -1
        size[1] = uri.getQueryParameter("height")?.toIntOrNull()
            ?: uri.getQueryParameter("h")?.toIntOrNull() ?: -1
    }catch (e:Exception){
        e.printStackTrace()
    }
    return size
}
/**
 *
 * 路由地址添加参数
 */
fun String.withParams(key: String,value: Any?):String{
    val step = StringBuilder()
    // A receiver without the router scheme or an http prefix becomes routerScheme + ":/" +
    // receiver, so "home/page" gets the scheme prepended.
    if (!contains(XThemeManger.routerScheme)
        && !this.lowercase().startsWith("http")
        && !this.lowercase().startsWith("https")){
        step.append(XThemeManger.routerScheme)
        step.append(":/${this}")
    }else{
        step.append(this)
    }

    // The separator depends on whether the receiver already has a query. A null value still leaves
    // the bare "?" or "&" at the end.
    if (this.contains("?")){
        step.append("&")
    }else{
        step.append("?")
    }

    val realValue = if (value is String){
        // Only String values are encoded, using the platform default charset; other values are
        // appended through toString.
        java.net.URLEncoder.encode(value.toString())
    }else value
    if (realValue != null){
        step.append(key)
        step.append("=")
        step.append(realValue)
    }

    return step.toString()
}
/**
 *
 * 路由地址获取参数
 */
fun String.getRouterParams():HashMap<String,String>{
    val result = hashMapOf<String,String>()
    try {
        val uri = Uri.parse(this)
        // queryParameterNames throws on opaque URIs such as "mailto:x", which leaves the map
        // empty. getQueryParameter returns the first decoded value of each key, and blank values
        // are dropped.
        val keys = uri.queryParameterNames
        if (!keys.isNullOrEmpty()){
            keys.forEach { key->
                val value = uri.getQueryParameter(key)
                if (!value.isNullOrBlank()){
                    val valueDecode = value
                    result[key] = valueDecode
                }
            }
        }
    }catch (e:Exception){
        e.printStackTrace()
    }
    return result
}

/**
 *
 * 路由地址添加多参数
 */

fun String.addParams(map: Map<String,Any?>? = null):String{
    val step = StringBuilder()
    if (!contains(XThemeManger.routerScheme)
        && !this.lowercase().startsWith("http")
        && !this.lowercase().startsWith("https")){
        step.append(XThemeManger.routerScheme)
        step.append(":/${this}")
    }else{
        step.append(this)
    }

    // The separator is added only for a non-empty map. For "p?a=1" with b="x y" and c=null, the
    // result is routerScheme + ":/p?a=1&b=x+y".
    if (!map.isNullOrEmpty()){
        if (this.contains("?")){
            step.append("&")
        }else{
            step.append("?")
        }
        map.forEach { e->
            val value = e.value
            if (value != null){
                val realValue = if (value is String){
                    java.net.URLEncoder.encode(value.toString())
                }else value
                step.append(e.key)
                step.append("=")
                step.append(realValue)
                step.append("&")
            }
        }
    }

    var result = step.toString()
    // Only one final "&" is removed. That can also be an "&" the receiver itself ended with, and a
    // lone "?" left when every value is null stays.
    if (result.isNotEmpty() && result.substring(result.length-1) == "&"){
        result = result.substring(0,result.length - 1)
    }

    return result
}

fun String.addRouterParam(h5Parameter: Map<String,Any?>? = null, routerParameter: Map<String,Any?>? = null):String{
    var parsedUrl = this
    //h5地址参数
    var h5Url = Uri.parse(parsedUrl).getQueryParameter("url")
    if (!h5Parameter.isNullOrEmpty()){
        h5Url = h5Url?.addParams(h5Parameter)
    }

    if (h5Url != null){
        val encode = URLEncoder.encode(h5Url, "utf-8")
        parsedUrl = parsedUrl.changeUrlParam("url", encode)
    }
    if (!routerParameter.isNullOrEmpty()){
        parsedUrl = parsedUrl.addParams(mutableMapOf<String,Any?>().also {  n->
            n.putAll(routerParameter)
        })
    }

    return parsedUrl
}

/**
 * 获取路由页面指定参数值
 * @receiver String
 * @param key String
 * @return String?
 */
fun String.getParams(key: String): String? {
    var value :String? = null
    try {
        val uri = Uri.parse(this)
        // Returns the first decoded value. The result is null when the key is absent or the URI
        // cannot be queried.
        value = uri.getQueryParameter(key)
    }catch (e:Exception){
        e.printStackTrace()
    }
    return value
}

/**
 * 路由参数解析
 * @receiver String
 * @return Map<String,String>
 */
fun String?.getUrlParams():Map<String,Any>{
    val map = LinkedHashMap<String,Any>()
    try {
        if (this.isNull()){
            return map
        }
        // Entries are split on "@" and pairs on "=". Anything after a second "=" is dropped, so
        // "a=1@b=x%20y=z" gives {a=1, b=x y}. A duplicate key keeps its last value. A bad escape
        // such as "%zz" aborts the loop and keeps the pairs parsed so far.
        this?.split("@")?.forEach {
            val pair = it.split("=")
            if (pair.size >= 2){
                map[pair[0]] = URLDecoder.decode(pair[1],"utf-8")
            }
        }
    }catch (e:Exception){
        e.printStackTrace()
    }

    return map
}

/**
 * 是否是json字符串
 * @receiver String
 * @return Boolean 是返回true、不是返回false
 */
fun String.isJsonStr():Boolean{
    val str = this.trim()
    if (str.startsWith("[") && str.endsWith("]")){
        return true
    }
    // Checks only the outer brackets after trimming, so "{x}" counts as JSON and "[1," does not.
    return str.startsWith("{") && str.endsWith("}")
}
/**
 * 是否是Web弹窗地址
 * @receiver String?
 * @return Boolean
 */
fun String?.isWebDialog(): Boolean {
    // Matches the segment anywhere in the text, including inside a query value.
    return this?.contains("/app/WebDialog")?:false
}

// Plain-argument forms of the extensions above, for callers that pass the string as an argument
@JvmName("isNullOf") fun isNull(value: String?): Boolean = value.isNull()

@JvmName("decodeArrayOf") fun decodeArray(value: String?): IntArray = value.decodeArray()

@JvmName("getUrlParamsOf") fun getUrlParams(value: String?): Map<String, Any> = value.getUrlParams()

@JvmName("getRouterParamsOf") fun getRouterParams(value: String): HashMap<String, String> = value.getRouterParams()

@JvmName("isWebDialogOf") fun isWebDialog(value: String?): Boolean = value.isWebDialog()
