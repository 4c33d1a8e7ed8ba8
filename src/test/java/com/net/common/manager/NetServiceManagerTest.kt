/*
 * Robolectric tests of how the app reacts to server answers that block a user. The cases are a
 * blacklisted user, a device flagged by its own risk report, and an account deleted elsewhere.
 * Each test starts game mode with startGame, makes Backend answer badly, and triggers a request.
 * It then checks the logOut request, the page shown, DataStoreManager.isBlackPeople, toasts and
 * dialogs. The blacklist test also calls NetServiceManager.handleErrorCode directly to check which
 * codes count as handled.
 */
package com.net.common.manager

import android.content.Intent
import android.view.View
import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.AppHost.startGame
import com.net.common.AppHost.run
import com.net.common.AppHost.tap
import com.net.common.AppHost.view
import com.net.common.AppHost.toast
import com.net.common.AppHost.dialogs
import com.net.common.R
import com.cyvozo.manager.XThemePreLoadManager
import com.net.common.ui.dialog.DeleteConfirmDialog
import com.net.common.ui.splash.SplashActivity
import com.net.common.ui.login.LoginWechatActivity
import com.xy.xframework.lifecycle.ActivityManager
import java.net.HttpURLConnection
import java.net.URL
import com.zalrotia.petbetu.CocosBridge
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NetServiceManagerTest {
    @After
    fun tearDown() {
        AppHost.finish()
    }

    @Test
    fun blacklistedUserIsLoggedOutOnceAndLoginStaysBlocked() {
        startGame()
        // Backend.blockUser takes the id as a Long. The refreshUserInfo bridge call then makes the
        // app send a request that gets the blocking answer.
        Backend.blockUser(UserManager.getUserID().toLong())
        CocosBridge.callNativeByCocos("refreshUserInfo", null)
        // The wait needs both the login page and a logOut request.
        run(3000) { AppHost.current() is LoginWechatActivity && Backend.requests().any { it.path == "/api/login/logOut" } }
        run()
        assertTrue(DataStoreManager.isBlackPeople)
        assertTrue(AppHost.current() is LoginWechatActivity)
        assertEquals("当前网络环境异常，请稍后再试!", toast())

        // Further 651/656 answers neither log out again nor count as handled; only 10010 is handled.
        assertFalse(NetServiceManager.handleErrorCode(656))
        assertFalse(NetServiceManager.handleErrorCode(500, "服务器错误"))
        run()
        // Exactly one logOut is expected even after the two handleErrorCode calls and a looper
        // run, so those calls must not send a second one.
        assertEquals(1, Backend.requests().count { it.path == "/api/login/logOut" })

        // Login stays refused while blacklisted.
        Backend.clearRequests()
        // Toasts are cleared so the toast asserted next comes from the tap, not from the earlier
        // logout.
        ShadowToast.reset()
        tap(view(R.id.clLoginBottom))
        assertEquals("当前网络环境异常，请稍后再试!", toast())
        // A refused login shows only the toast: no dialog and no wechatUserAuth request.
        assertTrue(AppHost.dialogs().isEmpty())
        assertTrue(Backend.requests().none { it.path == "/api/login/wechatUserAuth" })
    }

    /** On an emulator, the app's risk report (sent at each start) marks the device: its next request answers 656, which logs the user out to the login page. */
    @Test
    fun riskyDeviceIsLoggedOutAfterItsRiskReport() {
        // The fingerprint is set before startGame so the risk report describes an emulator.
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1/1:user/release-keys")
        startGame()
        // Reports sent during start-up are counted first, so the wait only ends on a new report.
        fun reports() = Backend.requests().count { it.path == "/api/apprch/fxjc" }
        val before = reports()
        XThemePreLoadManager.requestRisk(RuntimeEnvironment.getApplication()) // as the next start sends it
        run(3000) { reports() > before }
        CocosBridge.callNativeByCocos("refreshUserInfo", null)
        run(5000) { Backend.requests().any { it.path == "/api/login/logOut" } && AppHost.current() is LoginWechatActivity }
        assertTrue(DataStoreManager.isBlackPeople)
        assertTrue(AppHost.current() is LoginWechatActivity)
        assertEquals("当前网络环境异常，请稍后再试!", toast())
    }

    @Test
    fun deletedAccountShowsTheDeviceDeletedDialogAndQuits() {
        startGame()
        // The account is deleted elsewhere; the stand-in answers this device with 10010 from now on.
        (URL(Backend.baseUrl() + "/api/login/cancel").openConnection() as HttpURLConnection)
            .apply { requestMethod = "POST"; setRequestProperty("uaToken", UserManager.getUserToken()) }.responseCode
        ActivityManager.finishAllActivity() // the user leaves, then starts the app again
        run()
        // Clearing toasts here lets the later check prove that "设备已注销" was not toasted on
        // relaunch.
        ShadowToast.reset()
        AppHost.launch(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        run(5000) { dialogs().any { it is DeleteConfirmDialog } }

        val dialog = dialogs().single { it is DeleteConfirmDialog }
        assertFalse(ShadowToast.showedToast("设备已注销")) // handled: the answer's message is not toasted
        assertTrue(AppHost.texts(dialog.dialog).containsAll(listOf("设备已注销", "退出APP")))
        tap(dialog.dialog!!.findViewById<View>(R.id.tvSure))
        // After the tap, every tracked activity must be gone or finishing.
        assertTrue(ActivityManager.activityStore.none { it.get()?.isFinishing == false })
    }
}
