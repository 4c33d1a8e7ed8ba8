package com.net.petbetu.ui.withdraw

import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.AppHost.startGame
import com.net.common.AppHost.runClock as wait
import com.net.common.AppHost.dialogNamed as shown
import com.net.common.AppHost.guardedTap as tap
import com.net.common.R
import com.net.common.manager.UserManager
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
