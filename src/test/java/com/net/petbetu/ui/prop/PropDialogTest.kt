package com.net.petbetu.ui.prop

import com.net.common.AppHost
import com.net.common.AppHost.startGame
import com.net.common.AppHost.runClock as wait
import com.net.common.AppHost.dialogNamed as shown
import com.net.common.AppHost.guardedTap as tap
import com.net.common.AppHost.sent
import com.net.common.R
import com.net.common.ext.navigation
import com.net.qavideo.cocos.CocosKotlinActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URLEncoder
import com.net.common.manager.WebEventManager
import com.xy.xframework.bean.WebEvent

@RunWith(RobolectricTestRunner::class)
class PropDialogTest {
    @After fun tearDown() = AppHost.finish()

    /** The game's gameInfo event; its propAdButtonType "1" means props are used without a rewarded ad at this level. */
    private fun gameInfo(propAdButtonType: String) {
        WebEventManager.receiveWebData(WebEvent(AppHost.current() as CocosKotlinActivity).apply {
            mEventId = "gameInfo"
            mData = """{"gameBaseUserDataVo":{"gameBaseUBarrierDataVo":{"propAdButtonType":"$propAdButtonType"}}}"""
        })
    }

    /** Job 25: where props cost a rewarded ad, an ad that didn't play spends nothing and the dialog stays. */
    @Test fun adPropNeedsAWatchedAd() {
        startGame()
        gameInfo("2")
        "/app/PropDialog?type=2&num=3".navigation()
        wait(1500) { shown("PropDialog") != null }
        tap(shown("PropDialog"), R.id.vBtn2)
        wait(3000)
        assertTrue(sent("/api/petGame/gameUseProp").isEmpty())
        assertTrue(shown("PropDialog") != null)
    }

    /** Job 25: a free prop is spent on the backend and the dialog closes; once used up it stays open. */
    @Test fun freePropIsSpentUntilNoneLeft() {
        startGame()
        gameInfo("1")
        repeat(4) {
            "/app/PropDialog?type=2&num=3".navigation()
            wait(1500) { shown("PropDialog") != null }
            val dialog = shown("PropDialog")
            if (it == 0) assertTrue(AppHost.texts(dialog!!.dialog).contains("选择一辆车切换为万能车"))
            tap(dialog, R.id.vBtn2)
            wait(2000) { sent("/api/petGame/gameUseProp").size == it + 1 }
        }
        assertEquals(listOf("2", "2", "2", "2"), sent("/api/petGame/gameUseProp").map { it.params.getString("propType") })
        // the fourth use is refused (3 per game), so that dialog stays open
        assertEquals(1, AppHost.dialogs().count { it is PropDialog })
    }

    /** Job 25: with no box left (type 4) the refresh spends prop 1 (refresh cars); refusing it ends the game. */
    @Test fun noBoxLeftRefreshesOrEndsTheGame() {
        startGame()
        gameInfo("1")
        "/app/PropDialog?type=4".navigation()
        wait(1500) { shown("PropDialog") != null }
        tap(shown("PropDialog"), R.id.vBtn2)
        wait(2000) { sent("/api/petGame/gameUseProp").isNotEmpty() }
        assertEquals("1", sent("/api/petGame/gameUseProp").single().params.getString("propType"))
        assertNull(shown("PropDialog"))

        "/app/PropDialog?type=4&failTip=${URLEncoder.encode("没有可分类的箱子了", "UTF-8")}".navigation()
        wait(1500) { shown("PropDialog") != null }
        tap(shown("PropDialog"), R.id.vBtn1)
        wait(1500) { shown("GameFailDialog") != null }
        assertNull(shown("PropDialog"))
        assertTrue(AppHost.texts(shown("GameFailDialog")!!.dialog).contains("没有可分类的箱子了"))
        tap(shown("GameFailDialog"), R.id.ivClose)
        wait(1000) { shown("GameFailDialog") == null }
        assertNull(shown("GameFailDialog"))
        assertEquals(1, sent("/api/petGame/gameUseProp").size)
    }
}
