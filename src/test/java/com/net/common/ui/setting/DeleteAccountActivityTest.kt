package com.net.common.ui.setting

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.R
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.getBoolean
import com.net.common.ext.navigation
import com.net.common.manager.DataStoreManager
import com.net.common.manager.UserManager
import com.net.common.ui.dialog.DeleteConfirmDialog
import com.net.common.ui.login.LoginWechatActivity
import com.net.common.ui.splash.SplashActivity
import com.net.petbetu.ui.dialog.DeleteTipsDialog
import com.net.qavideo.cocos.CocosKotlinActivity
import com.xy.common.dataStore.CacheStore
import com.xy.xframework.lifecycle.ActivityManager
import java.security.Permission
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DeleteAccountActivityTest {
    private var exitStatus: Int? = null

    @After
    fun tearDown() {
        System.setSecurityManager(null)
        AppHost.finish()
        reset()
    }

    @Test
    fun deletingTheAccountNeedsTheNoticeTickedThenCancelsItAndQuits() {
        startGame()
        "/app/DeleteAccountActivity".navigation() // the user centre's "delete account"
        run(2000) { AppHost.current() is DeleteAccountActivity }

        tap(R.id.tvContinue)
        assertEquals("请先阅读并勾选同意账号注销重要提示", toast())
        assertTrue(AppHost.dialogs().isEmpty())

        tap(R.id.imgCheck)
        tap(R.id.tvContinue)
        assertTrue(AppHost.dialogs().single() is DeleteTipsDialog)
        // The page quits the process after deleting; the host keeps the JVM and records the exit instead.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exitStatus = status
                throw SecurityException("exit $status")
            }
        })
        tap(R.id.tvSure)
        run(1500) { exitStatus != null }

        assertTrue(Backend.requests().any { it.path == "/api/login/cancel" })
        assertEquals("", UserManager.getUserToken())
        assertTrue(ActivityManager.activityStore.none { it.get()?.isFinishing == false })
        assertEquals(0, exitStatus)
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

    private companion object {
        const val PORT = "test.backend.port"
    }
}
