package com.net.petbetu.ui.dialog

import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.AppHost.startGame
import com.net.common.AppHost.runClock as wait
import com.net.common.AppHost.dialogNamed as shown
import com.net.common.AppHost.guardedTap as tap
import com.net.common.AppHost.sent
import com.net.common.R
import com.net.common.manager.UserManager
import com.net.qavideo.cocos.CocosActivity
import com.net.petbetu.ui.game.GamePlayActivity
import com.net.qavideo.cocos.CocosKotlinActivity
import com.net.common.manager.WebEventManager
import com.xy.xframework.bean.WebEvent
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

    /** Job 28: the server's challenge popups (201 unlocked, 202 start) show their text and close on their buttons. */
    @Test fun challengePopupsShowAndClose() {
        startGame()
        val user = UserManager.userID.toLong()
        Backend.addPopup(user, mapOf("popupCode" to 201, "content" to "每日挑战已解锁"))
        UserManager.requestUserInfo()
        wait(8000) { shown("GameNewChallengeDialog") != null }
        assertTrue(AppHost.texts(shown("GameNewChallengeDialog")!!.dialog).contains("每日挑战已解锁"))
        tap(shown("GameNewChallengeDialog"), R.id.imgNewBack)
        wait(1000) { shown("GameNewChallengeDialog") == null }
        assertNull(shown("GameNewChallengeDialog"))

        Backend.addPopup(user, mapOf("popupCode" to 202, "content" to "挑战开始，通关即可瓜分奖池"))
        UserManager.requestUserInfo()
        wait(8000) { shown("GameChallengeStartDialog") != null }
        assertTrue(AppHost.texts(shown("GameChallengeStartDialog")!!.dialog).contains("挑战开始，通关即可瓜分奖池"))
        tap(shown("GameChallengeStartDialog"), R.id.tvSure)
        wait(1000) { shown("GameChallengeStartDialog") == null }
        assertNull(shown("GameChallengeStartDialog"))
    }

    /** Job 28: "challenge now" on the unlocked popup opens the daily challenge page; starting it hands over to the game. */
    @Test fun unlockedChallengeOpensThePlayPage() {
        startGame()
        Backend.addPopup(UserManager.userID.toLong(), mapOf("popupCode" to 201, "content" to "每日挑战已解锁"))
        UserManager.requestUserInfo()
        wait(8000) { shown("GameNewChallengeDialog") != null }
        tap(shown("GameNewChallengeDialog"), R.id.imgNewContinue)
        wait(5000) { AppHost.current() is GamePlayActivity && AppHost.texts(AppHost.current()!!.window.decorView).contains("开始挑战") }
        val page = AppHost.current() as GamePlayActivity
        assertTrue(AppHost.texts(page.window.decorView).containsAll(listOf("1000", "开始挑战")))
        assertEquals(1, sent("/api/challenge/challengeDailyData").size)
        CocosActivity.evaluatedScripts.clear()
        tap(page.findViewById(R.id.clBtn))
        wait(1000) { page.isFinishing }
        assertTrue(page.isFinishing)
        assertTrue(CocosActivity.evaluatedScripts.any { it.contains("startGamePlay") })
    }

    /** Job 28: the game's challenge dialogs (showGameDialog 3 = leave tips, 1 = welfare) show, and the choice goes back to the game. */
    @Test fun gameChallengeDialogsReportTheChoice() {
        startGame()
        val game = AppHost.current() as CocosKotlinActivity
        fun gameEvent(data: String) = WebEventManager.receiveWebData(WebEvent(game).apply { mEventId = "showGameDialog"; mData = data })
        fun toldGame(result: String) = CocosActivity.evaluatedScripts.any { it.contains("dismissGameDialog") && it.replace("\\", "").contains(result) }

        gameEvent("""{"dialogType":"3"}""")
        wait(2000) { shown("GameChallengeTipsDialog") != null }
        assertTrue(AppHost.texts(shown("GameChallengeTipsDialog")!!.dialog).contains("返回将失去闯关进度，且消耗一次挑战机会！"))
        CocosActivity.evaluatedScripts.clear()
        tap(shown("GameChallengeTipsDialog"), R.id.imgTipsBack)
        wait(1000) { shown("GameChallengeTipsDialog") == null }
        assertNull(shown("GameChallengeTipsDialog"))
        assertTrue(toldGame("\"result\":2") && toldGame("\"dialogType\":3"))

        gameEvent("""{"dialogType":"1","reward":"8888","content":"瓜分现金大奖"}""")
        wait(2000) { shown("GameChallengeWelfareDialog") != null }
        assertTrue(AppHost.texts(shown("GameChallengeWelfareDialog")!!.dialog).containsAll(listOf("8888", "瓜分现金大奖")))
        CocosActivity.evaluatedScripts.clear()
        tap(shown("GameChallengeWelfareDialog"), R.id.imgCloseWelfare)
        wait(1000) { shown("GameChallengeWelfareDialog") == null }
        assertNull(shown("GameChallengeWelfareDialog"))
        assertTrue(toldGame("\"dialogType\":1"))
    }
}
