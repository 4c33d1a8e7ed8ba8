/*
 * Converts between epoch milliseconds, durations and date strings, and runs timed callbacks on
 * coroutines. Every pattern-based helper shares one lazily created SimpleDateFormat per pattern,
 * so parsing and formatting use the default time zone and locale. The duration formatters
 * (getDateSPACE_HMS, getTimeMS, getDateHMS) split a millisecond count by arithmetic instead.
 * countDown and interval build a flow that is emitted on Dispatchers.Default, deliver callbacks on
 * Dispatchers.Main and return the launched Job, which the caller cancels to stop them.
 */
package com.cyvozo.util

import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

object TimeUtil {

    /**
     * Unit sizes in milliseconds; SEC is a Long while the others are Int.
     */
    const val MSEC = 1
    const val SEC = 1000L
    const val MIN = 60000
    const val HOUR = 3600000
    const val DAY = 86400000

    /**
     * Each format is built on first use and then reused by every call that needs its pattern.
     */
    private val dateFormatHms by lazy { SimpleDateFormat("HH:mm:ss") }
    private val dateFormatHmsSpace by lazy { SimpleDateFormat("HH : mm : ss") }
    private val dateFormatMs by lazy { SimpleDateFormat("mm:ss") }
    private val defaultFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss") }
    private val defaultFormatMs by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS") }
    private val formatDay by lazy { SimpleDateFormat("yyyy-MM-dd") }
    private val defaultFormatMsNoSep by lazy { SimpleDateFormat("yyyyMMddHHmmssSSS") }
    private val defaultDayNoSep by lazy { SimpleDateFormat("yyyyMMdd") }

    //获取当前时间到表时间的时间差
    fun getTimeDifference(date: String): Long {
        //当前时间
        val currentTime = Date()
        //当前时间格式化
        val curDate = defaultFormat.format(currentTime)
        //格式化后时间
        val nowTime = defaultFormat.parse(curDate)
        // The current time is formatted and parsed back so that its milliseconds are dropped. With
        // a current time of 12:00:00.750 and a target of 12:00:10, the result is 10000 rather than
        // 9250. A date that does not match the pattern makes parse throw ParseException.
        val endTime = defaultFormat.parse(date)
        return endTime.time - nowTime.time
    }

    /**
     * 时间转成时间戳
     */
    fun getTime(date: String?): Long {
        // Null or blank input gives 0 without parsing; any other text that does not match
        // yyyy-MM-dd HH:mm:ss throws ParseException.
        if (date.isNullOrBlank()) return 0L
        val d = defaultFormat.parse(date)
        return d?.time ?: 0L
    }

    /*
    * mm:ss
    * */
    fun getDateMS(milliseconds: Long): String {
        return dateFormatMs.format(Date(milliseconds))
    }

    fun getDateMSArr(milliseconds: Long): List<String> {
        // For example, 125000 formats as "02:05" and splits into ["02", "05"].
        return dateFormatMs.format(Date(milliseconds)).split(":")
    }

