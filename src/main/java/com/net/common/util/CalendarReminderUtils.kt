/*
 * Adds, finds and deletes events in the system calendar through the CalendarContract provider.
 * addCalendarEvent gets a calendar id from checkAndAddCalendarAccount, which inserts a local
 * sampleapp calendar only when the provider lists none. It then inserts the event and a reminder
 * row keyed by the new event id. hasCalendarEvent and deleteCalendarEvent scan every event row the
 * provider returns and match on title, without filtering by calendar. Outcomes reach the optional
 * callback inline on the calling thread, with false for any failed step or caught exception.
 */
package com.net.common.util

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import android.text.TextUtils
import android.util.Log
import com.net.common.manager.PermissionManager
import com.xy.common.ext.debugLog
import java.util.TimeZone

@SuppressLint("NewApi")
object CalendarReminderUtils {

    /**
     * The same value is used for the calendar name, account name, owner and display name when
     * addCalendarAccount inserts a calendar.
     */
    private const val CALENDARS_NAME = "sampleapp"
    private const val CALENDARS_ACCOUNT_NAME = "sampleapp"
    private const val CALENDARS_ACCOUNT_TYPE = "sampleapp"
    private const val CALENDARS_DISPLAY_NAME = "sampleapp"
    private const val CALENDER_URL = "content://com.android.calendar/calendars"
    private const val CALENDER_EVENT_URL = "content://com.android.calendar/events"
    private const val CALENDER_REMINDER_URL = "content://com.android.calendar/reminders"


    /**
     * check add account
     */
    private fun checkAndAddCalendarAccount(context: Context): Int {
        // Any existing calendar row counts, whichever account owns it, so a new calendar is only
        // added when the provider lists none.
        val oldId = checkCalendarAccount(context)
        return when {
            oldId >= 0 -> oldId
            else -> {
                val addAccountRes = addCalendarAccount(context)
                if (addAccountRes >= 0) {
                    // Re-queries instead of returning addAccountRes, so the result is the id of
                    // the first calendar row, read as an Int.
                    checkCalendarAccount(context)
                } else {
                    -1
                }
            }
        }
    }

    /**
     * check account
     *
     * @param context
     * @return first calendar id
     */
    private fun checkCalendarAccount(context: Context): Int =
        context.contentResolver.query(Uri.parse(CALENDER_URL), null, null, null, null)
            ?.use { cursor ->
                when {
                    // An empty cursor and a null cursor both map to -1, which callers treat as no
                    // calendar available.
                    cursor.count > 0 -> {
                        // get the first
                        cursor.moveToFirst()
                        val columnIndex = cursor.getColumnIndex(CalendarContract.Calendars._ID)
                        cursor.getInt(columnIndex)
                    }
                    else -> -1
                }
            } ?: -1

