package com.net.petbetu.ui.withdraw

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

@RunWith(RobolectricTestRunner::class)
class WithdrawTagDialogTest {
    @After fun tearDown() = AppHost.finish()

    /** Job 31: the server's withdrawal-target popup (105) shows the amount and the way to it, and closes on its button. */
    @Test fun targetPopupShowsAndCloses() {
        startGame()
        Backend.addPopup(UserManager.userID.toLong(), mapOf("popupCode" to 105, "cashAmount" to "5.00", "content" to "再玩3局即可提现"))
        UserManager.requestUserInfo()
        wait(8000) { shown("WithdrawTagDialog") != null }
        assertTrue(AppHost.texts(shown("WithdrawTagDialog")!!.dialog).containsAll(listOf("5.00元", "再玩3局即可提现")))
        tap(shown("WithdrawTagDialog"), R.id.clBtn)
        wait(1000) { shown("WithdrawTagDialog") == null }
        assertNull(shown("WithdrawTagDialog"))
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
