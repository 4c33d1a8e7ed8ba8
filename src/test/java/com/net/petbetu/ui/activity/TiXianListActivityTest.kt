/*
 * Follows a red-packet withdrawal from earning it to the record page. Popup code 113 with 0.30
 * cash is seeded on the backend and claimed through Request.getCleanCarReward. The withdrawal
 * dialog is then opened by route, first through the way chooser because showChooseTxWay is false,
 * and its first row is withdrawn. A second opening leads through the list button to
 * TiXianListActivity, which must show the amount as pending. The file-level shown helper picks the
 * TxRedMainDialog that actually shows.
 */
package com.net.petbetu.ui.activity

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

@RunWith(RobolectricTestRunner::class)
class TiXianListActivityTest {
    @After fun tearDown() = AppHost.finish()

    /** After a red-packet withdrawal, the record page (from the withdrawal dialog) shows it, pending, and the total. */
    @Test fun withdrawalShowsInTheRecords() {
        startGame()
        // 0.30 earned (a claimed game reward), as the reward job leaves it
        val id = Backend.addPopup(UserManager.userID.toLong(), mapOf("popupCode" to 113, "cashAmount" to "0.30"))
        // onSuccess is empty; the wait on the request log below is what confirms the claim was
        // sent.
        Request.getCleanCarReward("113", id).request(onSuccess = {})
        run(3000) { sent("/api/petGame/getCleanCarReward").isNotEmpty() }

        DataStoreManager.showChooseTxWay = false // the chooser not seen yet
        "/app/TxRedMainDialog".navigation()
        // With the chooser not yet seen, the dialog hands over to TxSelectWayDialog, and its own
        // blank instance counts as gone for shown.
        run(2000) { shown("TxSelectWayDialog") != null && shown("TxRedMainDialog") == null }
        tap(view(R.id.tvSure))
        run(5000) { shown("TxRedMainDialog")?.let { AppHost.texts(it.dialog).contains("新人专享") } == true }
        // The first row of the dialog's list is taken and its button tapped to apply for that
        // withdrawal.
        val first = shown("TxRedMainDialog")!!.dialog!!.findViewById<RecyclerView>(R.id.rcv).getChildAt(0)
        tap(first.findViewById<View>(R.id.tvSta))
        run(3000) { shown("TxRedMainDialog") == null }
        // Exactly one withdrawal apply was sent, and it carried bizMetaId 1.
        assertEquals(1, sent("/api/withdrawalApprovalData/gameWithdrawalApply").single().params.getIntValue("bizMetaId"))
        assertNull(shown("TxRedMainDialog"))

        "/app/TxRedMainDialog".navigation()
        run(5000) { shown("TxRedMainDialog")?.let { AppHost.texts(it.dialog).contains("新人专享") } == true }
        tap(view(R.id.tvList))
        // Waits both for the list page and for its pending text, since the records load after the
        // page opens.
        run(5000) { AppHost.current() is TiXianListActivity && AppHost.texts(AppHost.current()!!.window.decorView).contains("待提现") }
        val texts = AppHost.texts(AppHost.current()!!.window.decorView)
        // The amount appears twice, as 0.3元 and as 0.30.
        assertTrue(texts.containsAll(listOf("0.3元", "0.30", "待提现")))
    }
}

/** The dialog of that class that shows (TxRedMainDialog's first instance stays behind, blank, when it hands over to the way chooser). */
private fun shown(name: String): DialogFragment? =
    AppHost.dialogs().lastOrNull { it.javaClass.simpleName == name && (name != "TxRedMainDialog" || AppHost.texts(it.dialog).isNotEmpty()) }
