/*
 * Keeps at most one live web dialog per router URL, or navigates by route when the URL is not a
 * dialog, and manages daily sign-in reminders in the device calendar. Open dialogs are tracked in
 * a map of weak references, so a later call for the same URL, or dismissUniqueDialog, can close
 * the earlier one. Both reminder methods read title, description, day count and hour:minute from
 * the global config JSON, falling back to built-in defaults. signReminder asks for calendar
 * permissions through PermissionX before deleting and re-adding events, while hasSignRemind only
 * looks events up by title. Parsing or calendar failures are caught and reported as false.
 */
package com.net.common.manager

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.net.common.MyApplication
import com.net.common.ext.isNull
import com.net.common.ext.navigation
import com.net.common.ui.web.WebActivity
import com.net.common.util.CalendarReminderUtils
import com.net.common.util.TrackUtil
import com.permissionx.guolindev.PermissionX
import com.cyvozo.dialog.web.XThemeWebDialog
import com.cyvozo.ext.isWebDialog
import com.cyvozo.ext.launchMainCatch
import com.xy.common.ext.toJsonObject
import com.xy.xframework.lifecycle.ActivityManager
import java.lang.ref.WeakReference
import java.util.Calendar
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay

object BusinessManager {
    //广告窗
    var webDialogMap: MutableMap<String, WeakReference<XThemeWebDialog>> = mutableMapOf()

    /**
     * 展示唯一Dialog
     * @param routerUrl 如果不是网页弹窗,就走路由跳转
     */
    fun showUniqueDialog(routerUrl: String?, dismiss: (() -> Unit)? = null): XThemeWebDialog? {
        // A null route shows nothing but still calls dismiss right away, so a caller waiting on it
        // can move on to its next step.
        if (routerUrl.isNull()) {
            dismiss?.invoke()
            return null
        }
        //当前已经在WebActivity中，不展示广告窗
        if (routerUrl!!.contains("/app/WebActivity") && ActivityManager.currentActivity is WebActivity) {
            // Avoids stacking a web page over an open WebActivity, and dismiss still fires so the
            // caller's flow continues.
            dismiss?.invoke()
            return null
        }
        // Any dialog already open for this exact URL is closed before a new one opens, keeping one
        // per URL; get() yields null once the dialog has been collected.
        var webDialog: XThemeWebDialog? = webDialogMap[routerUrl]?.get()
        webDialog?.dismiss()
        if (routerUrl.isWebDialog()) {
            webDialog = XThemeWebDialog(routerUrl).apply {
                show()
                // The key is the exact routerUrl string, so dismissUniqueDialog only finds this
                // dialog when given the identical string.
                webDialogMap[routerUrl] = WeakReference(this)
                addDismissCallback {
                    // By the time this callback runs, webDialog already holds this dialog, so its
                    // routerUrl is the key, with the argument as fallback.
                    webDialogMap.remove(webDialog?.routerUrl ?: routerUrl)
                    // The caller's dismiss runs 1000 ms after the dialog closes, in GlobalScope,
                    // so it is not tied to any screen's lifecycle.
                    GlobalScope.launchMainCatch {
                        delay(1000)
                        dismiss?.invoke()
                    }
                }
            }
        } else {
            // Non-dialog URLs navigate and return null, and dismiss is never invoked on this path.
            routerUrl.navigation()
        }
        return webDialog
    }

    /**
     * 消失唯一Dialog
     */
    fun dismissUniqueDialog(routerUrl: String?) {
        // Non-dialog URLs are ignored, and a missing or collected entry makes this a no-op.
        if (routerUrl.isWebDialog()) {
            webDialogMap[routerUrl]?.get()?.dismiss()
        }
    }

