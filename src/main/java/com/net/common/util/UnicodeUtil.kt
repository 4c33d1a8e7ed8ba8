package com.net.common.util

/**
 * 编码工具
 */
object UnicodeUtil {
    /**
     * 编码
     */
    fun decode(src: String): String {
        val builder = StringBuilder()
        var i = 0
        while (i < src.length) {
            var s = Integer.toHexString(src[i].code)
            if (s.length < 4) {
                s = "0000".substring(s.length) + s
            }
            builder.append("\\u$s")
            ++i
        }
        return builder.toString()
    }

    /**
     * 解码
     */
    fun encode(unicode: String): String {
        val builder = StringBuilder()
        val hex = unicode.split("\\\\u".toRegex()).toTypedArray()
        for (j in 1 until hex.size) {
            val data = hex[j].toInt(16)
            builder.append(data.toChar())
        }
        return builder.toString()
    }
}
