package com.zalrotia.xadv3

import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.AppHost.run
import com.net.common.AppHost.startApp
import com.zalrotia.xadv3.manage.XAdDataStoreManager
import org.junit.After
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["t5.XAdManagerTest"]) // a sandbox of its own: the app keeps its API clients for the process
class XAdManagerTest {
    @After
    fun tearDown() = AppHost.finish()

    /** Agreeing to the privacy policy sets up the ad SDK, which fetches the ad slots from the backend and keeps them. */
    @Test
    fun firstStartFetchesAndKeepsTheAdSlots() {
        startApp(game = true)
        run(3000) { XAdManager.initResult != -1 }
        val config = Backend.requests().single { it.path == "/api/adprimeuser/getAdDataOfStart" }
        assertEquals("1", config.params.getString("clientFirstFlag"))
        assertEquals(1, XAdManager.initResult)
        val slots = XAdDataStoreManager.adConfig
        assertEquals("stand-in-reward", slots.rewardVideoAd)
        assertEquals("stand-in-splash", slots.splashAd)
        assertEquals("stand-in-insert", slots.insertAd)
        assertEquals(false, XAdDataStoreManager.firstFlag)
    }

    /** A reward ad preloaded and still valid is kept by a second preload call, not thrown away and loaded again. */
    @Test
    fun aValidPreloadedRewardAdIsKept() {
        startApp(game = true)
        run(3000) { XAdManager.initResult != -1 }
        val activity = AppHost.current() as AppCompatActivity
        XAdManager.preLoadAd(activity, "1")
        run(3000) { XAdManager.mPreLoadAd?.isValid() == true }
        val first = XAdManager.mPreLoadAd
        XAdManager.preLoadAd(activity, "1")
        assertSame(first, XAdManager.mPreLoadAd)
    }
}