    /**
     * 签到提醒
     */
    fun signReminder(
        remindType: String = "1", //1:添加 0：取消
        callBack: ((Boolean) -> Unit)? = null
    ) {
        try {
            // These defaults stay in force when the config string is empty or a field is absent.
            var signCalendarReminderTitle = "玩转短剧，每日打卡必得奖励!"
            var signCalendarReminderDesc = "每天打卡，每天可提现!"
            var signCalendarReminderRemindDay = 30
            val remindCalendar = Calendar.getInstance()
            DataStoreManager.globalConfig.sign_calendar_reminder.let {
                if (!it.isNull()) {
                    // For config {"remindDay":"abc","remindTime":"09:30"}, the day count stays 30
                    // and the time becomes 09:30; "9" or "9:30:00" leave the time unchanged, while
                    // "ab:cd" throws NumberFormatException, which lands in the catch below.
                    signCalendarReminderTitle = it.toJsonObject().getString("title") ?: signCalendarReminderTitle
                    signCalendarReminderDesc = it.toJsonObject().getString("description") ?: signCalendarReminderDesc
                    signCalendarReminderRemindDay =
                        it.toJsonObject().getString("remindDay")?.toIntOrNull() ?: signCalendarReminderRemindDay
                    val remindTime = it.toJsonObject().getString("remindTime")
                    val timeSplits = remindTime?.split(":")
                    if (timeSplits?.size == 2) {
                        remindCalendar.set(Calendar.HOUR_OF_DAY, timeSplits[0].toInt())
                        remindCalendar.set(Calendar.MINUTE, timeSplits[1].toInt())
                    }
                }
            }
            // Without a FragmentActivity on top, the method returns silently and callBack is never
            // invoked.
            val activity = (ActivityManager.currentActivity as? FragmentActivity) ?: return
            //添加提醒
            PermissionX.init(activity).permissions(
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR
            ).request { allGranted, _, deniedList ->
                if (allGranted) {
                    // callBack(true) reports granted permissions, not created events; it fires
                    // before any calendar write, and for a remindType other than "1" or "0"
                    // nothing else happens.
                    TrackUtil.dailyClick("2")
                    callBack?.invoke(true)
                    if (remindType == "1") { //添加
                        //删除已有的提醒
                        CalendarReminderUtils.deleteCalendarEvent(
                            MyApplication.getInstance(), signCalendarReminderTitle
                        )
                        //按提醒天数逐天添加提醒
                        repeat(signCalendarReminderRemindDay) {
                            // The day advances before each insert, so with remindDay 30 and 09:30
                            // there are 30 events from tomorrow through 30 days ahead, all at
                            // 09:30 with the current seconds kept.
                            remindCalendar.add(Calendar.DAY_OF_MONTH, 1)
                            CalendarReminderUtils.addCalendarEvent(
                                MyApplication.getInstance(),
                                signCalendarReminderTitle,
                                signCalendarReminderDesc,
                                remindCalendar.timeInMillis
                            ) { }
                        }
                    } else if (remindType == "0") {
                        //删除已有的提醒
                        CalendarReminderUtils.deleteCalendarEvent(MyApplication.getInstance(), signCalendarReminderTitle) { }
                    }
                } else {
                    callBack?.invoke(false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callBack?.invoke(false)
        }
    }

    /**
     * 是否已经设置签到提醒
     */
    fun hasSignRemind(): Boolean {
        try {
            var signCalendarReminderTitle = "玩转短剧，每日打卡必得奖励!"
            var signCalendarReminderDesc = "每天打卡，每天可提现!"
            var signCalendarReminderRemindDay = 30
            val remindCalendar = Calendar.getInstance()
            DataStoreManager.globalConfig.sign_calendar_reminder.let {
                if (!it.isNull()) {
                    signCalendarReminderTitle = it.toJsonObject().getString("title") ?: signCalendarReminderTitle
                    signCalendarReminderDesc = it.toJsonObject().getString("description") ?: signCalendarReminderDesc
                    signCalendarReminderRemindDay =
                        it.toJsonObject().getString("remindDay")?.toIntOrNull() ?: signCalendarReminderRemindDay
                    val remindTime = it.toJsonObject().getString("remindTime")
                    val timeSplits = remindTime?.split(":")
                    if (timeSplits?.size == 2) {
                        remindCalendar.set(Calendar.HOUR_OF_DAY, timeSplits[0].toInt())
                        remindCalendar.set(Calendar.MINUTE, timeSplits[1].toInt())
                    }
                }
            }
            // Only the title and the current time reach the lookup, so the title must match the
            // one used when the events were added.
            return CalendarReminderUtils.hasCalendarEvent(
                MyApplication.getInstance(),
                signCalendarReminderTitle,
                System.currentTimeMillis()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure reads as no reminder set.
            return false
        }
    }
}
