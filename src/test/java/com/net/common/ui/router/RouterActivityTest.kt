/*
 * Checks under Robolectric that a deep link reaching RouterActivity on a cold start goes through
 * the splash screen and ends on the linked page. The test first asserts that the router finishes
 * at once and starts SplashActivity, carrying the inner link unchanged as its "url" extra. It then
 * launches that same splash intent through AppHost and pumps work until PetWeightActivity is
 * current or twenty seconds pass.
 */
package com.net.common.ui.router

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.net.common.AppHost
import com.net.common.manager.DataStoreManager
import com.net.common.ui.activity.PetWeightActivity
import com.net.common.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RouterActivityTest {

    @After
    fun tearDown() = AppHost.finish()

    @Test
    fun aColdDeepLinkStartsTheAppThenOpensItsPage() {
        AppHost.backend()
        // Privacy consent is already given, so the splash does not stop at the policy dialog.
        DataStoreManager.isAgreeFirstRule = true
        DataStoreManager.needShowSplashGuide = true
        val link = "petbetu://app/PetWeightActivity"
        // The page link is URL-encoded as the url query parameter of the router link, so the
        // router has to decode it; the extra assertion below checks that it comes out unchanged.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("petbetu://router?url=" + URLEncoder.encode(link, "UTF-8")))
        val router = org.robolectric.Robolectric.buildActivity(RouterActivity::class.java, intent).create().get()
        assertTrue(router.isFinishing)
        // The started intent may be recorded on the activity's shadow or on the application's,
        // depending on which context started it, so both are checked.
        val splash = shadowOf(router).nextStartedActivity ?: shadowOf(router.application).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, splash.component?.className)
        assertEquals(link, splash.getStringExtra("url"))

        AppHost.launch(SplashActivity::class.java, splash)
        val end = System.currentTimeMillis() + 20000
        // Each round runs AppHost's queued work, advances the paused main looper by 20 ms of
        // virtual time and sleeps 20 ms of real time for background threads; the deadline bounds
        // the wait at 20000 ms.
        while (AppHost.current() !is PetWeightActivity && System.currentTimeMillis() < end) {
            AppHost.run(0)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // the splash closes 1 s after the page arrives
            Thread.sleep(20)
        }
        assertTrue(AppHost.current() is PetWeightActivity)
    }
}
