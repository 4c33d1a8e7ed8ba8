package com.net.petbetu.ui.withdraw

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.MyApplication
import com.net.common.R
import com.net.common.ext.navigation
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
import java.net.URLEncoder
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView

@RunWith(RobolectricTestRunner::class)
class WithdrawRmbDialogTest {
    @After fun tearDown() = AppHost.finish()

    /** Job 31: the coin withdrawal shows the backend's items; one the coins can't cover only shows its tip. */
    @Test fun coinItemsShowAndLockedOnesExplain() {
        startGame()
        "/app/WithdrawRmbDialog".navigation()
        wait(5000) { shown("WithdrawRmbDialog")?.let { AppHost.texts(it.dialog).contains("0.3元") } == true }
        val dialog = shown("WithdrawRmbDialog")!!
        assertTrue(AppHost.texts(dialog.dialog).containsAll(listOf("0.3元", "需3000金币", "1元")))
        tap(dialog.dialog!!.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0))
        wait(1000)
        assertNull(shown("PaymentDialog"))
    }

    /** Job 31: the payment confirmation shows what the route hands it and closes on confirm. */
    @Test fun paymentDialogShowsTheRouteInfo() {
        startGame()
        "/app/PaymentDialog?money=0.30&userName=${enc("小明")}&info=${enc("需连续登录3天")}".navigation()
        wait(1500) { shown("PaymentDialog") != null }
        val texts = AppHost.texts(shown("PaymentDialog")!!.dialog)
        assertTrue(texts.containsAll(listOf("0.30", "小明", "需连续登录3天")))
        tap(shown("PaymentDialog"), R.id.clBtn)
        assertNull(shown("PaymentDialog"))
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

private fun enc(text: String) = URLEncoder.encode(text, "UTF-8")
