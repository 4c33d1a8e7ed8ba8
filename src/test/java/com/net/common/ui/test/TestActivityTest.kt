package com.net.common.ui.test

import com.net.common.AppHost
import com.net.common.AppHost.paths
import com.net.common.AppHost.run
import com.net.common.ext.navigation
import com.net.common.manager.RouterManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["t5.TestActivityTest"]) // a sandbox of its own: the app keeps its API clients for the process
class TestActivityTest {

    @After
    fun tearDown() = AppHost.finish()

    /** The developer page (by its route) opens the test page, whose one button plays a rewarded video: an ad order is placed. */
    @Test
    fun theTestPagePlaysARewardedVideo() {
        AppHost.startGame()
        RouterManager.ROUTER_DEVELOP_TOOL.navigation()
        run(2000) { AppHost.current() is com.net.common.ui.devtool.DevelopToolActivity }
        AppHost.tap("打开测试页")
        assertTrue(AppHost.current() is TestActivity)
        AppHost.tap("打开激励视频")
        run(5000) { "/api/order/orderPreV2" in paths() }
        assertTrue(paths().toString(), "/api/order/orderPreV2" in paths())
    }
}
