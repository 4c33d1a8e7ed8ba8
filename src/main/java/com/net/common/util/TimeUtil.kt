/*
 * Converts between millisecond timestamps, date strings and clock-style duration strings, and runs
 * coroutine-based countdowns and repeating timers. Lazily created SimpleDateFormat instances hold
 * the fixed patterns. Each formatting method wraps the timestamp in a Date and formats it in the
 * default time zone. The duration methods split a millisecond count into units by integer division
 * and modulo. The countdown and interval helpers build flows that start at once in the given scope
 * and return the Job that stops them.
 */
package com.net.common.util

import android.annotation.SuppressLint
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Suppress("MemberVisibilityCanBePrivate", "unused")
object TimeUtil {
    /**
     * Unit sizes in milliseconds; MIN, HOUR and DAY are Int, with DAY equal to 86,400,000.
     */
    const val SEC = 1000L
    const val MSEC = 1
    const val MIN = 60 * 1000
    const val HOUR = 60 * MIN
    const val DAY = 24 * HOUR
    /**
     * Each formatter is built on first use and then reused by every call that formats or parses
     * with its pattern.
     */
    private val DATE_FORMAT_HMS by lazy { SimpleDateFormat("HH:mm:ss") }
    private val DATE_FORMAT_HMS_SPACE by lazy { SimpleDateFormat("HH : mm : ss") }
    private val DATE_FORMAT_MS by lazy { SimpleDateFormat("mm:ss") }
    private val DEFAULT_FORMAT by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss") }
    private val DEFAULT_FORMAT_MS by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS") } //年月日时分秒毫秒
    val FORMAT_DAY by lazy { SimpleDateFormat("yyyy-MM-dd") }
    private val DEFAULT_FORMAT_MS_NO_SEP by lazy { SimpleDateFormat("yyyyMMddHHmmssSSS") } //年月日时分秒毫秒(不带分隔符)
    private val DEFAULT_DAY_NO_SEP by lazy { SimpleDateFormat("yyyyMMdd") } //年月日(不带分隔符)

    fun getTimeDifference(date: String): Long {
        val nd = Date()
        // Formatting now and parsing it back with the second-precision pattern drops the
        // milliseconds, so the result is the gap in whole seconds from now to date: a date one
        // minute ahead gives about 60000, and a past date gives a negative value.
        val sysTimeStr = DEFAULT_FORMAT.format(nd)
        val sysTime = DEFAULT_FORMAT.parse(sysTimeStr)
        return DEFAULT_FORMAT.parse(date).time - sysTime.time
    }


    /**
     * 使用预设格式提取字符串日期2018-5-17 21:47:11
     *
     * @param date     日期
     */
    fun getTime(date: String?): Long {
        // Null, empty or whitespace-only input returns 0 before parse; text not matching
        // yyyy-MM-dd HH:mm:ss makes parse throw ParseException.
        if (date.isNullOrBlank()) return 0
        val date1 = DEFAULT_FORMAT.parse(date)
        return date1?.time ?: 0
    }


    /** 时间戳转“分:秒” */
    fun getDateMS(milliseconds: Long): String {
        val date = Date(milliseconds)
        // Only the clock's minute and second fields are printed, so hours are dropped: 3,725,000
        // ms gives 02:05 when the default zone offset is a whole number of hours.
        return DATE_FORMAT_MS.format(date)
    }

    /** 时间戳转“分:秒” */
    fun getDateMSArr(milliseconds: Long): List<String> {
        val date = Date(milliseconds)
        val timeStr = DATE_FORMAT_MS.format(date)
        // Splitting on the colon gives two strings, minutes then seconds, for example ["02",
        // "05"].
        return timeStr.split(":")
    }

    /** 时间戳转“yyyy-MM-dd” */
    fun getDateDay(milliseconds: Long): String {
        val date = Date(milliseconds)
        return FORMAT_DAY.format(date)
    }

    /**
     * 时间戳转“年-月-日 时:分:秒” 24小时制
     */
    fun getDefault(milliseconds: Long): String {
        val date = Date(milliseconds)
        return DEFAULT_FORMAT.format(date)
    }

    /**
     * 时间戳转 “yyyy-MM-dd HH:mm:ss SSS”
     */
    fun getMsDefault(milliseconds: Long): String {
        val date = Date(milliseconds)
        return DEFAULT_FORMAT_MS.format(date)
    }

    /**
     * 时间戳转 “yyyyMMdd”，不带分隔符
     */
    fun getDefaultDayNoSep(milliseconds: Long): String {
        val date = Date(milliseconds)
        return DEFAULT_DAY_NO_SEP.format(date)
    }

