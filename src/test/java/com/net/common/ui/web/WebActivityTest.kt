/*
 * Tests the two web containers opened by route: WebActivity, which holds a WebBaseFragment, and
 * WebNativeActivity, which uses a system WebView. The first test checks the title and the loaded
 * address. It also checks that a closeWebActivity event closes only the page whose dialogId
 * matches the posted value. The second test feeds camera permission requests straight into a
 * page's WebChromeClient and records whether it granted or denied them.
 */
package com.net.common.ui.web

import com.jeremyliao.liveeventbus.LiveEventBus
import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.AppHost.run
import com.net.common.AppHost.startApp
import com.net.common.AppHost.webViews
import com.net.common.ext.navigation
import org.junit.After
import org.junit.Assert.assertEquals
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
    @After
    fun tearDown() = AppHost.finish()

    /**
     * URL-encodes a value so that an address with its own query survives as a single route
     * parameter.
     */
    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    /** The web page and the system web page open by route and load their address; a web page closes on its close event. */
    @Test
    fun webContainersLoadTheirPages() {
        startApp(game = true)
        val rule = Backend.baseUrl() + "/h5/withdrawalRule"
        "/app/WebActivity?url=${enc(rule)}&title=${enc("提现规则")}&dialogId=d1".navigation()
        run(3000) { AppHost.current() is WebActivity }
        val web = AppHost.current() as WebActivity
        assertEquals("提现规则", web.findViewById<android.widget.TextView>(com.net.common.R.id.tvTitle).text.toString()) // the route's title heads the page
        // The page content is the first WebBaseFragment among the activity's fragments; the shadow
        // of its WebView gives the last URL loaded.
        val page = web.supportFragmentManager.fragments.filterIsInstance<com.xy.xframework.web.WebBaseFragment>().first()
        // The check uses startsWith, so extra text after the address still passes.
        assertTrue(shadowOf(page.mWebView!!.view as android.webkit.WebView).lastLoadedUrl!!.startsWith(rule))
        // A close event is posted first with a dialogId other than the route's, then with its own;
        // run(300) lets the bus deliver each one.
        LiveEventBus.get("closeWebActivity", String::class.java).post("d2")
        run(300)
        assertFalse("another page's close event leaves it open", web.isFinishing)
        LiveEventBus.get("closeWebActivity", String::class.java).post("d1")
        run(300)
        assertTrue("its own close event closes it", web.isFinishing)

        val agreement = Backend.baseUrl() + "/h5/userAgreement"
        "/app/WebNativeActivity?url=${enc(agreement)}&title=${enc("用户协议")}".navigation()
        run(3000) { AppHost.current() is WebNativeActivity }
        val native = AppHost.current() as WebNativeActivity
        // Collects the last loaded URL of each WebView under the decor view, skipping any that
        // loaded nothing.
        val loaded = webViews(native.window.decorView).mapNotNull { shadowOf(it).lastLoadedUrl }
        assertTrue("system web view loads the page: $loaded", loaded.any { it.startsWith(agreement) })
    }

    /** A page's own origin gets the camera it asks for; another origin is denied. */
    @Test
    fun onlyThePagesOwnOriginGetsTheCamera() {
        startApp(game = true)
        // openPage gives a fragment holding the page, and the chrome client is read off its
        // WebView's shadow.
        val page = AppHost.openPage(Backend.baseUrl() + "/h5/task")
        val chrome = shadowOf(page.mWebView!!.view as android.webkit.WebView).webChromeClient
        // Builds a video capture request from the given origin and returns which of grant or deny
        // the client called, or none if it called neither before returning.
        fun ask(origin: String): String {
            var answer = "none"
            chrome.onPermissionRequest(object : android.webkit.PermissionRequest() {
                override fun getOrigin() = android.net.Uri.parse(origin)
                override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE)
                override fun grant(resources: Array<out String>?) { answer = "granted" }
                override fun deny() { answer = "denied" }
            })
            return answer
        }
        // The backend's own origin is granted, and a foreign origin is denied.
        assertEquals("granted", ask(Backend.baseUrl()))
        assertEquals("denied", ask("https://other.example"))
    }
}
