/*
 * Queues a withdrawal-target popup (105) with an amount and a content line, then fetches user info
 * so the app shows it. It checks that both appear, the amount with 元 after it, and taps the button
 * to close the popup.
 */
package com.net.petbetu.ui.withdraw

import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.AppHost.startGame
import com.net.common.AppHost.run
import com.net.common.AppHost.dialogNamed
import com.net.common.AppHost.tap
import com.net.common.AppHost.view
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

    /** The server's withdrawal-target popup (105) shows the amount and the way to it, and closes on its button. */
    @Test fun targetPopupShowsAndCloses() {
        startGame()
        Backend.addPopup(UserManager.userID.toLong(), mapOf("popupCode" to 105, "cashAmount" to "5.00", "content" to "再玩3局即可提现"))
        UserManager.requestUserInfo()
        run(8000) { dialogNamed("WithdrawTagDialog") != null }
        // The amount "5.00" is expected with the currency sign appended, and the content line
        // verbatim.
        assertTrue(AppHost.texts(dialogNamed("WithdrawTagDialog")!!.dialog).containsAll(listOf("5.00元", "再玩3局即可提现")))
        tap(view(R.id.clBtn))
        // The wait lets the dismissal finish before the dialog list is checked.
        run(1000) { dialogNamed("WithdrawTagDialog") == null }
        assertNull(dialogNamed("WithdrawTagDialog"))
    }
}
