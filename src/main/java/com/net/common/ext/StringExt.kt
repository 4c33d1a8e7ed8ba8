/*
 * Helpers for strings and lists: permission checks, route navigation, building and reading query
 * strings, number parsing, truncation and colored spans. A route passed to navigation goes one of
 * three ways. If themeIsNull flags it, the callback gets success at once. A reward-ad route goes
 * through playRewardAd to AdManager. Any other route goes to RouterManager with the "petbetu:/"
 * prefix added if missing. withParams, pageRouter, changeUrlParam and addWebCommonParameter write
 * query strings and URL-encode only String values, and getRouterParams reads them back through
 * android Uri.
 */
package com.net.common.ext

import android.graphics.Color
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.net.common.ad.AdManager
import com.net.common.manager.RouterManager
import com.net.common.util.TrackUtil
import com.permissionx.guolindev.PermissionX
import com.cyvozo.ext.getParams
import com.cyvozo.ext.isNull as themeIsNull
import com.xy.xframework.extensions.format2F
import com.xy.xframework.lifecycle.ActivityManager
import java.math.BigDecimal
import java.net.URLEncoder

/**
 *
 * 检测是否拥有权限
 *
 * @param activity FragmentActivity
 * @receiver List<String>?
 * @return List<String> 未拥有的权限
 */
fun List<String>?.checkPermissions(activity: FragmentActivity): List<String> {
    // Keeps only the entries PermissionX reports as not granted, in input order and with
    // duplicates kept; a null or empty receiver gives an empty list.
    val permissions = ArrayList<String>()
    this?.let {
        for (item in it) {
            if (!PermissionX.isGranted(activity, item)) {
                permissions.add(item)
            }
        }
    }
    return permissions
}

/**
 * 是否IAA奖励广告
 */
fun String?.isPlayRewardAd(): Boolean {
    return if (this.themeIsNull()) false else this!!.contains("/app/playRewardAd")
}


fun String?.playRewardAd(callback: ((success: Boolean, message: String, refreshExcitation: Boolean) -> Unit)? = null) {
    if (this.isPlayRewardAd()) {
        // The current activity is passed as null when it is not an AppCompatActivity, bizParams is
        // read from the route, and a null ad message reaches the callback as "".
        AdManager.playRewardAd(
            (ActivityManager.currentActivity as? AppCompatActivity),
            this?.getParams("bizParams"),
            onResult = { success, message, refreshExcitation -> callback?.invoke(success, message ?: "", refreshExcitation) }
        )
    } else {
        // A route that is not a reward ad never reaches AdManager; it reports failure with this
        // fixed message and refreshExcitation false.
        callback?.invoke(false, "广告路由错误", false)
    }
}

/**
 * 路由导航，主跳转入口
 *
 * @param callback （code：相应页面创建： true， false  ； 当前路由错误匹配 返回：code；interceptMessage。）
 */
fun String.navigation(callback: ((success: Boolean, interceptMessage: Any?) -> Unit)? = null) {
    // This check runs before the ad check, so a string that themeIsNull flags ends here, reported
    // as success, with nothing routed.
    if (themeIsNull()) {
        callback?.invoke(true, null)
        return
    }
    if (isPlayRewardAd()) {
        // Reward-ad routes never reach RouterManager; the ad message becomes interceptMessage and
        // the refresh flag is dropped.
        playRewardAd { success, message, _ ->
            callback?.invoke(success, message)
        }
        return
    }
    if (startsWith("petbetu:/")) {
        RouterManager.routerPare(this, callback)
    } else {
        RouterManager.routerPare("petbetu:/$this", callback)
    }
}


/**
 * 检测字符串是否为空
 */
fun String?.isNull(): Boolean {
    // " null " counts as empty because the text is trimmed first, but "NULL" does not because the
    // match is case-sensitive.
    if (this == null) return true
    if (this.isBlank()) return true
    return this.trim() == "null"
}

/** The same, called with the value as the argument: isNull(value). */
@JvmName("isNullOf") fun isNull(value: String?): Boolean = value.isNull()

/**
 * 检测字符串是否为空或者0
 */
fun String?.isNullOrZero(): Boolean {
    if (this == null) return true
    if (this.isBlank()) return true
    if (this.trim() == "null") return true
    // Only the exact text "0" after trimming counts, so "0.0" and "00" return false.
    if (this.trim() == "0") return true
    return false
}

/**
 * 去除最后一个小数点后续的0
 */
