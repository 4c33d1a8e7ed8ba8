/*
 * Checks the mine tab of the non-game home for a guest: its id and name, the notice and
 * recommendation switches stored in DataStoreManager, and the links to the user agreement, the
 * privacy policy and feedback. Views are looked up under clRoot because the home tab uses the same
 * ids. opened takes the next started intent off the shadow queue, so its url and title can be
 * checked without the web page starting.
 */
package com.net.common.ui.mine

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.net.common.AppHost
import com.net.common.R
import com.net.common.manager.DataStoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    @After fun tearDown() = AppHost.finish()

    /** The mine tab's view [id] (the home tab holds views of the same ids). */
    private fun <T : View> mine(id: Int): T = AppHost.current()!!.findViewById<View>(R.id.clRoot).findViewById(id)

    /** The page the tap asked for (taken off the queue, so the host doesn't start the web page). */
    private fun opened(id: Int): Intent {
        mine<View>(id).performClick()
        // run() after taking the intent lets the click's remaining posted work finish before the
        // next tap.
        return shadowOf(AppHost.current()).nextStartedActivity.also { AppHost.run() }
    }

    @Test
    fun showsGuestUserTogglesSwitchesAndOpensLinks() {
        AppHost.startApp(game = false)
        AppHost.tap(AppHost.view(R.id.clTabRight))
        assertEquals(listOf("ID：10001", "游客10001"), listOf(mine<TextView>(R.id.tvId).text, mine<TextView>(R.id.tvName).text).map { it.toString() })
        val notice = DataStoreManager.getNoticeEnable()
        val recommend = DataStoreManager.getPersonalRecommend()
        // The switches start out matching the stored values, whatever those are.
        assertEquals(listOf(notice, recommend), listOf(mine<CompoundButton>(R.id.btnNotice).isChecked, mine<CompoundButton>(R.id.btnTuiJian).isChecked))
        AppHost.tap(mine<View>(R.id.clNotice))
        AppHost.tap(mine<View>(R.id.clTuiJian))
        // One tap on each row flips both its stored value and its switch.
        assertEquals(listOf(!notice, !recommend), listOf(DataStoreManager.getNoticeEnable(), DataStoreManager.getPersonalRecommend()))
        assertEquals(listOf(!notice, !recommend), listOf(mine<CompoundButton>(R.id.btnNotice).isChecked, mine<CompoundButton>(R.id.btnTuiJian).isChecked))
        // Feedback expects a null title extra.
        for ((id, page, title) in listOf(Triple(R.id.clUsePolicy, "userAgreement", "用户协议"), Triple(R.id.clPrivatePolicy, "privacyPolicyAgreement", "隐私政策"), Triple(R.id.clFeedback, "opinionFeedback", null))) {
            val asked = opened(id)
            assertTrue(asked.getStringExtra("url")!!.endsWith("/h5/$page"))
            assertEquals(title, asked.getStringExtra("title"))
        }
    }
}
