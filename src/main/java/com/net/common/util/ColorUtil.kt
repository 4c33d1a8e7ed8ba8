/*
 * Parses color strings, falling back to a default on blank or invalid input.
 */
package com.net.common.util

import android.graphics.Color

object ColorUtil {
    fun parseColor(solidColor: String?, defaultColor: String? = "#ffffffff"): Int {
        return try {
            val c = if (solidColor.isNullOrBlank()) defaultColor else solidColor
            Color.parseColor(c)
        } catch (e: Exception) {
            // An invalid default makes this parse throw.
            Color.parseColor(defaultColor)
        }
    }
}
