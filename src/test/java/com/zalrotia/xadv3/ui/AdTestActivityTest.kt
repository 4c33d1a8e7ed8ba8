package com.zalrotia.xadv3.ui

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.AppHost.run
import com.net.common.AppHost.tap
import com.net.common.AppHost.paths
import com.net.common.AppHost.startApp
import com.net.common.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["t5.AdTestActivityTest"]) // a sandbox of its own: the app keeps its API clients for the process
class AdTestActivityTest {
    @After
    fun tearDown() = AppHost.finish()

    /** A shown ad asks the backend for the next slot of its kind. */
    private fun nextSlotAsked(kind: String, shownSlot: String) = Backend.requests().any {
        it.path == "/api/adprimeuser/getAdOfferPage" && it.params.getString("bizAdType") == kind && it.params.getString("adPrimeId") == shownSlot
    }

    /** The ad test page puts a splash, banner and feed ad on screen and shows an interstitial, each from the backend's slots. */
    @Test
    fun adTestPageShowsEachAdKind() {
        startApp(game = true)
        run(3000) { "/api/adprimeuser/getAdDataOfStart" in paths() }
        run(300)
        AdTestActivity.start(AppHost.current() as AppCompatActivity)
        run(2000) { AppHost.current() is AdTestActivity }
        val page = AppHost.current() as AdTestActivity
        val splash = page.findViewById<FrameLayout>(R.id.splashContainer)
        val banner = page.findViewById<FrameLayout>(R.id.bannerContainer)

        Backend.clearRequests()
        tap("开屏广告")
        run(3000) { nextSlotAsked("splashAd", "stand-in-splash") }
        assertTrue("splash ad shown", splash.visibility == android.view.View.VISIBLE && nextSlotAsked("splashAd", "stand-in-splash"))

        tap("Banner广告")
        run(1000) { banner.childCount > 0 }
        assertTrue("banner ad on screen", banner.childCount > 0)

        Backend.clearRequests()
        tap("插屏广告")
        run(3000) { nextSlotAsked("insertAd", "stand-in-insert") }
        assertTrue("interstitial shown asks for the next slot: ${paths()}", nextSlotAsked("insertAd", "stand-in-insert"))

        banner.removeAllViews()
        tap("信息流广告")
        run(1000) { banner.childCount > 0 }
        assertTrue("feed ad on screen", banner.childCount > 0)
    }
}
