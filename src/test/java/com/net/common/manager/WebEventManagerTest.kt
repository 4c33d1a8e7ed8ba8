package com.net.common.manager

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Vibrator
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.MyApplication
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.getBoolean
import com.net.common.ext.navigation
import com.net.common.ui.dialog.DeleteConfirmDialog
import com.net.common.ui.login.LoginWechatActivity
import com.net.common.ui.setting.DeleteAccountActivity
import com.net.common.ui.splash.SplashActivity
import com.net.qavideo.cocos.CocosKotlinActivity
import com.xy.common.dataStore.CacheStore
import com.xy.xframework.bean.WebEvent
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
class WebEventManagerTest {
    @After
    fun tearDown() {
        AppHost.finish()
        reset()
    }

    @Test
    fun gameEventsReachTheirEffects() {
        val game = startGame()
        fun send(id: String, data: String? = null) =
            MyApplication.instance.webEvent(WebEvent(game).apply { mEventId = id; mData = data }).also { run(300) }

        val info = JSON.parseObject(send("appInfo"))
        assertEquals(Backend.baseUrl(), info.getString("domain"))
        assertEquals(UserManager.getUserToken(), info.getString("uaToken"))

        DataStoreManager.localFlagMusic = 0
        assertEquals(0, JSON.parseObject(send("userManualSetting")).getIntValue("localFlagMusic"))

        send("copy", """{"copyText":"邀请码 A1B2"}""")
        val clip = (game.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("邀请码 A1B2", clip.getItemAt(0).text.toString())

        send("toast", """{"message":"关卡完成"}""")
        assertEquals("关卡完成", toast())

        send("vibrate")
        assertEquals(200L, shadowOf(game.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).milliseconds)

        Backend.clearRequests()
        send("refreshUserInfo")
        run(1500) { Backend.requests().any { it.path == "/api/appUser/getUserInfo" } }
        assertTrue(Backend.requests().any { it.path == "/api/appUser/getUserInfo" })

        assertEquals("", send("noSuchEvent"))
        send("routerPath", "/app/DeleteAccountActivity")
        run(2000) { AppHost.current() is DeleteAccountActivity }
        val page = AppHost.current()!!
        assertTrue(page is DeleteAccountActivity)
        send("closeActivity")
        assertTrue(page.isFinishing)
        assertFalse(game.isFinishing)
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

    /** The latest toast's text (the app's toasts carry their own view). */
    private fun toast() = ShadowToast.getLatestToast()?.view?.let { v -> (v as? TextView ?: v.findViewById(android.R.id.message))?.text?.toString() }

    private companion object {
        const val PORT = "test.backend.port"
    }
}
