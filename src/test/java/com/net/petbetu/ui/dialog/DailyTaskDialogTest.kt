package com.net.petbetu.ui.dialog

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.MyApplication
import com.net.common.R
import com.net.common.ext.navigation
import com.net.common.manager.UserManager
import com.net.qavideo.cocos.CocosKotlinActivity
import com.xy.xframework.extensions.mLastClickMills
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DailyTaskDialogTest {
    @After fun tearDown() = AppHost.finish()

    /** Job 27: the daily task list shows the backend's tasks with today's progress. */
    @Test fun dailyTasksShowProgress() {
        startGame()
        "/app/DailyTaskDialog".navigation()
        wait(3000) { shown("DailyTaskDialog")?.let { AppHost.texts(it.dialog).contains("每日登录") } == true }
        val texts = AppHost.texts(shown("DailyTaskDialog")!!.dialog)
        assertTrue(texts.containsAll(listOf("每日登录", "使用道具", "领取奖励", "观看视频")))
        assertEquals(1, sent("/api/configBizMeta/carTaskList").size)
    }
}

/** Game mode as after the splash: the game host, and the start-up call's guest user (not an earlier test's). */
private fun startGame() {
    val earlier = UserManager.userToken
    AppHost.backend(true)
    AppHost.launch(CocosKotlinActivity::class.java)
    MyApplication.instance.initBusiness()
    wait(8000) { UserManager.userToken.let { it.isNotEmpty() && it != earlier } }
}

/** Runs the main looper with its clock moving (the app's coroutine delays), starting asked-for activities. */
private fun wait(millis: Long = 2000, done: () -> Boolean = { false }) {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        AppHost.run(0)
        if (done()) return
        Thread.sleep(10)
    }
}

private fun shown(name: String): DialogFragment? = AppHost.dialogs().lastOrNull { it.javaClass.simpleName == name }

/** Clicks a view of the dialog once the app's click guard (600 ms after the last click or dialog close) has passed. */
private fun tap(dialog: DialogFragment?, id: Int) = tap(dialog!!.dialog!!.findViewById<View>(id))

private fun tap(view: View) {
    wait(3000) { System.currentTimeMillis() - mLastClickMills > 650 }
    view.performClick()
    wait(500)
}

private fun sent(path: String) = Backend.requests().filter { it.path == path }
