package com.net.common.util

import com.alibaba.fastjson.JSONObject
import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.AppHost.startGame
import com.net.common.AppHost.run
import com.net.common.AppHost.tap
import com.net.common.AppHost.view
import com.net.common.R
import com.net.common.manager.DataStoreManager
import com.net.common.manager.UserManager
import com.net.petbetu.ui.dialog.TxTipsDialog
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

    @Test
    fun serverPopupsQueueTheirDialogsInTheGame() {
        startGame()
        val user = UserManager.getUserID().toLong()
        Backend.addPopup(user, mapOf("popupCode" to 112, "content" to "再玩3关即可提现", "buttonType" to 1))
        Backend.addPopup(user, mapOf("popupCode" to 101, "cashAmount" to "0.30"))
        CocosBridge.callNativeByCocos("refreshUserInfo", null)
        run(5000) { AppHost.dialogs().isNotEmpty() }

        val first = AppHost.dialogs().single()
        assertTrue(first is TxTipsDialog)
        assertTrue(AppHost.texts(first.dialog).contains("再玩3关即可提现"))
        tap(view(R.id.vClose))
        run(3000) { AppHost.dialogs().any { it is GameRewardDialog } }
        assertTrue(AppHost.texts(AppHost.dialogs().single { it is GameRewardDialog }.dialog).contains("0.30元"))
    }

    @Test
    fun extendDataStoresAdParamsAndIgnoresEmptyParts() {
        startGame()
        val handler = XBaseConfig.extendDataHandle!!
        handler.handleExtendData(JSONObject.parseObject("""{"growMoreAdData":{"segment":"s1"},"popupDataList":[]}"""))
        run(800)
        assertEquals(mapOf("segment" to "s1"), DataStoreManager.customAdData)
        handler.handleExtendData(JSONObject.parseObject("""{"growMoreAdData":{}}"""))
        handler.handleExtendData(null)
        run(800)
        assertEquals(mapOf("segment" to "s1"), DataStoreManager.customAdData)
        assertTrue(AppHost.dialogs().isEmpty())
    }
}
