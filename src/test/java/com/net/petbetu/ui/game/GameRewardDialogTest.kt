package com.net.petbetu.ui.game

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.MyApplication
import com.net.common.R
import com.net.common.manager.UserManager
import com.net.qavideo.cocos.CocosKotlinActivity
import com.xy.xframework.extensions.mLastClickMills
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.xy.xframework.bean.AuthResult
import com.zalrotia.pay.PayManager

@RunWith(RobolectricTestRunner::class)
class GameRewardDialogTest {
    @After fun tearDown() = AppHost.finish()

    /** Job 24: a server reward popup (101) shows its amounts; taking it claims it on the backend and pays it in. */
    @Test fun rewardPopupIsClaimedAndPaid() {
        startGame()
        PayManager.wechatUserAuth(AuthResult().apply { authType = "1"; result = "wx-code-1"; trackData = "bind" }, null) // guests show no cash
        wait(3000) { sent("/api/login/wechatUserAuth").isNotEmpty() }
        val id = Backend.addPopup(UserManager.userID.toLong(), mapOf("popupCode" to 101, "cashAmount" to "0.30", "redPackAmount" to "0.10"))
        UserManager.requestUserInfo()
        wait(8000) { shown("GameRewardDialog") != null }
        val dialog = shown("GameRewardDialog")
        assertTrue(AppHost.texts(dialog!!.dialog).containsAll(listOf("0.30元", "0.10元")))
        tap(dialog, R.id.clBtn)
        wait(3000) { shown("GameRewardDialog") == null }
        assertEquals(id, sent("/api/petGame/getCleanCarReward").single().params.getString("popupUniqueId"))
        assertNull(shown("GameRewardDialog"))
        UserManager.requestUserInfo()
        wait(3000) { UserManager.userInfo.cashTotal == "0.40" }
        assertEquals("0.40", UserManager.userInfo.cashTotal)
    }
}

/** Game mode as after the splash: the game host, and the start-up call's guest user (not an earlier test's). */
private fun startGame() {
    val earlier = UserManager.userToken
    AppHost.backend(true)
    AppHost.launch(CocosKotlinActivity::class.java)
    MyApplication.instance.initBusiness()
    wait(8000) { UserManager.userToken.let { it.isNotEmpty() && it != earlier } }
}

/** Runs the main looper with its clock moving (the app's coroutine delays), starting asked-for activities. */
private fun wait(millis: Long = 2000, done: () -> Boolean = { false }) {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        AppHost.run(0)
        if (done()) return
        Thread.sleep(10)
    }
}

private fun shown(name: String): DialogFragment? = AppHost.dialogs().lastOrNull { it.javaClass.simpleName == name }

/** Clicks a view of the dialog once the app's click guard (600 ms after the last click or dialog close) has passed. */
private fun tap(dialog: DialogFragment?, id: Int) = tap(dialog!!.dialog!!.findViewById<View>(id))

private fun tap(view: View) {
    wait(3000) { System.currentTimeMillis() - mLastClickMills > 650 }
    view.performClick()
    wait(500)
}

private fun sent(path: String) = Backend.requests().filter { it.path == path }
