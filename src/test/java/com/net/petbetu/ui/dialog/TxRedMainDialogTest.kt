package com.net.petbetu.ui.dialog

import android.view.View
import androidx.fragment.app.DialogFragment
import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.AppHost.startGame
import com.net.common.AppHost.run
import com.net.common.AppHost.tap
import com.net.common.AppHost.view
import com.net.common.AppHost.sent
import com.net.common.R
import com.net.common.ext.navigation
import com.net.common.manager.DataStoreManager
import com.net.common.manager.UserManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.recyclerview.widget.RecyclerView
import com.net.common.network.Request
import com.xy.network.ext.request
import com.zalrotia.petbetu.CocosBridge

@RunWith(RobolectricTestRunner::class)
class TxRedMainDialogTest {
    @After fun tearDown() = AppHost.finish()

    /**
     * The first open (the game at barrier 3, where closing a dialog may bring an interstitial) asks for the withdrawal
     * way, saves it, then shows the items; one the balance can't cover only explains.
     */
    @Test fun firstOpenChoosesTheWayThenShowsItems() {
        startGame()
        CocosBridge.callNativeByCocos("gameInfo", """{"gameBaseUserDataVo":{"gameBaseUBarrierDataVo":{"nowVal":"3"}}}""")
        DataStoreManager.showChooseTxWay = false // the chooser not seen yet
        "/app/TxRedMainDialog".navigation()
        run(2000) { shown("TxSelectWayDialog") != null && shown("TxRedMainDialog") == null }
        assertNull(shown("TxRedMainDialog"))
        tap(view(R.id.clCenter))
        tap(view(R.id.tvSure))
        run(5000) { shown("TxRedMainDialog")?.let { AppHost.texts(it.dialog).contains("新人专享") } == true }
        assertEquals(1, sent("/api/appUser/saveUserInfoData").single().params.getIntValue("autoWithdrawalFlag"))
        assertEquals(1, UserManager.userInfo.autoWithdrawalFlag)
        assertNull(shown("TxSelectWayDialog"))
        val texts = AppHost.texts(shown("TxRedMainDialog")!!.dialog)
        assertTrue(texts.containsAll(listOf("新人专享", "等级提现", "大额提现")))

        // an item the balance can't cover shows the tip and sends no withdrawal
        val main = shown("TxRedMainDialog")!!
        val first = main.dialog!!.findViewById<RecyclerView>(R.id.rcv).getChildAt(0)
        tap(first.findViewById<View>(R.id.tvSta))
        run(1500) { shown("TxTipsDialog") != null }
        assertTrue(AppHost.texts(shown("TxTipsDialog")!!.dialog).contains("余额不足，继续游戏赚取红包吧"))
        assertTrue(sent("/api/withdrawalApprovalData/gameWithdrawalApply").isEmpty())
    }

    /** A WeChat user with 0.30 in red packets withdraws the first item; the result shows and the balance drops by it. */
    @Test fun wechatUserWithdrawsAnItem() {
        startGame()
        // 0.30 earned (a claimed game reward), as the reward job leaves it
        val id = Backend.addPopup(UserManager.userID.toLong(), mapOf("popupCode" to 113, "cashAmount" to "0.30"))
        Request.getCleanCarReward("113", id).request(onSuccess = {})
        run(3000) { sent("/api/petGame/getCleanCarReward").isNotEmpty() }
        run(5000) { shown("ImproveDialog") != null } // the first withdrawal target reached: 110, then 105
        tap(shown("ImproveDialog")!!.requireView())
        run(5000) { shown("WithdrawTagDialog") != null }
        tap(view(R.id.clBtn))

        DataStoreManager.showChooseTxWay = false // the chooser not seen yet
        "/app/TxRedMainDialog".navigation()
        run(2000) { shown("TxSelectWayDialog") != null && shown("TxRedMainDialog") == null }
        tap(view(R.id.tvSure))
        run(5000) { shown("TxRedMainDialog")?.let { AppHost.texts(it.dialog).contains("新人专享") } == true }
        val first = shown("TxRedMainDialog")!!.dialog!!.findViewById<RecyclerView>(R.id.rcv).getChildAt(0)
        tap(first.findViewById<View>(R.id.tvSta))
        run(3000) { shown("TxRedMainDialog") == null }
        assertEquals(1, sent("/api/withdrawalApprovalData/gameWithdrawalApply").single().params.getIntValue("bizMetaId"))
        assertNull(shown("TxRedMainDialog"))
        run(5000) { shown("TxSuccessDialog") != null }
        assertTrue(AppHost.texts(shown("TxSuccessDialog")!!.dialog).containsAll(listOf("0.30", "现金打款审核中")))
        UserManager.requestUserInfo()
        run(3000) { UserManager.userInfo.cashTotal == "0.00" }
        assertEquals("0.00", UserManager.userInfo.cashTotal)
    }
}

/** The dialog of that class that shows (TxRedMainDialog's first instance stays behind, blank, when it hands over to the way chooser). */
private fun shown(name: String): DialogFragment? =
    AppHost.dialogs().lastOrNull { it.javaClass.simpleName == name && (name != "TxRedMainDialog" || AppHost.texts(it.dialog).isNotEmpty()) }
