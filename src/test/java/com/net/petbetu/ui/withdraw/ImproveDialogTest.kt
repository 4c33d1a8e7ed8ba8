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
class ImproveDialogTest {
    @After fun tearDown() = AppHost.finish()

    /** Job 31: the server's boost popup (110) counts up to the user's rank, then closes by itself after 5 s. */
    @Test fun boostPopupCountsUpThenCloses() {
        startGame()
        Backend.addPopup(UserManager.userID.toLong(), mapOf("popupCode" to 110, "content" to "128"))
        UserManager.requestUserInfo()
        wait(8000) { shown("ImproveDialog")?.let { AppHost.texts(it.dialog).contains("恭喜您成为平台第128位幸运用户") } == true }
        assertTrue(AppHost.texts(shown("ImproveDialog")?.dialog).contains("恭喜您成为平台第128位幸运用户"))
        wait(8000) { shown("ImproveDialog") == null }
        assertNull(shown("ImproveDialog"))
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
