/*
 * Formats numeric strings and nullable numbers with DecimalFormat, returning "0" for null input.
 * The String form strips spaces and commas, then either cuts at the decimal point or parses to
 * BigDecimal and applies the pattern.
 */
package com.xy.xframework.extensions

import java.math.BigDecimal
import java.text.DecimalFormat

/**
 *  数字格式化
 */
fun String?.format(pattern: String? = "#.##", floor: Boolean?=false): String {

    return if(this.isNullOrEmpty() || this.isBlank()){
        "0"
    }else{
        // For example, " 1,234.567" becomes "1234.567", which "#.##" formats as "1234.57".
        val str = this.replace(" ", "").replace(",", "")
        if(floor ==true){
            str.floor()
        }else{
            if(pattern.isNullOrEmpty()){
                // An empty pattern returns the receiver as given, spaces and commas included.
                return this
            }
            val decimalFormat = DecimalFormat(pattern)
            // Text that does not parse gives null, so the result is "0".
            val decimal: BigDecimal? = str.toBigDecimalOrNull()
            try {
                decimal?.let {
                    return decimalFormat.format(it)
                }?:return "0"
            } catch (e: Exception) {
                e.printStackTrace()
                return "0"
            }
        }
    }

}

/**
 *  字符串向下取整
 */
fun String?.floor(): String {
    if (this.isNullOrEmpty() || this.isBlank()) return "0"
    // Keeps the text before the first dot with no numeric check, e.g. "12.9" gives "12".
    return this.split(".")[0]
}

/**
 *  数字格式化
 */
fun String?.format2F():String = format("#.##")

/**
 *  数字格式化
 */
fun Double?.format(pattern: String): String {
    return if(this == null){
        "0"
    }else{
        val decimalFormat = DecimalFormat(pattern)
        decimalFormat.format(this)
    }
}

/**
 *  数字格式化
 */
fun Float?.format(pattern: String): String {
    return if(this == null){
        "0"
    }else{
        val decimalFormat = DecimalFormat(pattern)
        decimalFormat.format(this)
    }
}


/**
 *  数字格式化
 */
fun BigDecimal?.format(pattern: String): String {
    return if(this == null){
        "0"
    }else{
        val decimalFormat = DecimalFormat(pattern)
        decimalFormat.format(this)
    }
}

/**
 *  数字格式化
 */
fun Double?.format2F():String = format("#.##")

/**
 *  数字格式化
 */
fun Float?.format2F():String = format("#.##")


/**
 *  数字格式化
 */
fun BigDecimal?.format2F():String = format("#.##")
