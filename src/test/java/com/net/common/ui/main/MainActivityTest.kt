package com.net.common.ui.main

import com.net.backend.Backend
import com.net.common.AppHost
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
    companion object { private var port = 0 }

    @After
    fun tearDown() = AppHost.finish()

    /** Job 38: the theme main page builds its bottom tabs from the backend (home, the task web tab, mine) and switches pages with them; the task tab asks a guest to log in with WeChat. */
    @Test
    fun mainPageShowsTheServerTabs() {
        startApp(game = false)
        Backend.clearRequests()
        "/app/MainActivity?tabName=home".navigation()
        pump(5000) { (AppHost.current() as? MainActivity)?.findViewById<ViewPager2>(R.id.viewPager)?.adapter != null }
        assertTrue("/api/resourceData/footerNavigationData" in paths())
        val main = AppHost.current() as MainActivity
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        val bar = main.findViewById<RecyclerView>(R.id.rvTabView)
        pump(1000) { bar.childCount == 3 }
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(3, bar.adapter!!.itemCount)
        assertEquals(0, pager.currentItem)
        val task = main.supportFragmentManager.fragments.filterIsInstance<TaskFragment>().single()
        assertTrue(task.arguments!!.getString("url")!!.startsWith(Backend.baseUrl() + "/h5/task"))

        bar.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // mine
        pump(1000)
        assertEquals(2, pager.currentItem)
        assertTrue(main.supportFragmentManager.fragments.any { it is MineFragment })

        bar.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // task, as a guest: WeChat login first, the page stays
        pump(2000) { AppHost.current() is LoginWechatActivity }
        assertTrue(AppHost.current() is LoginWechatActivity)
        assertEquals(2, pager.currentItem)
    }

    // ---- host helpers (this file's own): the launcher start, the main looper run, taps, the backend on one port per sandbox
    private val implicit = mutableListOf<android.content.Intent>()

    private fun drain() {
        val a = AppHost.current() ?: return
        for (s in listOf(org.robolectric.Shadows.shadowOf(a), org.robolectric.Shadows.shadowOf(a.application))) {
            while (true) {
                val n = s.peekNextStartedActivity() ?: break
                if (n.component != null) break
                implicit += s.nextStartedActivity // system pages (permission requests) have no activity here
            }
        }
    }

    private fun pump(millis: Long = 600, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        while (true) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            drain()
            AppHost.run(0)
            if (done() || System.currentTimeMillis() > end) break
            Thread.sleep(20)
        }
    }

    private fun roots(): List<android.view.View> =
        AppHost.dialogs().mapNotNull { it.dialog?.window?.decorView } +
            listOfNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView) +
            listOfNotNull(AppHost.current()?.window?.decorView)

    private fun find(v: android.view.View, text: String): android.view.View? = when {
        !v.isShown -> null
        v is android.widget.TextView && v.text.toString() == text -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    private fun tap(text: String) {
        var v: android.view.View = roots().firstNotNullOfOrNull { find(it, text) } ?: error("no \"$text\" shows")
        while (!v.isClickable && v.parent is android.view.View) v = v.parent as android.view.View // the row that takes the tap
        v.performClick()
        pump(300)
    }

    private fun shown(): List<String> = roots().flatMap { AppHost.texts(it) }

    /** The text of the last toast (the app's toasts carry their own view). */
    private fun lastToast(): String? {
        val t = org.robolectric.shadows.ShadowToast.getLatestToast() ?: return null
        fun text(v: android.view.View?): String? = when (v) {
            is android.widget.TextView -> v.text.toString()
            is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { text(v.getChildAt(it)) }
            else -> null
        }
        @Suppress("DEPRECATION")
        return text(t.view) ?: org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
    }

    private fun paths() = Backend.requests().map { it.path }

    /** The stand-in on this sandbox's first port: the app keeps its API clients (and their address) for the process. */
    private fun backend(game: Boolean) {
        AppHost.backend(game)
        if (port == 0) port = Backend.baseUrl().substringAfterLast(':').toInt()
        else {
            Backend.start(port)
            Backend.setGameMode(game)
            com.net.common.manager.DataStoreManager.customDomain = Backend.baseUrl()
        }
    }

    /** The launcher start with the privacy dialog agreed, until the first page after the splash shows. */
    private fun startApp(game: Boolean) {
        backend(game)
        AppHost.launch(com.net.common.ui.splash.SplashActivity::class.java,
            android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_LAUNCHER))
        pump(300)
        if ("同意" in shown()) tap("同意") // the privacy dialog shows until it is agreed once
        pump(8000) { AppHost.current()?.javaClass?.simpleName in setOf("LoginWechatActivity", "SplashGuideActivity", "MainPetTuActivity") }
        pump(300)
    }

    /** A web page of the app (route /app/WebActivity) and the bridge object it injects into the page (jsObj). */
    private fun openPage(url: String): com.xy.xframework.web.WebBaseFragment {
        "/app/WebActivity?url=${java.net.URLEncoder.encode(url, "UTF-8")}&title=page".navigation()
        pump(3000) { AppHost.current() is com.net.common.ui.web.WebActivity }
        pump(300)
        return (AppHost.current() as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<com.xy.xframework.web.WebBaseFragment>().first()
    }

    /** What the app last ran in a page's web view (its answers to the page). */
    private fun webViews(v: android.view.View?): List<android.webkit.WebView> = when (v) {
        is android.webkit.WebView -> listOf(v)
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun lastScript(page: com.xy.xframework.web.WebBaseFragment): String? =
        org.robolectric.Shadows.shadowOf(page.mWebView!!.view as android.webkit.WebView).lastEvaluatedJavascript
}
