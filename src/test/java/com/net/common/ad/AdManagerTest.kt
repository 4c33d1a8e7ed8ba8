package com.net.common.ad

import android.os.Looper
import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.AppHost.run
import com.net.common.AppHost.shown
import com.net.common.AppHost.toast
import com.net.common.AppHost.startApp
import com.net.common.AppHost.openPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["t5.AdManagerTest"]) // a sandbox of its own: the app keeps its API clients for the process
class AdManagerTest {
    @After
    fun tearDown() = AppHost.finish()

    private fun orderNo(r: Backend.Recorded) =
        r.params.getString("bizParams")!!.split("@").first { it.startsWith("orderNo=") }.substringAfter("=")

    /**
     * Runs the main looper one task at a time; before each task, [watched] orders the app created with orderPreV2
     * get the ad network's "watched" callback, as the network sends it while the video plays.
     */
    private fun playUntilVerified(watched: Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val confirmed = HashSet<String>()
        val end = System.currentTimeMillis() + 8000
        while (System.currentTimeMillis() < end && Backend.requests().none { it.path == "/api/order/adCompleteV2" }) {
            if (watched) Backend.requests().filter { it.path == "/api/order/orderPreV2" }.map { orderNo(it) }
                .filter { confirmed.add(it) }.forEach { assertTrue(Backend.confirmAdView(it)) }
            if (!looper.isIdle) looper.runOneTask() else Thread.sleep(5)
        }
        run(1500)
    }

    /** The page asks for a rewarded ad; the server pays only for an ad the network confirms as watched, and its popup shows what it paid. */
    @Test
    fun rewardedAdPaysOnlyAfterTheServerCheck() {
        startApp(game = true)
        val page = openPage(Backend.baseUrl() + "/h5/userAgreement")

        // not watched to the end: the server refuses, no reward popup
        Backend.clearRequests()
        page.webViewJS!!.postMessage("playRewardAd", """{"bizParams":"bizSceneCode=101"}""")
        playUntilVerified(watched = false)
        val pre = Backend.requests().first { it.path == "/api/order/orderPreV2" }
        assertTrue(pre.params.getString("bizParams")!!.startsWith("bizSceneCode=101@"))
        val done = Backend.requests().first { it.path == "/api/order/adCompleteV2" }
        assertEquals(orderNo(pre), done.params.getString("extra")!!.split("@").first { it.startsWith("orderNo=") }.substringAfter("="))
        assertEquals("广告未完成，无法发放奖励", toast())
        assertTrue(AppHost.dialogs().none { it is com.net.common.ad.dailog.RewardRedCoinsResultDialog })

        // watched: the server pays and its reward popup shows
        Backend.clearRequests()
        page.webViewJS!!.postMessage("playRewardAd", """{"bizParams":"bizSceneCode=101"}""")
        playUntilVerified(watched = true)
        run(2000) { AppHost.dialogs().any { it is com.net.common.ad.dailog.RewardRedCoinsResultDialog } }
        val popup = AppHost.dialogs().firstOrNull { it is com.net.common.ad.dailog.RewardRedCoinsResultDialog }
        assertTrue("reward popup: ${AppHost.dialogs()} ${shown()}", popup != null)
        assertTrue(AppHost.texts(popup!!.dialog).containsAll(listOf("0.01元", "0.00元"))) // the 100 coins' worth, no red packet
        assertTrue("asked for the next slot", Backend.requests().any { it.path == "/api/adprimeuser/getAdOfferPage" })
    }
}
