/*
 * Checks the splash guide. Opening it turns needShowSplashGuide off and fetches a random list from
 * the backend. Only the second banner page offers the button that starts MainPetTuActivity and
 * finishes the guide.
 */
package com.net.common.ui.splash

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.R
import com.net.common.manager.DataStoreManager
import com.net.common.ui.majia.MainPetTuActivity
import com.zhpan.bannerview.BannerViewPager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashGuideActivityTest {

    @After
    fun tearDown() = AppHost.finish()

    @Test
    fun theSecondGuidePageJumpsToTheNotebook() {
        AppHost.backend()
        DataStoreManager.needShowSplashGuide = true
        val guide = AppHost.launch(SplashGuideActivity::class.java)
        assertFalse(DataStoreManager.needShowSplashGuide)
        // Waits up to 3000 ms for the request the guide makes when it opens.
        AppHost.run(3000) { Backend.requests().any { it.path == "/api/zApprove/getRandomList" } }
        assertTrue(Backend.requests().any { it.path == "/api/zApprove/getRandomList" })
        // On the first page the jump text is not among the window's texts.
        assertFalse(AppHost.texts(guide.window.decorView).contains("进入首页"))

        // swipe to the second page, unless the banner's auto play has shown it already
        val banner = guide.findViewById<BannerViewPager<Int>>(R.id.bannerGuide)
        // The banner's first child is the ViewPager2 it wraps; moving that pager without smooth
        // scrolling reaches the next page at once.
        val pager = banner.getChildAt(0) as ViewPager2
        // The pager moves only while the banner is still on page 0, so an auto-played banner is
        // not pushed past the second page.
        if (banner.currentItem == 0) pager.setCurrentItem(pager.currentItem + 1, false)
        AppHost.run(0)
        assertTrue(AppHost.texts(guide.window.decorView).contains("进入首页"))
        guide.findViewById<View>(R.id.tvJumpMain).performClick()
        // Read from the guide's shadow, since under Robolectric the started activity is recorded
        // there rather than launched.
        assertEquals(MainPetTuActivity::class.java.name, shadowOf(guide).nextStartedActivity.component?.className)
        assertTrue(guide.isFinishing)
    }
}
