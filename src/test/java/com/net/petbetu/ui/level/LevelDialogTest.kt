package com.net.petbetu.ui.level

import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.AppHost.startGame
import com.net.common.AppHost.runClock as wait
import com.net.common.AppHost.dialogNamed as shown
import com.net.common.AppHost.guardedTap as tap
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

    /** Job 26: the level-up notice opens the ladder; a reached level's reward is claimed once, a locked one only explains. */
    @Test fun levelUpOpensTheLadderWhereRewardsAreClaimed() {
        startGame()
        // three cleared rounds (claimed game rewards) make level 2
        repeat(3) {
            val id = Backend.addPopup(UserManager.userID.toLong(), mapOf("popupCode" to 113, "cashAmount" to "0.01"))
            Request.getCleanCarReward("113", id).request(onSuccess = {})
            wait(2000) { sent("/api/petGame/getCleanCarReward").size == it + 1 }
        }
        "/app/LevelUpDialog".navigation()
        wait(1500) { shown("LevelUpDialog") != null }
        tap(shown("LevelUpDialog"), R.id.clBtn)
        wait(5000) { shown("LevelDialog")?.let { AppHost.texts(it.dialog).contains("2级奖励") } == true }
        assertNull(shown("LevelUpDialog"))
        val rows = shown("LevelDialog")!!.dialog!!.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(AppHost.texts(rows).containsAll(listOf("2级奖励", "5级奖励", "10级奖励")))

        tap(rows.getChildAt(1)) // 5级奖励: locked
        wait(1000)
        assertTrue(sent("/api/configBizMeta/levelWithdrawalTaskGetReward").isEmpty())
        tap(rows.getChildAt(0)) // 2级奖励: reached
        wait(3000) { sent("/api/configBizMeta/levelWithdrawalTask").size >= 2 }
        assertEquals("1", sent("/api/configBizMeta/levelWithdrawalTaskGetReward").single().params.getString("id"))
        tap(rows.getChildAt(0)) // claimed: no second request
        wait(1000)
        assertEquals(1, sent("/api/configBizMeta/levelWithdrawalTaskGetReward").size)
    }
}
