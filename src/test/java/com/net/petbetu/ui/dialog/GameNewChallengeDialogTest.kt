/*
 * Plays the daily challenge through its dialogs, with the game side simulated. gameSends issues
 * the requests the Cocos game would send through the bridge's request route, and
 * CocosActivity.evaluatedScripts records the scripts sent back to the game. The first test unlocks
 * the challenge at barrier 5, starts it from GamePlayActivity, fails once, wins, withdraws the
 * share and reads the record. The second raises the game's own tips and welfare dialogs and checks
 * the choice reported back to the game. The steps must run in this order, because each dialog
 * appears only after the previous one is tapped.
 */
package com.net.petbetu.ui.dialog

import com.net.common.AppHost
import com.net.common.AppHost.startGame
import com.net.common.AppHost.run
import com.net.common.AppHost.dialogNamed
import com.net.common.AppHost.tap
import com.net.common.AppHost.view
import com.net.common.AppHost.sent
import com.net.common.AppHost.shown
import com.net.common.R
import com.net.common.ext.navigation
import com.net.qavideo.cocos.CocosActivity
import com.net.petbetu.ui.game.GamePlayActivity
import com.net.qavideo.cocos.CocosKotlinActivity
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

    /** The game's own call to the backend, through the app's request route. */
    private fun gameSends(path: String) = CocosBridge.callNativeByCocos("routerPath", "petbetu://event/requestByPost?url=$path")

    /** Closes the popups that show one after another, until none comes. */
    private fun closePopups() {
        // Each round waits up to 3000 ms for a dialog and dismisses the top one; when none
        // appears, the elvis return ends the loop.
        while (true) {
            run(3000) { AppHost.dialogs().isNotEmpty() }
            (AppHost.dialogs().lastOrNull() ?: return).dismissAllowingStateLoss()
        }
    }

    /**
     * dialogNamed may give null, and that null is passed on to AppHost.texts.
     */
    private fun shows(name: String, text: String) = AppHost.texts(dialogNamed(name)?.dialog).contains(text)

    /**
     * The fifth barrier unlocks the daily challenge (201), whose page hands the run to the game; the backend answers
     * the game's start (202), a low score (204, a free retry) and a winning one (203); the page then shows the share,
     * which is withdrawn once, and the record counts the day.
     */
    @Test fun challengeIsUnlockedPlayedAndItsShareWithdrawn() {
        startGame()
        // The path carries barrierId joined by &, so it becomes a second query parameter of the
        // route link.
        gameSends("/api/petGame/passBarrier&barrierId=5")
        run(8000) { dialogNamed("GameRewardDialog") != null }
        tap(view(R.id.tvBtn)) // the base reward
        run(8000) { dialogNamed("GameNewChallengeDialog") != null }
        assertTrue(shows("GameNewChallengeDialog", "每日挑战已解锁！通关即可瓜分1000.00元奖池"))
        tap(view(R.id.imgNewContinue))
        // Waits for the challenge page and its start text; the pool of 1000.00 and the count of 3
        // are checked next.
        run(5000) { AppHost.current() is GamePlayActivity && "开始挑战" in shown() }
        assertTrue(shown().containsAll(listOf("1000.00", "3")))
        // Cleared, so the check below sees only scripts caused by the start tap.
        CocosActivity.evaluatedScripts.clear()
        tap(view(R.id.clBtn))
        run(3000) { AppHost.current() is CocosKotlinActivity }
        // Starting hands the run to the game by evaluating a startGamePlay script.
        assertTrue(CocosActivity.evaluatedScripts.any { it.contains("startGamePlay") })
        closePopups() // the reward's (barrier passed, target reached)

        gameSends("/api/challenge/challengeStart")
        run(8000) { dialogNamed("GameChallengeStartDialog") != null }
        assertTrue(shows("GameChallengeStartDialog", "挑战开始！今日奖池1000.00元，通关即可瓜分"))
        tap(view(R.id.tvSure))
        // A score of 40 ends in the failed dialog with two tries left, and the score of 120 below
        // ends in success.
        gameSends("/api/challenge/challengeEnd&score=40")
        run(8000) { dialogNamed("GameChallengeFailedDialog") != null }
        assertTrue(shows("GameChallengeFailedDialog", "剩余2次"))
        run(3000) // the score runs up before the buttons show
        tap(view(R.id.clChallengeAgain)) // a free retry
        // The retry closes the failed dialog before the game sends its next start.
        run(1000) { dialogNamed("GameChallengeFailedDialog") == null }
        gameSends("/api/challenge/challengeStart")
        run(8000) { dialogNamed("GameChallengeStartDialog") != null }
        tap(view(R.id.tvSure))
        gameSends("/api/challenge/challengeEnd&score=120")
        run(8000) { dialogNamed("GameChallengeSucceedDialog") != null }
        assertTrue(shows("GameChallengeSucceedDialog", "恭喜挑战成功！预计瓜分1000.00元"))
        tap(view(R.id.flSucceedSure))

        "/app/GamePlayActivity".navigation()
        // Reopened by route, the page shows the won share ready to be withdrawn.
        run(5000) { AppHost.current() is GamePlayActivity && "1000.00" in shown() }
        tap(view(R.id.clWithdraw))
        run(8000) { dialogNamed("TxSuccessDialog") != null }
        // Withdrawing shows both the tips dialog and the success dialog, and the apply request is
        // sent once.
        assertTrue(shows("TxTipsDialog", "申请提交成功，资金将在七个工作日内转入微信账户"))
        assertTrue(shows("TxSuccessDialog", "1000.00"))
        assertEquals(1, sent("/api/withdrawalApprovalData/challengeWithdrawalApply").size)
        // All dialogs are dismissed so the page's record button can be tapped.
        AppHost.dialogs().forEach { it.dismissAllowingStateLoss() }
        tap(view(R.id.ivRecord))
        run(3000) { dialogNamed("GameChallengeRecordDialog") != null }
        // The record shows the amount and one period (1期).
        assertTrue(AppHost.texts(dialogNamed("GameChallengeRecordDialog")!!.dialog).containsAll(listOf("1000", "1期")))
    }

    /** The game's challenge dialogs (showGameDialog 3 = leave tips, 1 = welfare) show, and the choice goes back to the game. */
    @Test fun gameChallengeDialogsReportTheChoice() {
        startGame()
        // showGameDialog is the bridge event the game uses to raise a native dialog, with the
        // dialog's type given in the JSON.
        fun gameEvent(data: String) = CocosBridge.callNativeByCocos("showGameDialog", data)
        // Backslashes are removed because the result JSON is embedded, escaped, inside the script
        // string.
        fun toldGame(result: String) = CocosActivity.evaluatedScripts.any { it.contains("dismissGameDialog") && it.replace("\\", "").contains(result) }

        gameEvent("""{"dialogType":"3"}""")
        run(2000) { dialogNamed("GameChallengeTipsDialog") != null }
        assertTrue(AppHost.texts(dialogNamed("GameChallengeTipsDialog")!!.dialog).contains("返回将失去闯关进度，且消耗一次挑战机会！"))
        CocosActivity.evaluatedScripts.clear()
        tap(view(R.id.imgTipsBack))
        run(1000) { dialogNamed("GameChallengeTipsDialog") == null }
        assertNull(dialogNamed("GameChallengeTipsDialog"))
        // Going back from the tips dialog reports result 2 together with dialogType 3.
        assertTrue(toldGame("\"result\":2") && toldGame("\"dialogType\":3"))

        gameEvent("""{"dialogType":"1","reward":"8888","content":"瓜分现金大奖"}""")
        run(2000) { dialogNamed("GameChallengeWelfareDialog") != null }
        assertTrue(AppHost.texts(dialogNamed("GameChallengeWelfareDialog")!!.dialog).containsAll(listOf("8888", "瓜分现金大奖")))
        CocosActivity.evaluatedScripts.clear()
        tap(view(R.id.imgCloseWelfare))
        run(1000) { dialogNamed("GameChallengeWelfareDialog") == null }
        assertNull(dialogNamed("GameChallengeWelfareDialog"))
        // Closing the welfare dialog reports dialogType 1; the result value is not checked.
        assertTrue(toldGame("\"dialogType\":1"))
    }
}
