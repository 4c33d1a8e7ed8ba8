package com.net.common.manager

import android.view.View
import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.AppHost.startGameFromSplash as startGame
import com.net.common.AppHost.resetSharedStores as reset
import com.net.common.AppHost.runWithClock as run
import com.net.common.AppHost.tapId as tap
import com.net.common.AppHost.toast
import com.net.common.AppHost.shownDialogs
import com.net.common.MyApplication
import com.net.common.R
import com.net.common.ui.dialog.DeleteConfirmDialog
import com.net.common.ui.login.LoginWechatActivity
import com.xy.xframework.bean.WebEvent
import com.xy.xframework.lifecycle.ActivityManager
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
}
