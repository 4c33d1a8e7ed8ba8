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
import com.net.petbetu.utils.ViewToast
import com.xy.xframework.extensions.mLastClickMills
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.net.common.network.Request
import com.xy.network.ext.request

@RunWith(RobolectricTestRunner::class)
class LevelDialogTest {
    @After fun tearDown() = AppHost.finish()

    /**
     * The claim that raises the level brings the rate-up (108) and level-up (109) popups; the latter opens the ladder,
     * where a reached level's reward is claimed once (107), a locked or claimed one only explains.
     */
    @Test fun levelUpOpensTheLadderWhereRewardsAreClaimed() {
        startGame()
        // three cleared rounds (claimed game rewards) make level 2
        repeat(3) {
            val id = Backend.addPopup(UserManager.userID.toLong(), mapOf("popupCode" to 113, "cashAmount" to "0.01"))
            Request.getCleanCarReward("113", id).request(onSuccess = {})
            run(2000) { sent("/api/petGame/getCleanCarReward").size == it + 1 }
        }
        run(8000) { dialogNamed("RateUpDialog") != null }
        tap(view(R.id.tvSure))
        run(5000) { dialogNamed("LevelUpDialog") != null }
        assertTrue(AppHost.texts(dialogNamed("LevelUpDialog")!!.dialog).containsAll(listOf("恭喜升级到2级", "0.3元")))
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
        run(5000) { dialogNamed("TxRewardDialog") != null }
        assertTrue(AppHost.texts(dialogNamed("TxRewardDialog")!!.dialog).contains("+0.30元"))
        run(1500) // the earlier notice has gone
        mLastClickMills = 0
        rows.getChildAt(0).performClick() // claimed: it says so, and sends no second request
        val notice = ViewToast.toastView as ViewGroup // the page's own notice, still before its animation
        assertEquals("已领取", (notice.getChildAt(0) as TextView).text.toString())
        assertEquals(1, sent("/api/configBizMeta/levelWithdrawalTaskGetReward").size)
    }
}