fun String?.trimZero(): String {
    return if (this.themeIsNull()) {
        "0"
    } else {
        var result = this!!
        // Trimming needs a dot after the first character, so "100" keeps its zeros and ".50" is
        // unchanged; "1.500" gives "1.5" and "2.00" gives "2".
        if (result.indexOf(".") > 0) {
            // 去掉多余的0
            result = result.replace(Regex("0+?$"), "")
            // 如最后一位是.则去掉
            result = result.replace(Regex("[.]$"), "")
        }
        result
    }
}

/**
 * 改变路由中 某个参数的值
 */
fun String.changeUrlParam(key: String, value: String): String {
    var toURL = ""
    // An empty receiver or key returns the receiver as is. For example, "a?id=1&b=2" with id and 9
    // gives "a?id=9&b=2". The value is replacement text, so "$" and "\" in it are treated
    // specially.
    if (length > 0 && key.isNotEmpty()) {
        // The key is used as regex text, and each key= at the start or after ? or & is replaced. If the key is
        // absent, the URL is returned unchanged.
        val urlParamReg = "((?<![^?&])$key=[^&]*)"
        toURL = replace(urlParamReg.toRegex(), "$key=$value")
    } else {
        toURL = this
    }
    return toURL

}

/**
 * 给路由中添加统计字段
 */
fun String.addWebCommonParameter(): String {
    // Parameters already in the URL are not replaced; the five fields are always appended, with
    // missing values left empty.
    val sb = StringBuilder(this)
    val map = LinkedHashMap<String, String>()
    map.put("item_id", TrackUtil.item_id ?: "")
    map.put("part_no", TrackUtil.part_no ?: "")
    map.put("skits_id", TrackUtil.skits_id ?: "")
    map.put("skits_name", TrackUtil.skits_name ?: "")
    map.put("skits_source", TrackUtil.skits_source ?: "")
    if (contains("?")) {
        sb.append("&")
    } else {
        sb.append("?")
    }
    for ((key, value) in map) {
        // URLEncoder.encode without a charset uses the platform default encoding; the keys are not
        // encoded.
        sb.append(key).append("=").append(URLEncoder.encode(value)).append("&")
    }
    var url = sb.toString()
    if (url.isNotEmpty()) {
        val split = url.substring(url.length - 1)
        if (split == "&") {
            url = url.substring(0, url.length - 1)
        }
    }
    return url

}

/**
 * 获取路由中所有参数
 */
