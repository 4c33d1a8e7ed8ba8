/*
 * Checks RouterManager's link handling through the String.navigation extension: app-scheme links
 * and bare /app paths start activities or show dialog fragments with the query values as extras, a
 * requiredLogin link for the stored user goes to the login page with the link carried on, event
 * links send an HTTP request and answer through a callback, and other schemes are refused.
 * ActivityManager is a shared object, so its started count and observer list are reset by
 * reflection before each test.
 */
package com.net.common.manager

import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.ext.navigation
import com.net.common.ui.login.LoginWechatActivity
import com.net.common.ui.majia.ReviewArticleDetailActivity
import com.net.common.ui.test.TestActivity
import com.net.petbetu.ui.withdraw.PaymentDialog
import com.xy.xframework.lifecycle.ActivityManager
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
class RouterManagerTest {

    /** Earlier tests' app instances leave their foreground/background observers and count on the shared ActivityManager. */
    @Before
    fun freshLifecycle() {
        // Both fields are private; isAccessible opens them, the count is set to 0 and the observer
        // list is cleared in place, so the object keeps the same list instance.
        ActivityManager::class.java.getDeclaredField("startedCount").apply { isAccessible = true }.set(ActivityManager, 0)
        (ActivityManager::class.java.getDeclaredField("stateObservers").apply { isAccessible = true }.get(ActivityManager) as MutableList<*>).clear()
    }

    @After
    fun tearDown() = AppHost.finish()

    @Test
    fun appRoutesOpenPagesAndDialogsWithTheirExtras() {
        AppHost.backend()
        val host = AppHost.launch(TestActivity::class.java)
        "petbetu://app/ReviewArticleDetailActivity?id=42&fromPush=true&title=${URLEncoder.encode("猫 & 狗", "UTF-8")}".navigation()
        // The route starts the page from the host activity, so its shadow holds the intent; query
        // values arrive as extras, with fromPush as a Boolean and id left as the String "42".
        val page = shadowOf(host).nextStartedActivity
        assertEquals(ReviewArticleDetailActivity::class.java.name, page.component?.className)
        assertEquals("42", page.getStringExtra("id"))
        assertEquals(true, page.getBooleanExtra("fromPush", false))
        // The title was URL-encoded so its '&' and space could not split the query; getting it
        // back unchanged shows the router decodes values before putting them in.
        assertEquals("猫 & 狗", page.getStringExtra("title"))

        "/app/PaymentDialog?money=8.80&userName=${URLEncoder.encode("小白", "UTF-8")}".navigation()
        // Lets queued work run so the dialog fragment is shown before it is looked up.
        AppHost.run()
        val dialog = AppHost.dialogs(host).single { it is PaymentDialog }
        assertTrue(AppHost.texts(dialog.dialog).containsAll(listOf("8.80", "小白")))
    }

    @Test
    fun loginGateEventRequestsAndBadLinks() {
        AppHost.backend()
        // With a stored user whose loginType is 99, the requiredLogin link below is sent to the
        // login page instead of its target.
        UserManager.updateUserInfo(com.net.common.bean.UserInfo().apply { loginType = 99 })
        val host = AppHost.launch(TestActivity::class.java)

        // a page that needs a WeChat login goes to the login page, which carries the link on
        val link = "petbetu://app/TiXianListActivity?requiredLogin=true"
        link.navigation()
        // The login page may be started from the application context instead of the host, so both
        // shadows are checked.
        val login = shadowOf(host).nextStartedActivity ?: shadowOf(host.application).nextStartedActivity
        assertEquals(LoginWechatActivity::class.java.name, login.component?.className)
        // nextUrl keeps the whole original link, query included.
        assertEquals(link, login.getStringExtra("nextUrl"))

        // an event link sends the request through the app's client
        var result: Boolean? = null
        "petbetu://event/requestByGet?url=${URLEncoder.encode("${Backend.baseUrl()}/api/resourceData/getUserCenterFunc", "UTF-8")}&from=router"
            .navigation { ok, _ -> result = ok }
        AppHost.run(5000) { result != null }
        assertEquals(true, result)
        // The url parameter was decoded to the backend path, and the other query value from=router
        // went along as a request parameter.
        assertTrue(Backend.requests().any { it.method == "GET" && it.path == "/api/resourceData/getUserCenterFunc" && it.params.getString("from") == "router" })

        // another scheme is refused
        var refused: Any? = null
        // routerPare is called directly so the refusal message can be caught; the callback keeps
        // msg only when ok is false.
        RouterManager.routerPare("https://example.org/x") { ok, msg -> if (!ok) refused = msg }
        assertEquals("路由跳转协议错误", refused)
    }
}
