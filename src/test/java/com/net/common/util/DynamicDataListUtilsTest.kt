/*
 * Tests how the app handles the extra data the backend attaches to responses. Server popup codes
 * are queued as game dialogs, and growMoreAdData is stored as custom ad parameters. The first test
 * triggers a barrier pass through the Cocos bridge's request route, then walks the popups in
 * order, tapping each one to bring the next. The second feeds the registered extendDataHandle
 * directly and checks that empty or null input keeps the stored value and shows no dialog.
 */
package com.net.common.util

import com.alibaba.fastjson.JSONObject
import com.net.common.AppHost
import com.net.common.AppHost.startGame
import com.net.common.AppHost.run
import com.net.common.AppHost.tap
import com.net.common.AppHost.view
import com.net.common.R
import com.net.common.manager.DataStoreManager
import com.net.petbetu.ui.dialog.GxCrossDialog
import com.net.petbetu.ui.withdraw.ImproveDialog
import com.net.petbetu.ui.withdraw.WithdrawTagDialog
import com.net.petbetu.ui.game.GameRewardDialog
import com.xy.common.base.XBaseConfig
import com.zalrotia.petbetu.CocosBridge
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DynamicDataListUtilsTest {
    @After
    fun tearDown() {
        AppHost.finish()
    }

    /**
     * The game's passed barrier brings its reward popup (101); taking the base reward brings, one after another, the
     * popups of what it led to: the barrier passed (104), the first withdrawal target reached (110, 105).
     */
    @Test
    fun serverPopupsQueueTheirDialogsInTheGame() {
        startGame()
        // The game's request route posts to the barrier pass API with barrierId 1, and the popup
        // data in the response brings up the reward dialog.
        CocosBridge.callNativeByCocos("routerPath", "petbetu://event/requestByPost?url=/api/petGame/passBarrier&barrierId=1")
        run(5000) { AppHost.dialogs().isNotEmpty() }
        val reward = AppHost.dialogs().single()
        assertTrue(reward is GameRewardDialog)
        // The dialog shows both amounts; tapping the 0.30 choice takes the base reward.
        assertTrue(AppHost.texts(reward.dialog).containsAll(listOf("0.30元", "0.10元")))
        tap("只要0.30元")
        run(5000) { AppHost.dialogs().any { it is GxCrossDialog } }
        assertTrue(AppHost.texts(AppHost.dialogs().single().dialog).containsAll(listOf("0.4元", "再过5关，可全部打款至微信")))
        tap(view(R.id.tvSure))
        run(5000) { AppHost.dialogs().any { it is ImproveDialog } }
        run(1000) // the count runs up
        assertTrue(AppHost.texts(AppHost.dialogs().single().dialog).contains("恭喜您成为平台第1位幸运用户"))
        // The improve dialog is tapped on its root view to move on to the next popup.
        tap(AppHost.dialogs().single().requireView())
        run(5000) { AppHost.dialogs().any { it is WithdrawTagDialog } }
        assertTrue(AppHost.texts(AppHost.dialogs().single().dialog).containsAll(listOf("0.30元", "已达到提现条件，马上去提现吧")))
    }

    @Test
    fun extendDataStoresAdParamsAndIgnoresEmptyParts() {
        startGame()
        // The handler registered on XBaseConfig during start-up; !! fails the test if none was
        // set.
        val handler = XBaseConfig.extendDataHandle!!
        handler.handleExtendData(JSONObject.parseObject("""{"growMoreAdData":{"segment":"s1"},"popupDataList":[]}"""))
        run(800)
        // run(800) lets posted work finish first; the stored map equals the growMoreAdData object.
        assertEquals(mapOf("segment" to "s1"), DataStoreManager.customAdData)
        // An empty growMoreAdData and a null payload are both fed in; the map still holds s1, so
        // empty parts do not overwrite it.
        handler.handleExtendData(JSONObject.parseObject("""{"growMoreAdData":{}}"""))
        handler.handleExtendData(null)
        run(800)
        assertEquals(mapOf("segment" to "s1"), DataStoreManager.customAdData)
        assertTrue(AppHost.dialogs().isEmpty())
    }
}
