package com.net.common.manager

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.MyApplication
import com.net.common.R
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.getBoolean
import com.net.common.ext.navigation
import com.net.common.ui.dialog.DeleteConfirmDialog
import com.net.common.ui.login.LoginWechatActivity
import com.net.common.ui.splash.SplashActivity
import com.net.qavideo.cocos.CocosKotlinActivity
import com.xy.common.dataStore.CacheStore
import com.xy.xframework.bean.WebEvent
import com.xy.xframework.lifecycle.ActivityManager
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NetServiceManagerTest {
    @After
    fun tearDown() {
        AppHost.finish()
        reset()
    }

    @Test
    fun blacklistedUserIsLoggedOutOnceAndLoginStaysBlocked() {
        val game = startGame()
        Backend.blockUser(UserManager.getUserID().toLong())
        MyApplication.instance.webEvent(WebEvent(game).apply { mEventId = "refreshUserInfo" })
        run(3000) { AppHost.current() is LoginWechatActivity && game.isDestroyed.not() && Backend.requests().any { it.path == "/api/login/logOut" } }
        run()
        assertTrue(DataStoreManager.isBlackPeople)
        assertTrue(AppHost.current() is LoginWechatActivity)
        assertEquals("当前网络环境异常，请稍后再试!", toast())

        // Further 651/656 answers neither log out again nor count as handled; only 10010 is handled.
        assertFalse(NetServiceManager.handleErrorCode(656))
        assertFalse(NetServiceManager.handleErrorCode(500, "服务器错误"))
        run()
        assertEquals(1, Backend.requests().count { it.path == "/api/login/logOut" })

        // Login stays refused while blacklisted.
        Backend.clearRequests()
        ShadowToast.reset()
        tap(R.id.clLoginBottom)
        assertEquals("当前网络环境异常，请稍后再试!", toast())
        assertTrue(AppHost.dialogs().isEmpty())
        assertTrue(Backend.requests().none { it.path == "/api/login/wechatUserAuth" })
    }

    @Test
    fun deletedAccountShowsTheDeviceDeletedDialogAndQuits() {
        val game = startGame()
        game.finish()
        run(500)
        // The account is deleted elsewhere; the stand-in answers its token with 10010 from now on.
        (URL(Backend.baseUrl() + "/api/login/cancel").openConnection() as HttpURLConnection)
            .apply { requestMethod = "POST"; setRequestProperty("uaToken", UserManager.getUserToken()) }.responseCode
        ShadowToast.reset()
        UserManager.requestUserInfo()
        run(2500) { shownDialogs().any { it is DeleteConfirmDialog } }

        val dialog = shownDialogs().single { it is DeleteConfirmDialog }
        assertEquals(null, toast()) // handled: the answer's message is not toasted
        Thread.sleep(650)
        dialog.dialog!!.findViewById<View>(R.id.tvSure).performClick()
        run(1000)
        assertTrue(ActivityManager.activityStore.none { it.get()?.isFinishing == false })
    }

    /**
     * Game-mode start: privacy agreed on the splash, the guest's login page, then the game host by its route.
     * The app's HTTP clients keep the address of their first use in the shared sandbox, so the stand-in listens on the
     * process's first port (system property [PORT]).
     */
    private fun startGame(): CocosKotlinActivity {
        reset()
        AppHost.backend(gameMode = true)
        System.getProperty(PORT)?.let { Backend.start(it.toInt()) } ?: System.setProperty(PORT, Backend.baseUrl().substringAfterLast(':'))
        Backend.setGameMode(true)
        DataStoreManager.customDomain = Backend.baseUrl()
        AppHost.launch(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        runCatching { AppHost.click("同意") }
        run(5000) { AppHost.current() is LoginWechatActivity }
        "/app/CocosActivity".navigation()
        run(3000) { AppHost.current() is CocosKotlinActivity }
        return AppHost.current() as CocosKotlinActivity
    }

    /** Empties what outlives a test in the shared sandbox: the app's stores and its account-deleted flags. */
    private fun reset() {
        (CacheStore::class.java.getDeclaredField("stores").apply { isAccessible = true }.get(null) as Map<*, *>).values.forEach { (it as CacheStore).clearAll() }
        DeleteConfirmDialog.showed = false
        getBoolean(LiveEventBusKey.USER_ACCOUNT_DELETED).post(false)
    }

    /**
     * Runs the looper with its clock kept in step (the app's delayed main-thread work comes due), going on past
     * starts the host can't resolve (system settings pages).
     */
    private fun run(ms: Long = 1200, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + ms
        while (true) {
            runCatching { AppHost.run(0, done) }
            if (done() || System.currentTimeMillis() > end) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    private fun tap(id: Int) {
        val roots = AppHost.dialogs().mapNotNull { it.dialog?.window?.decorView } + AppHost.current()!!.window.decorView
        Thread.sleep(1050) // the app's shared double-click guard (1 s for the login button)
        roots.firstNotNullOf { it.findViewById<View>(id) }.performClick()
        run()
    }

    /** The latest toast's text (the app's toasts carry their own view). */
    private fun toast() = ShadowToast.getLatestToast()?.view?.let { v -> (v as? TextView ?: v.findViewById(android.R.id.message))?.text?.toString() }

    /** Dialogs shown on any live page (the splash and the login page both listen for the deletion). */
    private fun shownDialogs() = ActivityManager.activityStore.mapNotNull { it.get() }.flatMap { AppHost.dialogs(it) }

    private companion object {
        const val PORT = "test.backend.port"
    }
}
