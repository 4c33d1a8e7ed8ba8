/*
 * Exercises the review-mode home MainPetTuActivity: its two-tab pager and exit dialog, the offline
 * error view and retry, and the article feed with its cache in
 * DataStoreManager.mainTabArticleDate. Small helpers count getRandomList requests, list the feed's
 * laid-out rows and read a row's title. startMain boots the app in non-game mode and returns the
 * current page. The request counts are how the tests tell a cached feed from a fetched one.
 */
package com.net.common.ui.majia

import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.AppHost.view
import com.net.common.AppHost.toast
import com.net.common.AppHost.tap
import com.net.common.AppHost.run
import com.net.common.R
import com.net.common.manager.DataStoreManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xy.xframework.lifecycle.ActivityManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainPetTuActivityTest {
    @After fun tearDown() = AppHost.finish()

    /**
     * Counts over the Backend's recorded requests, which startApp starts afresh, as the drop from
     * 3 to 1 in the feed test shows.
     */
    private fun articleRequests() = Backend.requests().count { it.path == "/api/zApprove/getRandomList" }
    /**
     * Returns only the rows the RecyclerView has laid out as children, not every adapter item.
     */
    private fun feed() = view<RecyclerView>(R.id.rvArticle).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
    private fun title(row: View) = row.findViewById<TextView>(R.id.tvArticleTitle).text.toString()
    private fun startMain(): MainPetTuActivity {
        AppHost.startApp(game = false)
        // run(1000) lets start-up work finish before the cast; any other current page makes the
        // cast throw.
        run(1000)
        return AppHost.current() as MainPetTuActivity
    }

    @Test
    fun tabsSwitchAndBackAsksBeforeQuitting() {
        val main = startMain()
        val pager = view<ViewPager2>(R.id.viewPager)
        assertEquals(0, pager.currentItem)
        // Two pages: home and mine.
        assertEquals(2, pager.adapter!!.itemCount)
        tap(view(R.id.clTabRight))
        assertEquals(1, pager.currentItem)
        assertTrue(main.getCurrentFragment() is com.net.common.ui.mine.MineFragment)
        tap(view(R.id.clTabLeft))
        assertEquals(0, pager.currentItem)
        assertTrue(main.getCurrentFragment() is HomeTabFragment)
        // Cleared so the ad check below only sees requests made after the back press.
        Backend.clearRequests()
        main.onBackPressed(); run()
        // Back does not close the page; it shows a quit dialog with a prompt and two buttons.
        assertEquals(listOf("确定要退出宠物笔记吗？", "退出", "继续"), AppHost.texts(AppHost.dialogs().single().dialog))
        // Looks for a request whose bizAdType parameter is feedAd.
        val feedAsked = { Backend.requests().any { it.params.getString("bizAdType") == "feedAd" } } // the next feed slot, once its feed ad shows
        run(3000) { feedAsked() }
        assertTrue(feedAsked() && view<android.widget.FrameLayout>(R.id.adContainer).childCount > 0)
        AppHost.tap("继续")
        // Continue dismisses the dialog and the page stays open.
        assertEquals(emptyList<Any>(), AppHost.dialogs())
        assertFalse(main.isFinishing)
        main.onBackPressed(); run()
        AppHost.tap("退出")
        assertTrue(main.isFinishing)
    }

    @Test
    fun offlineShowsErrorViewAndRetryWorksOnceOnline() {
        AppHost.backend()
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val online = cm.activeNetworkInfo
        // No active network before launch, so the page starts on its error view.
        shadowOf(cm).setActiveNetworkInfo(null)
        val main = AppHost.launch(MainPetTuActivity::class.java)
        run()
        val error = view<View>(R.id.viewNetError)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(view<View>(R.id.layoutRoot).visibility, error.visibility))
        // A retry while still offline keeps the error view and builds no pager adapter.
        tap(error.findViewById(R.id.tvLeft))
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(null, view<ViewPager2>(R.id.viewPager).adapter)
        // Restores the saved NetworkInfo, so the next retry goes through.
        shadowOf(cm).setActiveNetworkInfo(online)
        tap(error.findViewById(R.id.tvLeft))
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(view<View>(R.id.layoutRoot).visibility, error.visibility))
        assertEquals(2, view<ViewPager2>(R.id.viewPager).adapter!!.itemCount)
        assertTrue(main.getCurrentFragment() is HomeTabFragment)
    }

    @Test
    fun feedLoadsCachesRefreshesAndOpensArticles() {
        // The cache is emptied, so the first start has to fetch.
        DataStoreManager.mainTabArticleDate = emptyList()
        startMain()
        val titles = setOf("新手养猫要准备什么", "狗狗体重怎么看是否标准", "宠物呕吐的常见原因", "夏天给宠物降温的方法", "多久给猫咪驱虫一次")
        assertEquals(titles, feed().map { title(it) }.toSet())
        assertEquals(titles, DataStoreManager.mainTabArticleDate!!.map { it.title }.toSet())
        // With nothing cached, two requests are made: one by the page and one by the tab.
        assertEquals(2, articleRequests()) // the page's and the tab's: nothing cached yet
        // A pull-to-refresh adds exactly one more request.
        view<SmartRefreshLayout>(R.id.mainRefreshLayout).autoRefresh()
        run(1000)
        assertEquals(3, articleRequests())
        // This article cannot be opened: a toast shows and the home page stays current.
        tap(feed().first { title(it) == "多久给猫咪驱虫一次" })
        assertEquals("文章暂无法访问，请稍后再试~", toast())
        assertTrue(AppHost.current() is MainPetTuActivity)
        tap(feed().first { title(it) == "宠物呕吐的常见原因" })
        assertTrue(AppHost.current() is ReviewArticleDetailActivity)
        assertEquals("宠物呕吐的常见原因", view<TextView>(R.id.tvArticleTitle).text)
        assertEquals("吃得太快、换粮、毛球都可能引起呕吐，持续呕吐要及时就医。", view<TextView>(R.id.tvArticleContent).text.toString().trim())
        // Every activity is closed and the app is started again, while the cache in
        // DataStoreManager stays.
        ActivityManager.finishAllActivity() // the user leaves, then starts the app again
        run()
        startMain()
        // With the cache filled, only the page asks, and the tab shows the cached rows.
        assertEquals(1, articleRequests()) // the tab shows the cached list without asking
        assertEquals(titles, feed().map { title(it) }.toSet())
    }
}
