/*
 * Opens the daily task dialog by route and checks its list against the backend's tasks. Each row
 * is read as its title, its progress text and its progress bar value. The rows are compared with
 * the expected list, cut to the number of rows laid out. The test also checks that the task list
 * was fetched exactly once.
 */
package com.net.petbetu.ui.dialog

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.net.common.AppHost
import com.net.common.AppHost.startGame
import com.net.common.AppHost.run
import com.net.common.AppHost.dialogNamed
import com.net.common.AppHost.sent
import com.net.common.R
import com.net.common.view.CusProgressBar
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

    /** The daily task list shows the backend's tasks with today's progress. */
    @Test fun dailyTasksShowProgress() {
        startGame()
        "/app/DailyTaskDialog".navigation()
        // Waits until the dialog's texts include the first task's title, which shows the list has
        // loaded.
        run(3000) { dialogNamed("DailyTaskDialog")?.let { AppHost.texts(it.dialog).contains("每日登录") } == true }
        val rows = dialogNamed("DailyTaskDialog")!!.dialog!!.findViewById<RecyclerView>(R.id.rvDailyTask)
        // Each row becomes one string, for example 每日登录 1/1 100, so the whole list compares in a
        // single assertion.
        val progress = (0 until rows.childCount).map { rows.getChildAt(it) }.map { row ->
            "${row.findViewById<TextView>(R.id.tvTitle).text} ${row.findViewById<TextView>(R.id.tvDailyProgress).text} ${row.findViewById<CusProgressBar>(R.id.dailyTaskBar).progress}"
        }
        // today's login is done; nothing else yet (the rows that fit on screen)
        assertEquals(listOf("每日登录 1/1 100", "使用道具 0/3 0", "领取奖励 0/3 0", "观看视频 0/5 0").take(progress.size), progress)
        // At least two rows must be laid out, or the cut comparison above would prove little.
        assertTrue(progress.size >= 2)
        // A single request shows the dialog fetched the list only once.
        assertEquals(1, sent("/api/configBizMeta/carTaskList").size)
    }
}
