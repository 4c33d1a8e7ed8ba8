package com.net.petbetu.ui.dialog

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
class GameNewChallengeDialogTest {
    @After fun tearDown() = AppHost.finish()

    /** Job 28: the server's challenge popups (201 unlocked, 202 start) show their text and close on their buttons. */
    @Test fun challengePopupsShowAndClose() {
        startGame()
        val user = UserManager.userID.toLong()
        Backend.addPopup(user, mapOf("popupCode" to 201, "content" to "每日挑战已解锁"))
        UserManager.requestUserInfo()
        wait(8000) { shown("GameNewChallengeDialog") != null }
        assertTrue(AppHost.texts(shown("GameNewChallengeDialog")!!.dialog).contains("每日挑战已解锁"))
        tap(shown("GameNewChallengeDialog"), R.id.imgNewBack)
        wait(1000) { shown("GameNewChallengeDialog") == null }
        assertNull(shown("GameNewChallengeDialog"))

        Backend.addPopup(user, mapOf("popupCode" to 202, "content" to "挑战开始，通关即可瓜分奖池"))
        UserManager.requestUserInfo()
        wait(8000) { shown("GameChallengeStartDialog") != null }
        assertTrue(AppHost.texts(shown("GameChallengeStartDialog")!!.dialog).contains("挑战开始，通关即可瓜分奖池"))
        tap(shown("GameChallengeStartDialog"), R.id.tvSure)
        wait(1000) { shown("GameChallengeStartDialog") == null }
        assertNull(shown("GameChallengeStartDialog"))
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
