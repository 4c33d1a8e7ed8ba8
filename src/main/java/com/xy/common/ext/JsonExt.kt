/*
 * Fastjson helpers that convert between values, JSON text, JSONObject and JSONArray. A String is
 * parsed as is; other objects are first serialized with toJsonString. The plain converters return
 * an empty container for null input or on any exception. The OrNull variants return null for null
 * input, blank text or an exception.
 */
package com.xy.common.ext

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.JSONValidator

/**
 * String判断是否是json
 */
fun String?.isJson(): Boolean = if (isNullOrBlank()) {
    false
} else {
    // Runs fastjson's validator over the whole string; blank or null input is rejected before
    // this.
    JSONValidator.from(this).validate()
}

/**
 * Every exception is printed and turned into an empty array, so callers cannot tell bad input from
 * an empty list.
 */
fun Any?.toJsonArray(): JSONArray = try {
    when {
        this == null -> JSONArray()
        this is String -> JSON.parseArray(this)
        else -> JSON.parseArray(toJsonString())
    }
} catch (e: Exception) {
    e.printStackTrace()
    JSONArray()
}

fun Any?.toJsonArrayOrNull(): JSONArray? = try {
    if (this == null) {
        null
    } else {
        val jsonString = if (this is String) this else toJsonString()
        // Blank text returns null before parsing, so "" or "  " gives null without an exception.
        if (jsonString.isNullOrBlank()) {
            null
        } else {
            JSON.parseArray(jsonString)
        }
    }
} catch (e: Exception) {
    e.printStackTrace()
    null
}

fun Any?.toJsonObject(): JSONObject = try {
    when {
        this == null -> JSONObject()
        this is String -> JSON.parseObject(this)
        else -> JSON.parseObject(toJsonString())
    }
} catch (e: Exception) {
    e.printStackTrace()
    JSONObject()
}

fun Any?.toJsonObjectOrNull(): JSONObject? = try {
    if (this == null) {
        null
    } else {
        val jsonString = if (this is String) this else toJsonString()
        if (jsonString.isNullOrBlank()) {
            null
        } else {
            JSON.parseObject(jsonString)
        }
    }
} catch (e: Exception) {
    e.printStackTrace()
    null
}

/**
 * A String is returned unchanged, not quoted: the value abc stays abc instead of becoming a JSON
 * string literal.
 */
fun Any?.toJsonString(): String? = try {
    when {
        this == null -> null
        this is String -> this
        else -> JSON.toJSONString(this)
    }
} catch (e: Exception) {
    e.printStackTrace()
    null
}

/**
 * 不带接收者的写法：isJson(str)
 */
@JvmName("isJsonString")
fun isJson(str: String?): Boolean = str.isJson()
