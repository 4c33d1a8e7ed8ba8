package com.net.petbetu.ui.withdraw

import com.net.common.AppHost
import com.net.common.AppHost.startGame
import com.net.common.AppHost.runClock as wait
import com.net.common.AppHost.dialogNamed as shown
import com.net.common.AppHost.guardedTap as tap
import com.net.common.R
import com.net.common.ext.navigation
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URLEncoder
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

private fun enc(text: String) = URLEncoder.encode(text, "UTF-8")
