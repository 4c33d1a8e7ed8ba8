package com.net.common.ui.mine

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.net.common.AppHost
import com.net.common.R
import com.net.common.manager.DataStoreManager
import com.net.common.ui.majia.MainPetTuActivity
import com.net.common.ui.splash.SplashActivity
import com.net.common.ui.splash.SplashGuideActivity
import java.time.Duration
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

    private fun run(millis: Long = 600) {
        AppHost.run(millis)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
    private fun <T : View> view(id: Int): T = AppHost.current()!!.findViewById<View>(R.id.clRoot).findViewById(id)
    private fun tap(id: Int) { view<View>(id).performClick(); run() }

    /** The page the tap asked for (taken off the queue, so the host doesn't start the web page). */
    private fun opened(id: Int): Intent {
        view<View>(id).performClick()
        return shadowOf(AppHost.current()).nextStartedActivity.also { run() }
    }


    /** Starts the app from its launcher as a user does: agree to the privacy terms, pass the guide, land on the pet notebook. */
    private fun startToMain(): MainPetTuActivity {
        AppHost.launch(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        AppHost.run(8000) { AppHost.dialogs().isNotEmpty() || AppHost.current() is SplashGuideActivity || AppHost.current() is MainPetTuActivity }
        if (AppHost.dialogs().isNotEmpty()) AppHost.click("同意")
        AppHost.run(8000) { AppHost.current() is SplashGuideActivity || AppHost.current() is MainPetTuActivity }
        if (AppHost.current() is SplashGuideActivity) AppHost.current()!!.findViewById<View>(R.id.tvJumpMain).performClick()
        AppHost.run(5000) { AppHost.current() is MainPetTuActivity }
        run(1000)
        return AppHost.current() as MainPetTuActivity
    }

    @Test
    fun showsGuestUserTogglesSwitchesAndOpensLinks() {
        AppHost.backend()
        startToMain()
        AppHost.current()!!.findViewById<View>(R.id.clTabRight).performClick(); run()
        assertEquals(listOf("ID：10001", "游客10001"), listOf(view<TextView>(R.id.tvId).text, view<TextView>(R.id.tvName).text).map { it.toString() })
        val notice = DataStoreManager.getNoticeEnable()
        val recommend = DataStoreManager.getPersonalRecommend()
        assertEquals(listOf(notice, recommend), listOf(view<CompoundButton>(R.id.btnNotice).isChecked, view<CompoundButton>(R.id.btnTuiJian).isChecked))
        tap(R.id.clNotice)
        tap(R.id.clTuiJian)
        assertEquals(listOf(!notice, !recommend), listOf(DataStoreManager.getNoticeEnable(), DataStoreManager.getPersonalRecommend()))
        assertEquals(listOf(!notice, !recommend), listOf(view<CompoundButton>(R.id.btnNotice).isChecked, view<CompoundButton>(R.id.btnTuiJian).isChecked))
        for ((id, page, title) in listOf(Triple(R.id.clUsePolicy, "userAgreement", "用户协议"), Triple(R.id.clPrivatePolicy, "privacyPolicyAgreement", "隐私政策"), Triple(R.id.clFeedback, "opinionFeedback", null))) {
            val asked = opened(id)
            assertTrue(asked.getStringExtra("url")!!.endsWith("/h5/$page"))
            assertEquals(title, asked.getStringExtra("title"))
        }
    }
}
