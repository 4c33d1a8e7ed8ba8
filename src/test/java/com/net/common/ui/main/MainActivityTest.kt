package com.net.common.ui.main

import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.AppHost.run
import com.net.common.AppHost.paths
import com.net.common.AppHost.startApp
import com.net.common.ext.navigation
import com.net.common.ui.login.LoginWechatActivity
import com.net.common.ui.main.tab.TaskFragment
import com.net.common.ui.mine.MineFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.net.common.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["t5.MainActivityTest"]) // a sandbox of its own: the app keeps its API clients for the process
class MainActivityTest {
    @After
    fun tearDown() = AppHost.finish()

    /** The theme main page builds its bottom tabs from the backend (home, the task web tab, mine) and switches pages with them; the task tab asks a guest to log in with WeChat. */
    @Test
    fun mainPageShowsTheServerTabs() {
        startApp(game = false)
        Backend.clearRequests()
        "/app/MainActivity?tabName=home".navigation()
        run(5000) { (AppHost.current() as? MainActivity)?.findViewById<ViewPager2>(R.id.viewPager)?.adapter != null }
        assertTrue("/api/resourceData/footerNavigationData" in paths())
        val main = AppHost.current() as MainActivity
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        val bar = main.findViewById<RecyclerView>(R.id.rvTabView)
        run(1000) { bar.childCount == 3 }
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(3, bar.adapter!!.itemCount)
        assertEquals(0, pager.currentItem)
        val task = main.supportFragmentManager.fragments.filterIsInstance<TaskFragment>().single()
        assertTrue(task.arguments!!.getString("url")!!.startsWith(Backend.baseUrl() + "/h5/task"))

        bar.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // mine
        run(1000)
        assertEquals(2, pager.currentItem)
        assertTrue(main.supportFragmentManager.fragments.any { it is MineFragment })

        bar.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // task, as a guest: WeChat login first, the page stays
        run(2000) { AppHost.current() is LoginWechatActivity }
        assertTrue(AppHost.current() is LoginWechatActivity)
        assertEquals(2, pager.currentItem)

        val tab = main.tabName // back to the main page with no tab named: the tab stays
        "/app/MainActivity".navigation()
        run(1000) { AppHost.current() is MainActivity }
        assertEquals(tab, main.tabName)
        assertEquals(2, pager.currentItem)
    }
}
