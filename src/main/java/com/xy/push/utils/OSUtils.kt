/*
 * Detects a maker's system by a ROM-specific system property or, failing that, by
 * Build.MANUFACTURER or Build.BRAND matching the maker name ignoring case. Properties are read by
 * reflection through the hidden SystemProperties.get.
 */
package com.xy.push.utils

import android.os.Build

/**
 * 手机厂商系统判断，决定使用哪家的推送SDK
 */
object OSUtils {

    private const val KEY_EMUI_VERSION = "ro.build.version.emui"
    private const val KEY_MIUI_VERSION = "ro.miui.ui.version.name"
    private const val KEY_VIVO_VERSION = "ro.vivo.os.version"

    fun isEmui(): Boolean =
        getProp(KEY_EMUI_VERSION).isNotEmpty() || isMaker("huawei") || isMaker("honor")

    fun isMiui(): Boolean =
        getProp(KEY_MIUI_VERSION).isNotEmpty() || isMaker("xiaomi")

    fun isVivo(): Boolean =
        getProp(KEY_VIVO_VERSION).isNotEmpty() || isMaker("vivo")

    /**
     * Whole-name match ignoring case, so a brand string that only contains the name does not
     * match.
     */
    private fun isMaker(name: String): Boolean =
        Build.MANUFACTURER.equals(name, true) || Build.BRAND.equals(name, true)

    /**
     * A system property, or "" when it is unset or cannot be read.
     */
    private fun getProp(key: String): String {
        // Any reflection failure or non-string result gives "", which the callers treat as an
        // absent property.
        return try {
            val clz = Class.forName("android.os.SystemProperties")
            (clz.getMethod("get", String::class.java).invoke(null, key) as? String) ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
