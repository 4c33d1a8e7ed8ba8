/*
 * Exercises the coin withdrawal dialog and the payment confirmation opened by route. The first
 * test moves through its states in order. With only the day's 10 login coins the items are locked
 * and the main button leads to the target popup. After a 3000-coin reward is claimed through the
 * real request, the dialog reopens showing 3010, and its button leads to the pay step. The second
 * test passes URL-encoded values in the route and checks that they are shown as given.
 */
package com.net.petbetu.ui.withdraw

import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.AppHost.sent
import com.net.common.AppHost.startGame
import com.net.common.AppHost.run
import com.net.common.AppHost.dialogNamed
import com.net.common.AppHost.tap
import com.net.common.AppHost.view
import com.net.common.R
import com.net.common.ext.navigation
import com.net.common.manager.UserManager
import com.net.common.network.Request
import com.xy.network.ext.request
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

    /**
     * The coin withdrawal shows the backend's items; one the coins can't cover only shows its tip. The main button
     * shows the next target while the coins cover no item, and the payment steps once they cover one.
     */
    @Test fun coinItemsShowAndLockedOnesExplain() {
        startGame()
        "/app/WithdrawRmbDialog".navigation()
        // The wait is on item text, because the items come from the backend after the dialog is
        // shown.
        run(5000) { dialogNamed("WithdrawRmbDialog")?.let { AppHost.texts(it.dialog).contains("0.3元") } == true }
        val dialog = dialogNamed("WithdrawRmbDialog")!!
        assertTrue(AppHost.texts(dialog.dialog).containsAll(listOf("0.3元", "需3000金币", "1元")))
        // The first item needs 3000 coins, more than the user holds, so tapping it must open no
        // payment dialog.
        tap(dialog.dialog!!.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0))
        // With no condition, run simply gives any dialog the tap might open time to show before
        // the check.
        run(1000)
        assertNull(dialogNamed("PaymentDialog"))

        tap(view(R.id.clBtn)) // 10 coins: the day's login
        run(3000) { dialogNamed("WithdrawTagDialog") != null }
        // Worked gap: the 3000 needed minus the 10 held is the 2990 in the target text.
        assertTrue(AppHost.texts(dialogNamed("WithdrawTagDialog")!!.dialog).contains("再赚2990金币即可提现0.30元"))
        tap(view(R.id.clBtn))
        // The wait is for the coin dialog to close after the target popup's button is tapped.
        run(1000) { dialogNamed("WithdrawRmbDialog") == null }
        val id = Backend.addPopup(UserManager.userID.toLong(), mapOf("popupCode" to 113, "coinAmount" to "3000"))
        Request.getCleanCarReward("113", id).request(onSuccess = {}) // a reward of 3000 coins
        run(2000) { sent("/api/petGame/getCleanCarReward").isNotEmpty() }
        "/app/WithdrawRmbDialog".navigation()
        // The 10 login coins plus the 3000 reward make the 3010 shown, and waiting on that text
        // makes sure the reward has landed.
        run(5000) { dialogNamed("WithdrawRmbDialog")?.let { AppHost.texts(it.dialog).contains("3010金币") } == true }
        tap(view(R.id.clBtn))
        run(3000) { dialogNamed("WithdrawPayDialog") != null }
        // The pay step must show the amount and the logged-in user's name as UserManager holds it.
        assertTrue(AppHost.texts(dialogNamed("WithdrawPayDialog")!!.dialog).containsAll(listOf("0.30元", UserManager.userInfo.userName)))
    }

    /** The payment confirmation shows what the route hands it and closes on confirm. */
    @Test fun paymentDialogShowsTheRouteInfo() {
        startGame()
        "/app/PaymentDialog?money=0.30&userName=${enc("小明")}&info=${enc("需连续登录3天")}".navigation()
        run(1500) { dialogNamed("PaymentDialog") != null }
        val texts = AppHost.texts(dialogNamed("PaymentDialog")!!.dialog)
        assertTrue(texts.containsAll(listOf("0.30", "小明", "需连续登录3天")))
        tap(view(R.id.clBtn))
        assertNull(dialogNamed("PaymentDialog"))
    }
}

/**
 * Route values carry Chinese text, so they are UTF-8 URL-encoded before going into the query
 * string.
 */
private fun enc(text: String) = URLEncoder.encode(text, "UTF-8")