    /**
     * add account
     *
     * @param context
     * @return account id
     */
    private fun addCalendarAccount(context: Context): Long {
        val timeZone = TimeZone.getDefault()
        val value = ContentValues().apply {
            put(CalendarContract.Calendars.NAME, CALENDARS_NAME)
            put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME)
            put(CalendarContract.Calendars.VISIBLE, 1)
            put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE)
            // Owner access and VISIBLE 1 make the new calendar writable and its events visible.
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
            put(CalendarContract.Calendars.SYNC_EVENTS, 1)
            put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.id)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME)
            put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)
        }

        var uri = Uri.parse(CALENDER_URL)
        // Inserting into the calendars table requires a sync adapter caller, so the URI carries
        // CALLER_IS_SYNCADAPTER together with the matching account name and type.
        uri = uri.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
            .build()

        val res = context.contentResolver.insert(uri, value)
        return when {
            // A null result means the provider did not create the row; otherwise the id is the
            // last path segment of the returned URI.
            res == null -> -1
            else -> ContentUris.parseId(res)
        }

    }

    /**
     * add calendar reminder
     * @param context
     * @param title
     * @param description
     * @param startTime
     */
    fun addCalendarEvent(
        context: Context, title: String, description: String?,
        startTime: Long, endTime: Long? = null,
        callBack: ((Boolean) -> Unit)? = null,
    ) {
        // For a startTime of 1_000_000 the default endTime is 1_000_000 + 600_000 = 1_600_000 ms.
        val endTime = endTime
            ?: (startTime + 10 * 60 * 1000)//默认时间10分钟后
        debugLog(
            "addCalendarEvent ${startTime} = ${TimeUtil.getDefault(startTime)}, " +
                    "${endTime} = ${TimeUtil.getDefault(endTime)}",
            "CalendarReminderUtils"
        )
        try {
            val calendarId = checkAndAddCalendarAccount(context)
            Log.e("CalendarReminderUtils", calendarId.toString())
            // A negative id means no calendar could be found or added, so no event is written.
            if (calendarId < 0) {
                callBack?.invoke(false)
                return
            }

            val contentValues = ContentValues().apply {
                put(CalendarContract.Events.TITLE, title)
                put(CalendarContract.Events.DESCRIPTION, description)
                put(CalendarContract.Events.CALENDAR_ID, calendarId)
                put(CalendarContract.Events.DTSTART, startTime)
                put(CalendarContract.Events.DTEND, endTime)
                put(CalendarContract.Events.HAS_ALARM, 1)
                // DTSTART and DTEND are epoch milliseconds; the default time zone id is stored
                // alongside them.
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            }

            // A null URI means the event row was not created, so the callback gets false and no
            // reminder is attempted.
            val newEvent = context.contentResolver.insert(Uri.parse(CALENDER_EVENT_URL), contentValues)
                ?: kotlin.run {
                    callBack?.invoke(false)
                    return
                }

            val values = ContentValues().apply {
                put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent))
                // MINUTES 0 fires the alert at the event start rather than before it.
                put(CalendarContract.Reminders.MINUTES, 0)
                put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            }

            // If this insert fails, the event row inserted above stays in the calendar while the
            // callback reports false.
            context.contentResolver.insert(Uri.parse(CALENDER_REMINDER_URL), values)
                ?: kotlin.run {
                    callBack?.invoke(false)
                    return
                }

            debugLog("addCalendarEvent title = $title, description= $description", "CalendarReminderUtils")
            callBack?.invoke(true)
        } catch (e: Exception) {
            e.printStackTrace()
            callBack?.invoke(false)
        }
    }

    /**
     * check calendar reminder
     * @param context
     * @param title
     * @param startTime
     * @param sameDay
     */
    fun hasCalendarEvent(
        context: Context,
        title: String,
        startTime: Long = 0L, sameDay: Boolean = false
    ): Boolean {
        // Both the read and write calendar permissions must be granted; otherwise the method
        // returns false without querying.
        val isGranted = PermissionManager.isGranted(android.Manifest.permission.READ_CALENDAR)
                && PermissionManager.isGranted(android.Manifest.permission.WRITE_CALENDAR)
        debugLog("hasCalendarEvent isGranted = $isGranted", "CalendarReminderUtils")
        if (!isGranted) {
            return false
        }
        // Queries all events with no selection, so rows from every calendar are scanned here; a
        // null cursor falls through to false.
        context.contentResolver.query(Uri.parse(CALENDER_EVENT_URL), null, null, null, null)
            ?.use { cursor ->
                try {
                    if (cursor.count > 0) {
                        cursor.moveToFirst()
                        while (!cursor.isAfterLast) {
                            val eventTitle =
                                cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE))
                            // DTSTART is read as text, and a missing or non-numeric value becomes
                            // 0.
                            val eventStartTime =
                                cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DTSTART))
                                    ?.toLongOrNull() ?: 0L

                            debugLog(
                                "hasCalendarEvent title = $title, eventTitle= $eventTitle",
                                "CalendarReminderUtils"
                            )
                            debugLog(
                                "hasCalendarEvent eventStartTime = $eventStartTime, startTime= $startTime",
                                "CalendarReminderUtils"
                            )
                            // Titles are compared exactly, case included, and the scan stops at
                            // the first match.
                            if (title == eventTitle) {
                                // When sameDay is set, a title match counts only if
                                // TimeUtil.isSameDay accepts eventStartTime and startTime; the
                                // startTime checks below are skipped.
                                if (sameDay) {
                                    //日历时间是否是同一天
                                    val isSameDay = TimeUtil.isSameDay(eventStartTime, startTime)
                                    if (isSameDay) {
                                        debugLog("hasCalendarEvent sameDay true", "CalendarReminderUtils")
                                        return true
                                    }
                                } else {
                                    if (startTime != 0L) {
                                        // Only events starting at or after startTime count: with a
                                        // startTime of 5000, an event at 4000 is skipped and one
                                        // at 5000 matches.
                                        if (eventStartTime >= startTime) {
                                            debugLog("hasCalendarEvent  true", "CalendarReminderUtils")
                                            return true
                                        }

                                    } else {
                                        // A startTime of 0 means any event with this exact title
                                        // matches.
                                        debugLog("hasCalendarEvent  true", "CalendarReminderUtils")
                                        return true
                                    }
                                }
                            }
                            cursor.moveToNext()
                        }
                    }
                } catch (e: Exception) {
                    // An exception mid-scan is logged, and the method returns false even if later
                    // rows would have matched.
                    e.printStackTrace()
                }
            }
        return false
    }

    /**
     * delete calendar event
     * @param context
     * @param title
     *
     */
    fun deleteCalendarEvent(context: Context, title: String, callBack: ((Boolean) -> Unit)? = null) {
        // A null cursor reports false through the let branch after the query.
        context.contentResolver.query(Uri.parse(CALENDER_EVENT_URL), null, null, null, null)
            ?.use { cursor ->
                try {
                    if (cursor.count > 0) {
                        cursor.moveToFirst()
                        while (!cursor.isAfterLast) {
                            val eventTitle =
                                cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE))
                            // An empty title matches nothing, so no rows are deleted and the
                            // callback still reports true.
                            if (!TextUtils.isEmpty(title) && title == eventTitle) {
                                val id =
                                    cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID)) //取出id
                                val uri =
                                    ContentUris.withAppendedId(Uri.parse(CALENDER_EVENT_URL), id.toLong())
                                // Each matching event is deleted by its own id, so several events
                                // sharing a title are all removed in one pass.
                                val rows = context.contentResolver.delete(uri, null, null)
                                if (rows == -1) {
                                    callBack?.invoke(false)
                                    return
                                }
                                debugLog(
                                    "deleteCalendarEvent eventTitle = $eventTitle, rows=$rows",
                                    "CalendarReminderUtils"
                                )
                            }
                            cursor.moveToNext()
                        }
                    }
                    // True is reported once after the scan, whether or not any row matched.
                    callBack?.invoke(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                    callBack?.invoke(false)
                }

            } ?: let { callBack?.invoke(false) }
    }

}
