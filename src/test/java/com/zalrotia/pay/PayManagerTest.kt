package com.zalrotia.pay

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.ext.navigation
import com.net.common.ui.web.WebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["t5.PayManagerTest"]) // a sandbox of its own: the app keeps its API clients for the process
class PayManagerTest {
    companion object { private var port = 0 }

    @After
    fun tearDown() = AppHost.finish()

    private fun installWeChat() {
        val app = AppHost.current()!!.application
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
        })
    }

    /** The user leaves for the pay app and comes back: the page's activity pauses and resumes. */
    private fun returnFromPayApp(activity: Activity) {
        val f = AppHost::class.java.getDeclaredField("controllers").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val c = (f.get(AppHost) as List<ActivityController<*>>).last { it.get() === activity }
        c.pause()
        c.resume()
    }

    private fun polls() = Backend.requests().count { it.path == "/api/pay/completeOrder" }

    /** Opens a page in game mode and has it start a WeChat H5 payment; returns the page once the user is back. */
    private fun payFromPage(): com.xy.xframework.web.WebBaseFragment {
        startApp(game = true)
        installWeChat()
        val page = openPage(Backend.baseUrl() + "/h5/userAgreement")
        Backend.clearRequests()
        page.webViewJS!!.postMessage("pay", """{"payType":1}""")
        pump(3000) { "/api/pay/prePay" in paths() }
        pump(500)
        assertEquals(1, Backend.requests().first { it.path == "/api/pay/prePay" }.params.getIntValue("payType"))
        returnFromPayApp(AppHost.current()!!)
        return page
    }

    /** Job 35: a page's pay event prepays, and the order polling reports the payment to the page once the backend has it paid. */
    @Test
    fun pagePaymentIsReportedToThePageOncePaid() {
        val page = payFromPage()
        pump(3000) { polls() > 0 }
        val no = Backend.requests().first { it.path == "/api/pay/completeOrder" }.params.getString("outTradeNo")
        assertTrue(lastScript(page)?.contains("PaySuccess") != true)
        assertTrue(Backend.markPaid(no))
        pump(5000) { lastScript(page)?.contains("PaySuccess") == true }
        val answer = lastScript(page)!!
        assertTrue(answer, answer.contains("payResult('PaySuccess'") && answer.contains(no))
    }

    /** Polling rounds: an unpaid order is asked 5 times a round; after rounds 1 and 2 the user may go on, after round 3 only customer service (the feedback page) or stop remain, and the page hears of the failure. */
    @Test
    fun unpaidOrderPollsThreeRoundsThenOffersCustomerService() {
        val page = payFromPage()
        val ask = "平台未收到您的支付订单,请您确实是否支付？"
        pump(9000) { ask in shown() }
        assertEquals(5, polls())
        assertTrue(shown().contains("已支付，继续查询"))
        tap("已支付，继续查询")
        pump(9000) { polls() == 10 && ask in shown() }
        assertEquals(10, polls())
        tap("已支付，继续查询")
        val service = "平台未收到您的支付订单,如您确实已支付,请联系客服,提供支付凭证处理"
        pump(9000) { service in shown() }
        assertEquals(15, polls())
        assertTrue(shown().contains("联系客服"))
        assertFalse(shown().contains("已支付，继续查询"))
        val payPage = AppHost.current()
        tap("联系客服")
        pump(3000) { AppHost.current() !== payPage && AppHost.current() is WebActivity }
        val feedback = AppHost.current() as WebActivity
        assertTrue(feedback.intent.getStringExtra("url")!!.contains("/h5/opinionFeedback"))
        pump(1000) { lastScript(page)?.contains("PayFail") == true }
        assertTrue(lastScript(page)!!.contains("\"errCode\":\"1002\""))
        assertEquals(15, polls())
    }

    /** Error path: without WeChat on the phone a WeChat payment stops after prepaying, tells the user, and the page hears of the failure; nothing is polled. */
    @Test
    fun weChatPaymentNeedsWeChatInstalled() {
        startApp(game = true)
        val page = openPage(Backend.baseUrl() + "/h5/userAgreement")
        Backend.clearRequests()
        page.webViewJS!!.postMessage("pay", """{"payType":1}""")
        pump(3000) { lastScript(page)?.contains("PayFail") == true }
        assertTrue(lastScript(page)!!.contains("\"errCode\":\"1009\""))
        assertEquals("未安装微信或者微信版本过低！", lastToast())
        pump(1500) { "/api/pay/clientPayErrorNotify" in paths() }
        assertEquals("1009", Backend.requests().single { it.path == "/api/pay/clientPayErrorNotify" }.params.getString("errCode"))
        assertEquals(0, polls())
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
