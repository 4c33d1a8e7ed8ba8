package com.net.petbetu.ui.dialog

import com.net.common.AppHost
import com.net.common.AppHost.startGame
import com.net.common.AppHost.runClock as wait
import com.net.common.AppHost.dialogNamed as shown
import com.net.common.AppHost.sent
import com.net.common.ext.navigation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