    /**
     * 时间戳转 “yyyyMMddHHmmssSSS”，不带分隔符
     */
    fun getDefaultDayMsNoSep(milliseconds: Long): String {
        val date = Date(milliseconds)
        return DEFAULT_FORMAT_MS_NO_SEP.format(date)
    }

    /**
     * 时间戳转“时:分:秒” 24小时制
     */
    fun getDateFormatHMS(milliseconds: Long): String {
        val date = Date(milliseconds)
        return DATE_FORMAT_HMS.format(date)
    }

    /**
     * 毫秒转 时:分:秒，满一天时前面加“x天”
     *
     * @param time
     * @return
     */
    fun getDateSPACE_HMS(time: Long): String {
        // Non-positive input returns the zero string; otherwise the value is truncated to whole
        // seconds and each unit is taken off by division, then modulo.
        if (time <= 0) {
            return "00 : 00 : 00"
        }
        val sb = StringBuilder()
        var temp = time / 1000
        // A day prefix appears only from 86,400 seconds up: 90,061,000 ms gives 1天 01 : 01 : 01.
        if (temp >= 60 * 60 * 24) {
            sb.append("${temp / (60 * 60 * 24)}天 ")
            temp %= (60 * 60 * 24)
        }
        if (temp >= 60 * 60) {
            // Hours below 10 get a leading zero; once whole days are removed the hour count stays
            // below 24.
            if ((temp / (60 * 60)) < 10) {
                sb.append("0${temp / (60 * 60)}")
                sb.append(" : ")
            } else {
                sb.append(temp / (60 * 60))
                sb.append(" : ")
            }
            temp %= (60 * 60)
        } else {
            sb.append("00")
            sb.append(" : ")
        }
        if (temp >= 60) {
            if ((temp / 60) < 10) {
                sb.append("0${temp / 60}")
                sb.append(" : ")
            } else {
                sb.append(temp / 60)
                sb.append(" : ")
            }
            temp %= 60
        } else {
            sb.append("00")
            sb.append(" : ")
        }
        // Seconds left after the minute step are 0 to 59 and are padded to two digits.
        if (temp < 10) {
            sb.append("0$temp")
        } else {
            sb.append(temp)
        }
        return sb.toString()
    }

    /** 毫秒转“分:秒”，满一小时时为“时:分:秒” */
    fun getTimeMS(time: Long): String {
        // Hours are not capped and the hour part appears only from one hour up: 125,000 ms gives
        // 02:05, and 90,000,000 ms gives 25:00:00.
        if (time <= 0) return "00:00"
        val decimalFormat = DecimalFormat("00")
        val totalSeconds = time / 1000
        val hour = totalSeconds / 60 / 60
        val minute = totalSeconds / 60 % 60
        val second = totalSeconds % 60
        return if (hour > 0) "${decimalFormat.format(hour)}:${decimalFormat.format(minute)}:${decimalFormat.format(second)}"
        else "${decimalFormat.format(minute)}:${decimalFormat.format(second)}"
    }

    /**
     * 毫秒转 时：分：秒
     *
     * @param time
     * @return
     */
    fun getDateHMS(time: Long): String {
        // Same steps as getDateSPACE_HMS without a day part, so hours can pass 24: 90,061,000 ms
        // gives 25:01:01.
        if (time <= 0) {
            return "00:00:00"
        }
        val sb = StringBuilder()
        var temp = time / 1000
        if (temp >= 60 * 60) {
            if ((temp / (60 * 60)) < 10) {
                sb.append("0${temp / (60 * 60)}")
                sb.append(":")
            } else {
                sb.append(temp / (60 * 60))
                sb.append(":")
            }
            temp %= (60 * 60)
        } else {
            sb.append("00")
            sb.append(":")
        }
        if (temp >= 60) {
            if ((temp / 60) < 10) {
                sb.append("0${temp / 60}")
                sb.append(":")
            } else {
                sb.append(temp / 60)
                sb.append(":")
            }
            temp %= 60
        } else {
            sb.append("00")
            sb.append(":")
        }
        if (temp < 10) {
            sb.append("0$temp")
        } else {
            sb.append(temp)
        }
        return sb.toString()
    }

