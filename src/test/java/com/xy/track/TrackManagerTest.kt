/*
 * Follows analytics on a fresh install. The agreement flag, the splash-guide flag and the
 * tracker's installed mark are reset, the app is launched as from the launcher, and the user taps
 * agree. The events recorded for the project "petbetu" must then include an install, a start of
 * type 1, a login with login_way 99, and a page view of the guide page that names the splash page
 * as the previous page.
 */
package com.xy.track

import android.content.Intent
import com.net.common.AppHost
import com.net.common.manager.DataStoreManager
import com.xy.common.dataStore.CacheStore
import com.net.common.ui.splash.SplashActivity
import com.net.common.ui.splash.SplashGuideActivity
import com.net.backend.ServiceHosts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackManagerTest {
    @After
    fun tearDown() = AppHost.finish()

    @Test
    fun firstStartTracksInstallStartLoginAndPageViews() {
        AppHost.backend()
        // a fresh install: nothing agreed or tracked yet
        DataStoreManager.isAgreeFirstRule = false
        DataStoreManager.needShowSplashGuide = true
        // The tracker's installed mark is set to false, the state from which an app_install event
        // is expected.
        CacheStore.getCacheStoreWithKey("XyTrack").write("installed", false)
        // Launched with the MAIN action and LAUNCHER category, as from the home screen.
        AppHost.launch(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        AppHost.tap("同意")
        // the events reach the analytics host's stand-in, which accepts them for the app's project
        fun events() = ServiceHosts.events("petbetu")
        fun named(name: String) = events().filter { it.getString("event") == name }.map { it.getJSONObject("properties") }
        // Waits up to 15000 for both the guide screen and a login event, because the events arrive
        // asynchronously.
        AppHost.run(15000) { AppHost.current() is SplashGuideActivity && named("login").isNotEmpty() }
        // Every event's name and properties, used as the failure message so that a missing event
        // shows what was sent instead.
        val all = events().map { it.getString("event") + " " + it.getJSONObject("properties") }
        assertTrue(all.toString(), named("app_install").isNotEmpty())
        assertTrue(all.toString(), named("app_start").any { it.getIntValue("start_type") == 1 })
        // first takes the earliest login event, the one from this start.
        assertEquals(all.toString(), "99", named("login").first().getString("login_way"))
        val guideView = named("page_view").firstOrNull { it.getString("page") == "开屏引导页" }
        assertTrue(all.toString(), guideView != null)
        assertEquals("开屏页", guideView!!.getString("prev_page"))
    }
}
