package com.net.petbetu.ui.game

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
import com.xy.xframework.bean.AuthResult
import com.zalrotia.pay.PayManager

@RunWith(RobolectricTestRunner::class)
class GameRewardDialogTest {
    @After fun tearDown() = AppHost.finish()

    /** Job 24: a server reward popup (101) shows its amounts; taking it claims it on the backend and pays it in. */
    @Test fun rewardPopupIsClaimedAndPaid() {
        startGame()
        PayManager.wechatUserAuth(AuthResult().apply { authType = "1"; result = "wx-code-1"; trackData = "bind" }, null) // guests show no cash
        wait(3000) { sent("/api/login/wechatUserAuth").isNotEmpty() }
        val id = Backend.addPopup(UserManager.userID.toLong(), mapOf("popupCode" to 101, "cashAmount" to "0.30", "redPackAmount" to "0.10"))
        UserManager.requestUserInfo()
        wait(8000) { shown("GameRewardDialog") != null }
        val dialog = shown("GameRewardDialog")
        assertTrue(AppHost.texts(dialog!!.dialog).containsAll(listOf("0.30元", "0.10元")))
        tap(dialog, R.id.clBtn)
        wait(3000) { shown("GameRewardDialog") == null }
        assertEquals(id, sent("/api/petGame/getCleanCarReward").single().params.getString("popupUniqueId"))
        assertNull(shown("GameRewardDialog"))
        UserManager.requestUserInfo()
        wait(3000) { UserManager.userInfo.cashTotal == "0.40" }
        assertEquals("0.40", UserManager.userInfo.cashTotal)
    }
}
