package com.net.qavideo.cocos

import android.app.Instrumentation
import android.content.Intent
import android.os.Looper
import android.view.View
import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.MyApplication
import com.net.common.R
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.getBoolean
import com.net.common.ext.navigation
import com.net.common.manager.DataStoreManager
import com.net.common.ui.dialog.DeleteConfirmDialog
import com.net.common.ui.login.LoginWechatActivity
import com.net.common.ui.splash.SplashActivity
import com.net.petbetu.ui.dialog.ExitTipsDialog
import com.xy.common.dataStore.CacheStore
import com.xy.xframework.bean.WebEvent
import java.time.Duration
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CocosKotlinActivityTest {
    @After
    fun tearDown() {
        AppHost.finish()
        reset()
    }

    @Test
    fun hostsTheGameAndMutesItWhileADialogShows() {
        val game = startGame()
        assertTrue(calls().contains("gameOnResume {}"))

        CocosActivity.evaluatedScripts.clear()
        ExitTipsDialog.newInstance().show(game)
        run()
        tap(R.id.tvCancel)
        assertEquals(listOf("changeBgMusic {\"status\":0}", "changeBgMusic {\"status\":1}"),
            calls().filter { it.startsWith("changeBgMusic") })

        // Back asks the game first: "1" means the game took it; otherwise two presses within a second leave.
        game.onBackPressed()
        answerBack(game, "1")
        assertFalse(game.isFinishing)
        game.onBackPressed()
        answerBack(game, "0")
        assertFalse(game.isFinishing)
        game.onBackPressed()
        answerBack(game, "0")
        assertTrue(game.isFinishing)
        assertEquals(3, calls().count { it == "onBackPressed {}" })

        CocosActivity.evaluatedScripts.clear()
        Instrumentation().callActivityOnPause(game)
        assertTrue(calls().contains("gameOnPause {}"))
    }

    private fun answerBack(game: CocosKotlinActivity, result: String) {
        MyApplication.instance.webEvent(WebEvent(game).apply { mEventId = "onBackPressedResult"; mData = result })
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The game functions the app called, as "name data", read back from the scripts handed to the game. */
    private fun calls() = CocosActivity.evaluatedScripts.toList().map { script ->
        JSONArray("[" + script.substringAfterLast("callCocosByNative(").removeSuffix(")") + "]").let { "${it.getString(0)} ${it.getString(1)}" }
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

    private companion object {
        const val PORT = "test.backend.port"
    }
}
