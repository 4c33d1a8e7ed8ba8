/*
 * Formats epoch-millisecond timestamps as strings in the default time zone. isToday compares the
 * yyyy-MM-dd strings of the timestamp and the current time.
 */
package com.xy.xframework.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 时间戳转指定格式
 */
fun Long.dateFormat():String{
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    return simpleDateFormat.format(Date(this))
}

/**
 *  时间戳转指定格式(yyyy-MM-dd)
 */
fun Long.dayFormat():String{
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    return simpleDateFormat.format(Date(this))
}

/**
 * 判断是否是今天的时间戳
 */
fun Long.isToday(): Boolean = this.dayFormat() == System.currentTimeMillis().dayFormat()

/**
 *  时间戳转指定格式
 */
fun Long.timeFormat(format: String = "HH:mm:ss"):String{
    // Only this formatter fixes Locale.CHINA; the others use the default locale.
    return SimpleDateFormat(format, Locale.CHINA).format(Date(this))
}
