package com.net.petbetu.ui.prop

import com.net.common.AppHost
import com.net.common.AppHost.startGame
import com.net.common.AppHost.run
import com.net.common.AppHost.dialogNamed
import com.net.common.AppHost.tap
import com.net.common.AppHost.view
import com.net.common.AppHost.sent
import com.net.common.R
import com.net.common.ext.navigation
import com.zalrotia.petbetu.CocosBridge
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
class PropDialogTest {
    @After fun tearDown() = AppHost.finish()

    /** The game's gameInfo event; its propAdButtonType "1" means props are used without a rewarded ad at this level. */
    private fun gameInfo(propAdButtonType: String) {
        CocosBridge.callNativeByCocos("gameInfo", """{"gameBaseUserDataVo":{"gameBaseUBarrierDataVo":{"propAdButtonType":"$propAdButtonType"}}}""")
    }

    /** Where props cost a rewarded ad, an ad that didn't play spends nothing and the dialog stays. */
    @Test fun adPropNeedsAWatchedAd() {
        startGame()
        gameInfo("2")
        "/app/PropDialog?type=2&num=3".navigation()
        run(1500) { dialogNamed("PropDialog") != null }
        tap(view(R.id.vBtn2))
        run(3000)
        assertTrue(sent("/api/petGame/gameUseProp").isEmpty())
        assertTrue(dialogNamed("PropDialog") != null)
    }

    /** A free prop is spent on the backend and the dialog closes; once used up it stays open. */
    @Test fun freePropIsSpentUntilNoneLeft() {
        startGame()
        gameInfo("1")
        repeat(4) {
            "/app/PropDialog?type=2&num=3".navigation()
            run(1500) { dialogNamed("PropDialog") != null }
            val dialog = dialogNamed("PropDialog")
            if (it == 0) assertTrue(AppHost.texts(dialog!!.dialog).contains("选择一辆车切换为万能车"))
            tap(view(R.id.vBtn2))
            run(2000) { sent("/api/petGame/gameUseProp").size == it + 1 }
        }
        assertEquals(listOf("2", "2", "2", "2"), sent("/api/petGame/gameUseProp").map { it.params.getString("propType") })
        // the fourth use is refused (3 per game), so that dialog stays open
        assertEquals(1, AppHost.dialogs().count { it is PropDialog })
    }

    /** With no box left (type 4) the refresh spends prop 1 (refresh cars); refusing it ends the game. */
    @Test fun noBoxLeftRefreshesOrEndsTheGame() {
        startGame()
        gameInfo("1")
        "/app/PropDialog?type=4".navigation()
        run(1500) { dialogNamed("PropDialog") != null }
        tap(view(R.id.vBtn2))
        run(2000) { sent("/api/petGame/gameUseProp").isNotEmpty() }
        assertEquals("1", sent("/api/petGame/gameUseProp").single().params.getString("propType"))
        assertNull(dialogNamed("PropDialog"))

        "/app/PropDialog?type=4&failTip=${URLEncoder.encode("没有可分类的箱子了", "UTF-8")}".navigation()
        run(1500) { dialogNamed("PropDialog") != null }
        tap(view(R.id.vBtn1))
        run(1500) { dialogNamed("GameFailDialog") != null }
        assertNull(dialogNamed("PropDialog"))
        assertTrue(AppHost.texts(dialogNamed("GameFailDialog")!!.dialog).contains("没有可分类的箱子了"))
        tap(view(R.id.ivClose))
        run(1000) { dialogNamed("GameFailDialog") == null }
        assertNull(dialogNamed("GameFailDialog"))
        assertEquals(1, sent("/api/petGame/gameUseProp").size)
    }
}