fun String.getRouterParams(): HashMap<String, String> {
    // Null or blank values are left out, and for a repeated key the first value wins:
    // "petbetu:/a?x=1&y=" gives {x=1}. An opaque URI makes queryParameterNames throw, which is
    // caught and gives an empty map.
    val map = HashMap<String, String>()
    try {
        val uri: Uri = Uri.parse(this)
        uri.queryParameterNames?.let { keys ->
            for (key in keys) {
                val value = uri.getQueryParameter(key)
                if (!value.isNullOrBlank()) {
                    map[key] = value
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return map
}

/**
 * 获取路由中指定的参数
 */
fun String.getRouterParams(key: String): String? {
    try {
        val uri: Uri = Uri.parse(this)
        // Returns the decoded first value, or null if the key is absent or the URI is opaque
        // (caught below).
        return uri.getQueryParameter(key)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * 获取文件的类型  返回文件后缀  例如”.png“返回 png
 *
 * @return String
 */
fun String.getFileExt(): String {
    // "dir/a.png" gives "png", while "a.b/file" gives "" because its dot comes before the last
    // slash.
    val lastDot = this.lastIndexOf(".")
    // No dot in the last path segment, or a trailing dot, gives "".
    if (lastDot in 0..<length && lastDot > lastIndexOf("/")) {
        return this.substring(lastDot + 1)
    }
    return ""
}

fun String.withParams(key: String, value: Any?): String {
    val sb = StringBuilder()
    // Routes that start with "petbetu:/" or, in any case, with "http" are kept as they are; any
    // other route gets "petbetu:/" in front. "detail" with id and 5 gives "petbetu:/detail?id=5".
    if (!startsWith("petbetu:/")) {
        if (!lowercase().startsWith("http")) {
            if (!lowercase().startsWith("https")) {
                sb.append("petbetu:/")
                sb.append(this)
            } else {
                sb.append(this)
            }
        } else {
            sb.append(this)
        }
    } else {
        sb.append(this)
    }

    // The separator comes from the original string and is written even for a null value, so a null
    // value gives "petbetu:/a?".
    if (contains("?")) {
        sb.append("&")
    } else {
        sb.append("?")
    }
    // Values that are not Strings are appended through toString without encoding.
    value?.let {
        var valueString = it
        if (it is String) {
            valueString = URLEncoder.encode(it)
        }
        sb.append(key).append("=").append(valueString)
    }
    return sb.toString()
}

fun String.pageRouter(map: Map<String, Any?>? = null): String {
    val sb = StringBuilder()
    // Unlike withParams, this checks for "petbetu:/" anywhere in the string, not only at the
    // start.
    if (!contains("petbetu:/")) {
        if (!lowercase().startsWith("http")) {
            if (!lowercase().startsWith("https")) {
                sb.append("petbetu:/")
                sb.append(this)
            } else {
                sb.append(this)
            }
        } else {
            sb.append(this)
        }
    } else {
        sb.append(this)
    }

    // A null or empty map adds no separator, and null values are skipped. For example, id 5 and
    // name "a b" give "petbetu:/detail?id=5&name=a+b". If every value is null, a bare "?" is left.
    map?.let {
        if (it.isNotEmpty()) {
            if (contains("?")) {
                sb.append("&")
            } else {
                sb.append("?")
            }
            for ((key, value) in map) {
                value?.let {
                    var valueString = it
                    if (it is String) {
                        valueString = URLEncoder.encode(it)
                    }
                    sb.append(key).append("=").append(valueString).append("&")
                }
            }
        }
    }
    var url = sb.toString()
    if (url.isNotEmpty()) {
        val split = url.substring(url.length - 1)
        if (split == "&") {
            url = url.substring(0, url.length - 1)
        }
    }
    return url
}

/**
 * 超出maxCount部分显示...
 *
 * @param maxCount 最大字符数
 * @return
 */
fun String.ellipsizeCut(maxCount: Int): String {
    // Each UTF-16 char counts as 1, so a surrogate pair counts as 2. "abcdef" with maxCount 4
    // gives "abcd...", while "abcd" comes back unchanged.
    var valLength = 0.0
    val sb = StringBuilder(maxCount + 3)

    for (char in toCharArray()) {// for循环遍历字符
        if (valLength < maxCount) {
            valLength += 1.0
            sb.append(char.toString())
        } else {
            valLength += 1.0
        }
    }
    if (valLength > maxCount) {// 如果字符的长度大于limit
        sb.append("...")// 添加字符省略符号
    }
    return sb.toString()
}

/**
 * 金币格式化
 */
fun String.coinFormat(): String {
    // BigDecimal(String) throws NumberFormatException for empty or non-numeric text.
    return BigDecimal(this).format2F()
}


fun String?.toFloatOrZero(): Float {
    if (this == null) {
        return 0F
    }
    var result = this
    val index = result.indexOf(".")
    // Cuts without rounding to at most two decimals when at least one digit follows a dot that is
    // not first: "3.14159" gives 3.14F, while "3.", ".5" and "3.1" are left uncut. Text that does
    // not parse gives 0F.
    if (index > 0 && index <= result.length - 2) {
        val end = index + 3
        result = result.substring(0, if (end > result.length) result.length else end)
    }
    return result.toFloatOrNull() ?: 0F
}

fun String?.toIntOrZero(): Int {
    if (this == null) {
        return 0
    }
    // Decimals such as "1.5", text with spaces and values out of Int range all give 0.
    return this.toIntOrNull() ?: 0
}

private inline fun <reified T> String?.toObject(): T? {
    return try {
        if (this.isNullOrBlank()) {
            null
        } else {
            // The anonymous TypeReference keeps the full generic type of T, such as a List of some
            // type; null or blank input and any parse exception give null.
            JSON.parseObject(this, object : TypeReference<T>() {})
        }

    } catch (e: Exception) {
        null
    }
}

fun String.toSpannableStringBuilder(color: Int? = null): SpannableStringBuilder {
    val builder = SpannableStringBuilder(this)
    // A null color returns a plain builder. With INCLUSIVE_EXCLUSIVE, text inserted at the start
    // takes the color and text appended at the end does not.
    if (color != null) {
        builder.setSpan(
            ForegroundColorSpan(color), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
    return builder
}

fun SpannableStringBuilder.setColorSpan(color: String, start: Int, end: Int): SpannableStringBuilder {
    // Color.parseColor rejects unknown strings, and setSpan rejects out-of-range indexes; both
    // failures are caught, and the builder comes back without the span.
    try {
        this.setSpan(
            ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return this
}
