/*
 * Checks that the agreement links open pages the backend provides. The first test runs startApp in
 * game mode and waits for XThemeAgreementManager to load /api/sysConfig/getUrlConfigList. It then
 * clicks the login page's two ClickableSpans in text order and expects a WebActivity with the
 * matching /h5 page and title. The second test launches the splash without startApp's agreeing, so
 * the privacy dialog stays up, and follows its two spans to WebNativeActivity pages under
 * /agreement that the backend serves.
 */
package com.cyvozo.manager

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.AppHost.run
import com.net.common.AppHost.paths
import com.net.common.AppHost.startApp
import com.net.common.ui.dialog.PrivacyPolicyDialog
import com.net.common.ui.login.LoginWechatActivity
import com.net.common.ui.splash.SplashActivity
import com.net.common.ui.web.WebActivity
import com.net.common.ui.web.WebNativeActivity
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["t5.XThemeAgreementManagerTest"]) // a sandbox of its own: the app keeps its API clients for the process
class XThemeAgreementManagerTest {
    @After
    fun tearDown() = AppHost.finish()

    /**
     * Depth-first search for the first TextView whose text contains part; returns null when none
     * does.
     */
    private fun textView(v: android.view.View, part: String): TextView? = when {
        v is TextView && v.text.contains(part) -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { textView(v.getChildAt(it), part) }
        else -> null
    }

    /** The backend's agreement list gives each link its page; the login page's two agreement links open them titled. */
    @Test
    fun loginAgreementLinksOpenTheBackendPages() {
        startApp(game = true)
        run(3000) { XThemeAgreementManager.userAgreement != null }
        assertTrue("/api/sysConfig/getUrlConfigList" in paths())
        val login = AppHost.current() as LoginWechatActivity
        val text = textView(login.window.decorView, "《用户协议》")!!
        // Sorting by start makes index 0 the link that comes first in the text.
        val spans = (text.text as Spanned).let { s -> s.getSpans(0, s.length, ClickableSpan::class.java).sortedBy { s.getSpanStart(it) } }
        assertEquals(2, spans.size)
        // Each triple pairs a span with the /h5 page and the title its WebActivity must carry.
        for ((span, page, title) in listOf(Triple(spans[0], "userAgreement", "用户协议"), Triple(spans[1], "privacyPolicyAgreement", "隐私政策"))) {
            span.onClick(text)
            run(3000) { AppHost.current() is WebActivity }
            val web = AppHost.current() as WebActivity
            assertTrue(web.intent.getStringExtra("url")!!.startsWith("${Backend.baseUrl()}/h5/$page"))
            assertEquals(title, web.intent.getStringExtra("title"))
            web.finish()
            // Waiting for the login page to be current again lets the next span's click start from
            // it.
            run(500) { AppHost.current() is LoginWechatActivity }
        }
        // The opinionFeedbackUrl entry is itself a link whose url query parameter is the backend's
        // /h5/opinionFeedback page.
        assertEquals("${Backend.baseUrl()}/h5/opinionFeedback", android.net.Uri.parse(XThemeAgreementManager.getAgreement("opinionFeedbackUrl")).getQueryParameter("url"))
    }

    /** The first start's privacy dialog links the two agreement pages at the backend's address, which serves them. */
    @Test
    fun privacyDialogLinksOpenTheServedPages() {
        // Without startApp nothing taps "同意", so the privacy dialog stays up and its spans can be
        // clicked.
        AppHost.backend(gameMode = true)
        AppHost.launch(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        run(3000) { AppHost.dialogs().any { it is PrivacyPolicyDialog } }
        val text = textView(AppHost.dialogs().single { it is PrivacyPolicyDialog }.dialog!!.window!!.decorView, "《隐私政策》")!!
        val spans = (text.text as Spanned).let { s -> s.getSpans(0, s.length, ClickableSpan::class.java).sortedBy { s.getSpanStart(it) } }
        for ((span, file, title) in listOf(Triple(spans[0], "userAgreement.html", "用户协议"), Triple(spans[1], "privacyPolicy.html", "隐私政策"))) {
            span.onClick(text)
            run(3000) { AppHost.current() is WebNativeActivity }
            val page = AppHost.current() as WebNativeActivity
            val url = page.intent.getStringExtra("url")!!
            assertTrue(url, url.startsWith("${Backend.baseUrl()}/agreement/$file"))
            assertTrue(URL(url).readText().contains("<h3>$title</h3>"))
            page.finish()
            run(500) { AppHost.current() is SplashActivity }
        }
    }
}
