/*
 * A Robolectric test of what happens when the app leaves the foreground. With startGameSwitch on,
 * leaving posts a notification and dynamic shortcuts that open SplashActivity, and coming back
 * removes the notification. With the switch off, the next leave clears the shortcuts. Before each
 * test, reflection zeroes ActivityManager's started count and empties its state observers. The
 * activity controller is kept in main for teardown.
 */
package com.net.common.manager

import android.app.Notification
import android.content.Context
import android.content.pm.ShortcutManager
import com.net.common.AppHost
import com.net.common.MyApplication
import com.net.common.ui.login.LoginWechatActivity
import com.net.common.ui.splash.SplashActivity
import com.xy.xframework.lifecycle.ActivityManager
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class NotificationManagerTest {

    /** Earlier tests' app instances leave their foreground/background observers and count on the shared ActivityManager. */
    @Before
    fun freshLifecycle() {
        // With the count at zero, this test's activity alone decides foreground and background.
        ActivityManager::class.java.getDeclaredField("startedCount").apply { isAccessible = true }.set(ActivityManager, 0)
        (ActivityManager::class.java.getDeclaredField("stateObservers").apply { isAccessible = true }.get(ActivityManager) as MutableList<*>).clear()
    }

    private var main: ActivityController<LoginWechatActivity>? = null

    @After
    fun tearDown() {
        main?.let { runCatching { it.pause().stop().destroy() } }
        AppHost.finish()
    }

    @Test
    fun inTheBackgroundANotificationAndShortcutsOpenTheApp() {
        // Both values are set before the activity starts, so the leave below works in game mode
        // from an empty shortcut list.
        DataStoreManager.startGameSwitch = true
        DataStoreManager.shortcutList = arrayListOf()
        val app = MyApplication.instance
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager)
        val shortcuts = app.getSystemService(ShortcutManager::class.java)
        // Shortcuts left by earlier tests are removed so the list compared below holds only those
        // added when this page leaves.
        shortcuts.removeAllDynamicShortcuts()
        val controller = Robolectric.buildActivity(LoginWechatActivity::class.java).also { main = it }.setup()
        // Runs posted work on the main looper before the page is paused.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        controller.pause().stop()
        // single() fails if no notification or more than one was posted.
        val shown: Notification = notifications.allNotifications.single()
        assertEquals("现金已到账", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("快来领取现金奖励吧～", shown.extras.getString(Notification.EXTRA_TEXT))
        // The notification's PendingIntent must target SplashActivity; the shadow exposes the
        // intent it was made from.
        assertEquals(SplashActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component?.className)
        assertEquals(listOf("再玩1关即可提现", "待提现红包0元"), shortcuts.dynamicShortcuts.map { it.shortLabel.toString() })
        assertTrue(shortcuts.dynamicShortcuts.all { it.intent?.component?.className == SplashActivity::class.java.name })

        // back in the foreground the notification goes; review mode drops the shortcuts when it leaves again
        controller.restart().resume()
        assertTrue(notifications.allNotifications.isEmpty())
        // The switch is turned off while in the foreground, so review mode applies to the next
        // stop.
        DataStoreManager.startGameSwitch = false
        controller.pause().stop()
        assertTrue(shortcuts.dynamicShortcuts.isEmpty())
    }
}