    /*
        * 2018-01-01
        * */
    fun getDateDay(milliseconds: Long): String {
        return formatDay.format(Date(milliseconds))
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    fun getDefault(milliseconds: Long): String {
        return defaultFormat.format(Date(milliseconds))
    }

    fun getMsDefault(milliseconds: Long): String {
        return defaultFormatMs.format(Date(milliseconds))
    }

    fun getDefaultDayNoSep(milliseconds: Long): String {
        return defaultDayNoSep.format(Date(milliseconds))
    }

    fun getDefaultDayMsNoSep(milliseconds: Long): String {
        return defaultFormatMsNoSep.format(Date(milliseconds))
    }

    /*
         * HH:mm:ss
         * */
    fun getDateFormatHMS(milliseconds: Long): String {
        return dateFormatHms.format(Date(milliseconds))
    }

    /**
     *  >0
     * HH : mm : ss，超过一天时前面加上天数
     */
    fun getDateSPACE_HMS(time: Long): String {
        // Durations up to zero collapse to all zeros. Below one second, time / 1000 is 0, so 500
        // also gives "00 : 00 : 00".
        if (time <= 0L) {
            return "00 : 00 : 00"
        }
        val builder = StringBuilder()
        var t = time / 1000
        var tmp: Long
        // Whole days are peeled off first. 90061000 ms gives t = 90061, which is 1 day with 3661
        // seconds left, and ends as "1天 01 : 01 : 01".
        if (t >= 24 * 60 * 60) {
            tmp = t / (24 * 60 * 60)
            builder.append("${tmp}天 ")
            t %= 24 * 60 * 60
        }
        if (t >= 60 * 60) {
            tmp = t / (60 * 60)
            if (tmp < 10) {
                builder.append("0" + tmp)
                builder.append(" : ")
            } else {
                builder.append(tmp)
                builder.append(" : ")
            }
            t %= 60 * 60
        } else {
            builder.append("00")
            builder.append(" : ")
        }
        if (t >= 60) {
            tmp = t / 60
            if (tmp < 10) {
                builder.append("0" + tmp)
                builder.append(" : ")
            } else {
                builder.append(tmp)
                builder.append(" : ")
            }
            t %= 60
        } else {
            builder.append("00")
            builder.append(" : ")
        }
        if (t < 10) {
            builder.append("0" + t)
        } else {
            builder.append(t)
        }
        return builder.toString()
    }

    /**
     * 返回MM:ss
     */
    fun getTimeMS(time: Long): String? {
        if (time <= 0L) {
            return "00:00"
        }
        // Hours are not capped at 24, and the hour field appears only when it is non-zero. 3725000
        // gives 1 hour, 2 minutes and 5 seconds, which prints as "01:02:05"; 65000 prints as
        // "01:05".
        val format = DecimalFormat("00")
        val seconds = time / 1000
        val minutes = seconds / 60
        val hour = minutes / 60
        val mimute = minutes % 60
        val second = seconds % 60
        return if (hour > 0) {
            //hh:mm:ss
            "${format.format(hour)}:${format.format(mimute)}:${format.format(second)}"
        } else {
            //mm:ss
            "${format.format(mimute)}:${format.format(second)}"
        }
    }

    /**
     * HH:mm:ss
     */
    fun getDateHMS(time: Long): String {
        if (time <= 0L) {
            return "00:00:00"
        }
        val builder = StringBuilder()
        var t = time / 1000
        var tmp: Long
        // Unlike getDateSPACE_HMS, days are not split out, so hours keep growing: 90061000 gives
        // "25:01:01".
        if (t >= 60 * 60) {
            tmp = t / (60 * 60)
            if (tmp < 10) {
                builder.append("0" + tmp)
                builder.append(":")
            } else {
                builder.append(tmp)
                builder.append(":")
            }
            t %= 60 * 60
        } else {
            builder.append("00")
            builder.append(":")
        }
        if (t >= 60) {
            tmp = t / 60
            if (tmp < 10) {
                builder.append("0" + tmp)
                builder.append(":")
            } else {
                builder.append(tmp)
                builder.append(":")
            }
            t %= 60
        } else {
            builder.append("00")
            builder.append(":")
        }
        if (t < 10) {
            builder.append("0" + t)
        } else {
            builder.append(t)
        }
        return builder.toString()
    }

    /**
     * 开始时间倒计时
     * @param total Long 总次数，从 total 倒数到 0
     * @param onTick ((Long) -> Unit)? 每次间隔回调剩余数
     * @param onFinish (() -> Unit)? 倒计时结束回调
     * @param scope CoroutineScope
     * @param delay Long 回调间隔
     * @return Job
     */
    fun countDown(
        total: Long,
        onTick: ((Long) -> Unit)? = null,
        onFinish: (() -> Unit)? = null,
        scope: CoroutineScope = GlobalScope,
        delay: Long = 1000
    ): Job {
        // Emits total down to 0 and waits delay after each value, including after the 0. With
        // total = 3, onTick receives 3, 2 and 1 one delay apart, then onFinish runs about three
        // delays after the start. A negative total emits nothing, so neither callback runs.
        return flow<Long> {
            (total downTo 0).forEach {
                emit(it)
                kotlinx.coroutines.delay(delay)
            }
        }.flowOn(Dispatchers.Default)
            .onEach {
                // The value 0 goes only to onFinish and never to onTick.
                if (it == 0L) {
                    onFinish?.invoke()
                } else {
                    onTick?.invoke(it)
                }
            }.flowOn(Dispatchers.Main)
            .launchIn(scope)
    }


    /**
     * The first callback runs at once. The flow never completes, so callbacks continue until the
     * returned Job or the scope is cancelled.
     */
    fun interval(delay: Long = 1000, onInterval: (()->Unit)? = null, scope: CoroutineScope = GlobalScope) =
        flow {
            while (true) {
                emit(true)
                kotlinx.coroutines.delay(delay)
            }
        }.flowOn(Dispatchers.Default).onEach {
            onInterval?.invoke()
        }.flowOn(Dispatchers.Main).launchIn(scope)

    fun stringToMillis(time: String?): Long {
        var millis: Long = -1
        if (time != null) {
            try {
                // A fresh SimpleDateFormat with no arguments uses the locale's default short
                // date-and-time pattern, not yyyy-MM-dd HH:mm:ss.
                val date: Date? = SimpleDateFormat().parse(time)
                if (date != null) {
                    millis = date.time
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        // -1 signals null input or a parse failure; a parse failure is printed and not rethrown.
        return millis
    }

    fun stringToMillis2(time: String?): Long {
        var millis: Long = -1
        if (time != null) {
            try {
                // Same contract as stringToMillis, but the text must match yyyy-MM-dd HH:mm:ss.
                val date: Date? = defaultFormat.parse(time)
                if (date != null) {
                    millis = date.time
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return millis
    }

    /**
     * 是否是今天
     */
    fun isToday(millis: Long): Boolean {
        // Compares yyyy-MM-dd strings, so "today" is decided in the default time zone.
        return getDateDay(System.currentTimeMillis()) == getDateDay(millis)
    }

    /***
     * 不足10补0
     */
    fun fixNum(num: Long): String {
        // Only 0 through 9 are padded. Negative numbers pass through unchanged (-5 stays "-5"),
        // and 12 stays "12".
        if (num == 0L) return "00"
        return if (num in 1..9) {
            "0$num"
        } else {
            "$num"
        }
    }

    /**
     *比较两个时间是不是同一天
     */
    fun isSameDay(timestamp1: Long?, timestamp2: Long?): Boolean {
        return try {
            // A null timestamp on either side gives false.
            if (timestamp1 == null || timestamp2 == null) return false
            val calDateA = Calendar.getInstance()
            calDateA.timeInMillis = timestamp1
            val calDateB = Calendar.getInstance()
            calDateB.timeInMillis = timestamp2
            // Era, year and day-of-year must all match in the default time zone. Day-of-year alone
            // repeats every year, so the year check is needed.
            calDateA.get(Calendar.ERA) == calDateB.get(Calendar.ERA) &&
                    calDateA.get(Calendar.YEAR) == calDateB.get(Calendar.YEAR) &&
                    calDateA.get(Calendar.DAY_OF_YEAR) == calDateB.get(Calendar.DAY_OF_YEAR)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