    /**
     * 字符串转毫秒
     *
     * @param time 时间字符串（SimpleDateFormat 默认格式）
     * @return 毫秒时间戳
     */
    @SuppressLint("SimpleDateFormat")
    fun stringToMillis(time: String?): Long {
        // The result stays -1 for null input, a ParseException or a null parse result;
        // SimpleDateFormat() with no pattern parses the default locale's short date-time pattern.
        var millis: Long = -1
        if (time != null) {
            try {
                millis = SimpleDateFormat().parse(time)?.time ?: -1
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }

        return millis
    }

    /**
     * 字符串转毫秒
     *
     * @param time   时间字符串
     * @param format 时间格式
     * @return 毫秒时间戳
     */
    @SuppressLint("SimpleDateFormat")
    fun str2Millis(time: String?, format: String = "HH:mm:ss"): Long {
        // With the default HH:mm:ss pattern the date fields fall back to 1 January 1970, so
        // 01:00:00 gives 3,600,000 when the default zone is UTC.
        var millis: Long = -1
        if (time != null) {
            try {
                millis = SimpleDateFormat(format).parse(time)?.time ?: -1

            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }

        return millis
    }

    /** 今日0点时间戳 */
    fun todayZeroTime(): Long {
        // Clearing hour, minute, second and millisecond on a calendar set to now gives local
        // midnight at the start of today.
        val cal = Calendar.getInstance()
        cal.time = Date()
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        return cal.time.time
    }

    /** 明日0点 */
    fun tomorrowZeroTime(): Long {
        val cal = Calendar.getInstance()
        cal.time = Date()
        // Adding the day before clearing the time fields lets Calendar roll over month and year
        // ends, so 31 December becomes midnight on 1 January.
        cal.add(Calendar.DATE, 1)
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        return cal.time.time
    }

    /** 判断时间是否为今天 */
    fun isToday(millis: Long): Boolean {
        // Compares yyyy-MM-dd strings of now and millis, both in the default zone.
        return getDateDay(System.currentTimeMillis()).equals(getDateDay(millis))
    }

    /** 修复时间显示 */
    fun fixNum(num: Long): String {
        // Pads 0 to 9 with a leading zero; negatives and values of 10 or more print unchanged, so
        // 7 gives 07 and 12 gives 12.
        return when (num) {
            0L -> "00"
            in 1..9 -> "0$num"
            else -> "$num"
        }
    }


    //判断两个时间戳是否为同一天
    fun isSameDay(timestamp1: Long?, timestamp2: Long?): Boolean {
        // A null on either side counts as not the same day.
        if (timestamp1 == null || timestamp2 == null) {
            return false
        }
        try {
            // 使用Calendar类进行日期比较
            val calendar1 = Calendar.getInstance()
            val calendar2 = Calendar.getInstance()
            // Both calendars use the default zone, so 23:59 and 00:01 on consecutive local days
            // differ in day of year and give false.
            calendar1.timeInMillis = timestamp1
            calendar2.timeInMillis = timestamp2

            // 比较纪元、年份和年内天数是否相等
            return calendar1.get(Calendar.ERA) == calendar2.get(Calendar.ERA) &&
                    calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                    calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }


    /**
     * 倒计时 Kotlinx Coroutines Flow
     *
     */
    fun countDown(
        total: Long,
        onTick: ((Long) -> Unit)? = null,
        onFinish: (() -> Unit)? = null,
        scope: CoroutineScope = GlobalScope,
        delay: Long = 1000
    ): Job =
        flow {
            // Emits total, total-1 and so on down to 0, so total 3 emits 3, 2, 1, 0; the value 0
            // goes only to onFinish and every other value only to onTick.
            var current = total
            while (current > -1) {
                emit(current)
                // The wait follows every emission, including the last, so total+1 values take
                // about (total+1) times delay ms; emitting runs on Dispatchers.Default while the
                // callbacks run on Dispatchers.Main.
                delay(delay)
                current--
            }
        }.flowOn(Dispatchers.Default)
            .onEach { if (it == 0L) onFinish?.invoke() else onTick?.invoke(it) }
            .flowOn(Dispatchers.Main).launchIn(scope)

    /**
     * 定时器
     *
     */
    fun interval(
        delay: Long = 1000,
        onInterval: (() -> Unit)? = null,
        scope: CoroutineScope = GlobalScope
    ): Job =
        flow {
            // The first emission is immediate and then one follows every delay ms, each calling
            // onInterval on Dispatchers.Main, until the returned Job or its scope is cancelled.
            while (true) {
                emit(true)
                delay(delay)
            }
        }.flowOn(Dispatchers.Default).onEach { onInterval?.invoke() }.flowOn(Dispatchers.Main)
            .launchIn(scope)
}
