package com.net.common.ui.web

import com.jeremyliao.liveeventbus.LiveEventBus
import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.ext.navigation
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["t5.WebActivityTest"]) // a sandbox of its own: the app keeps its API clients for the process
class WebActivityTest {
    companion object { private var port = 0 }

    @After
    fun tearDown() = AppHost.finish()

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    /** Job 37: the web page and the system web page open by route and load their address; a web page closes on its close event. */
    @Test
    fun webContainersLoadTheirPages() {
        startApp(game = true)
        val rule = Backend.baseUrl() + "/h5/withdrawalRule"
        "/app/WebActivity?url=${enc(rule)}&title=${enc("提现规则")}&dialogId=d1".navigation()
        pump(3000) { AppHost.current() is WebActivity }
        val web = AppHost.current() as WebActivity
        val page = web.supportFragmentManager.fragments.filterIsInstance<com.xy.xframework.web.WebBaseFragment>().first()
        assertTrue(shadowOf(page.mWebView!!.view as android.webkit.WebView).lastLoadedUrl!!.startsWith(rule))
        LiveEventBus.get("closeWebActivity", String::class.java).post("d2")
        pump(300)
        assertFalse("another page's close event leaves it open", web.isFinishing)
        LiveEventBus.get("closeWebActivity", String::class.java).post("d1")
        pump(300)
        assertTrue("its own close event closes it", web.isFinishing)

        val agreement = Backend.baseUrl() + "/h5/userAgreement"
        "/app/WebNativeActivity?url=${enc(agreement)}&title=${enc("用户协议")}".navigation()
        pump(3000) { AppHost.current() is WebNativeActivity }
        val native = AppHost.current() as WebNativeActivity
        val loaded = webViews(native.window.decorView).mapNotNull { shadowOf(it).lastLoadedUrl }
        assertTrue("system web view loads the page: $loaded", loaded.any { it.startsWith(agreement) })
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
