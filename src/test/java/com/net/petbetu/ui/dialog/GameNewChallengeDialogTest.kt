package com.net.petbetu.ui.dialog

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
import com.net.qavideo.cocos.CocosActivity
import com.net.petbetu.ui.game.GamePlayActivity
import com.zalrotia.petbetu.CocosBridge
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameNewChallengeDialogTest {
    @After fun tearDown() = AppHost.finish()

    /** The server's challenge popups (201 unlocked, 202 start) show their text and close on their buttons. */
    @Test fun challengePopupsShowAndClose() {
        startGame()
        val user = UserManager.userID.toLong()
        Backend.addPopup(user, mapOf("popupCode" to 201, "content" to "每日挑战已解锁"))
        UserManager.requestUserInfo()
        run(8000) { dialogNamed("GameNewChallengeDialog") != null }
        assertTrue(AppHost.texts(dialogNamed("GameNewChallengeDialog")!!.dialog).contains("每日挑战已解锁"))
        tap(view(R.id.imgNewBack))
        run(1000) { dialogNamed("GameNewChallengeDialog") == null }
        assertNull(dialogNamed("GameNewChallengeDialog"))

        Backend.addPopup(user, mapOf("popupCode" to 202, "content" to "挑战开始，通关即可瓜分奖池"))
        UserManager.requestUserInfo()
        run(8000) { dialogNamed("GameChallengeStartDialog") != null }
        assertTrue(AppHost.texts(dialogNamed("GameChallengeStartDialog")!!.dialog).contains("挑战开始，通关即可瓜分奖池"))
        tap(view(R.id.tvSure))
        run(1000) { dialogNamed("GameChallengeStartDialog") == null }
        assertNull(dialogNamed("GameChallengeStartDialog"))
    }

    /** "Challenge now" on the unlocked popup opens the daily challenge page; starting it hands over to the game. */
    @Test fun unlockedChallengeOpensThePlayPage() {
        startGame()
        Backend.addPopup(UserManager.userID.toLong(), mapOf("popupCode" to 201, "content" to "每日挑战已解锁"))
        UserManager.requestUserInfo()
        run(8000) { dialogNamed("GameNewChallengeDialog") != null }
        tap(view(R.id.imgNewContinue))
        run(5000) { AppHost.current() is GamePlayActivity && AppHost.texts(AppHost.current()!!.window.decorView).contains("开始挑战") }
        val page = AppHost.current() as GamePlayActivity
        assertTrue(AppHost.texts(page.window.decorView).containsAll(listOf("1000", "开始挑战")))
        assertEquals(1, sent("/api/challenge/challengeDailyData").size)
        CocosActivity.evaluatedScripts.clear()
        tap(page.findViewById(R.id.clBtn))
        run(1000) { page.isFinishing }
        assertTrue(page.isFinishing)
        assertTrue(CocosActivity.evaluatedScripts.any { it.contains("startGamePlay") })
    }

    /** The game's challenge dialogs (showGameDialog 3 = leave tips, 1 = welfare) show, and the choice goes back to the game. */
    @Test fun gameChallengeDialogsReportTheChoice() {
        startGame()
        fun gameEvent(data: String) = CocosBridge.callNativeByCocos("showGameDialog", data)
        fun toldGame(result: String) = CocosActivity.evaluatedScripts.any { it.contains("dismissGameDialog") && it.replace("\\", "").contains(result) }

        gameEvent("""{"dialogType":"3"}""")
        run(2000) { dialogNamed("GameChallengeTipsDialog") != null }
        assertTrue(AppHost.texts(dialogNamed("GameChallengeTipsDialog")!!.dialog).contains("返回将失去闯关进度，且消耗一次挑战机会！"))
        CocosActivity.evaluatedScripts.clear()
        tap(view(R.id.imgTipsBack))
        run(1000) { dialogNamed("GameChallengeTipsDialog") == null }
        assertNull(dialogNamed("GameChallengeTipsDialog"))
        assertTrue(toldGame("\"result\":2") && toldGame("\"dialogType\":3"))

        gameEvent("""{"dialogType":"1","reward":"8888","content":"瓜分现金大奖"}""")
        run(2000) { dialogNamed("GameChallengeWelfareDialog") != null }
        assertTrue(AppHost.texts(dialogNamed("GameChallengeWelfareDialog")!!.dialog).containsAll(listOf("8888", "瓜分现金大奖")))
        CocosActivity.evaluatedScripts.clear()
        tap(view(R.id.imgCloseWelfare))
        run(1000) { dialogNamed("GameChallengeWelfareDialog") == null }
        assertNull(dialogNamed("GameChallengeWelfareDialog"))
        assertTrue(toldGame("\"dialogType\":1"))
    }
}
