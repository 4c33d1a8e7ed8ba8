package com.net.petbetu.ui.level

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

import androidx.recyclerview.widget.RecyclerView
import com.net.common.ext.navigation
import com.net.common.network.Request
import com.xy.network.ext.request

@RunWith(RobolectricTestRunner::class)
class LevelDialogTest {
    @After fun tearDown() = AppHost.finish()

    /** The level-up notice opens the ladder; a reached level's reward is claimed once, a locked one only explains. */
    @Test fun levelUpOpensTheLadderWhereRewardsAreClaimed() {
        startGame()
        // three cleared rounds (claimed game rewards) make level 2
        repeat(3) {
            val id = Backend.addPopup(UserManager.userID.toLong(), mapOf("popupCode" to 113, "cashAmount" to "0.01"))
            Request.getCleanCarReward("113", id).request(onSuccess = {})
            run(2000) { sent("/api/petGame/getCleanCarReward").size == it + 1 }
        }
        "/app/LevelUpDialog".navigation()
        run(1500) { dialogNamed("LevelUpDialog") != null }
        tap(view(R.id.clBtn))
        run(5000) { dialogNamed("LevelDialog")?.let { AppHost.texts(it.dialog).contains("2级奖励") } == true }
        assertNull(dialogNamed("LevelUpDialog"))
        val rows = dialogNamed("LevelDialog")!!.dialog!!.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(AppHost.texts(rows).containsAll(listOf("2级奖励", "5级奖励", "10级奖励")))

        tap(rows.getChildAt(1)) // 5级奖励: locked
        run(1000)
        assertTrue(sent("/api/configBizMeta/levelWithdrawalTaskGetReward").isEmpty())
        tap(rows.getChildAt(0)) // 2级奖励: reached
        run(3000) { sent("/api/configBizMeta/levelWithdrawalTask").size >= 2 }
        assertEquals("1", sent("/api/configBizMeta/levelWithdrawalTaskGetReward").single().params.getString("id"))
        tap(rows.getChildAt(0)) // claimed: no second request
        run(1000)
        assertEquals(1, sent("/api/configBizMeta/levelWithdrawalTaskGetReward").size)
    }
}
