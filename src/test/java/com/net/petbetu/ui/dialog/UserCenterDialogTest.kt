package com.net.petbetu.ui.dialog

import android.content.Intent
import android.os.Looper
import android.view.View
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
import com.net.qavideo.cocos.CocosActivity
import com.net.qavideo.cocos.CocosKotlinActivity
import com.xy.common.dataStore.CacheStore
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserCenterDialogTest {
    @After
    fun tearDown() {
        AppHost.finish()
        reset()
    }

    @Test
    fun gameOpensUserCentreWhereSwitchesSaveAndLogOutLeadsToLogin() {
        val game = startGame()
        val guest = UserManager.getUserID()
        // Shown as the route "/app/MineDialog" shows it; the route itself can't build the dialog here (ARouter's
        // support-library Fragment check needs android.arch.lifecycle.ViewModelStoreOwner, not on the class path).
        UserCenterDialog.newInstance().showDialog(game)
        run(2000) { AppHost.dialogs().any { it is UserCenterDialog } }
        val shown = AppHost.texts(AppHost.dialogs().single { it is UserCenterDialog }.dialog)
        assertTrue(shown.toString(), shown.contains("游客$guest"))

        CocosActivity.evaluatedScripts.clear()
        tap(R.id.cb2) // music off: stored and told to the game
        assertEquals(0, DataStoreManager.localFlagMusic)
        assertTrue(CocosActivity.evaluatedScripts.any { it.contains("userManualSettingChange") })
        tap(R.id.cb4) // personalised recommendation off: saved on the backend
        assertEquals(0, Backend.requests().last { it.path == "/api/appUser/saveUserInfoData" }.params.getIntValue("personalRecommendationFlag"))

        tap(R.id.btnRight)
        tap(R.id.tvSure)
        run(3000) { AppHost.current() is LoginWechatActivity }
        assertTrue(Backend.requests().any { it.path == "/api/login/logOut" })
        assertTrue(AppHost.current() is LoginWechatActivity)
        assertNotEquals(guest, UserManager.getUserID())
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
