/*
 * Turns a color string into an Android color int, falling back to the default when the input is
 * blank or cannot be parsed.
 */
package com.cyvozo.util

import android.graphics.Color

/**
 * 自定义View颜色捕获容错
 */
object ColorUtil {
    fun parseColor(solidColor: String?, defaultColor: String = "#ffffffff"): Int {
        return try {
            if (solidColor.isNullOrBlank()) Color.parseColor(defaultColor) else Color.parseColor(solidColor)
        } catch (e: Exception) {
            Color.parseColor(defaultColor)
        }
    }
}
