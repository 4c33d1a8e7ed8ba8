/*
 * Checks the server-driven reward popup from end to end. A popup queued on the backend for the
 * current user appears once the user info is requested. It shows its cash and red-packet amounts,
 * and its button claims it with the popup's ID and pays both amounts into the balance.
 */
package com.net.petbetu.ui.game

import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.AppHost.startGame
import com.net.common.AppHost.run
import com.net.common.AppHost.dialogNamed
import com.net.common.AppHost.tap
import com.net.common.AppHost.view
import com.net.common.AppHost.sent
import com.net.common.R
import com.net.common.manager.UserManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameRewardDialogTest {
    @After fun tearDown() = AppHost.finish()

    /** A server reward popup (101) shows its amounts; taking it claims it on the backend and pays it in. */
    @Test fun rewardPopupIsClaimedAndPaid() {
        startGame()
        // Worked sum: 0.30 cash plus 0.10 red packet gives the 0.40 total expected after the
        // claim.
        val id = Backend.addPopup(UserManager.userID.toLong(), mapOf("popupCode" to 101, "cashAmount" to "0.30", "redPackAmount" to "0.10"))
        UserManager.requestUserInfo()
        run(8000) { dialogNamed("GameRewardDialog") != null }
        val dialog = dialogNamed("GameRewardDialog")
        assertTrue(AppHost.texts(dialog!!.dialog).containsAll(listOf("0.30元", "0.10元")))
        tap(view(R.id.clBtn))
        run(3000) { dialogNamed("GameRewardDialog") == null }
        // The claim must carry the ID that addPopup returned, and single makes sure it was claimed
        // exactly once.
        assertEquals(id, sent("/api/petGame/getCleanCarReward").single().params.getString("popupUniqueId"))
        assertNull(dialogNamed("GameRewardDialog"))
        // The balance is fetched again, because the value held before the claim stays stale until
        // this request returns.
        UserManager.requestUserInfo()
        run(3000) { UserManager.userInfo.cashTotal == "0.40" }
        assertEquals("0.40", UserManager.userInfo.cashTotal)
    }
}
