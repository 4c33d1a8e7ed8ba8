package com.net.common.ui.test

import com.net.common.AppHost
import com.net.common.ui.devtool.DevelopToolActivity
import com.xy.xframework.lifecycle.ActivityManager
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TestActivityTest {

    /** Earlier tests' app instances leave their foreground/background observers and count on the shared ActivityManager. */
    @Before
    fun freshLifecycle() {
        ActivityManager::class.java.getDeclaredField("startedCount").apply { isAccessible = true }.set(ActivityManager, 0)
        (ActivityManager::class.java.getDeclaredField("stateObservers").apply { isAccessible = true }.get(ActivityManager) as MutableList<*>).clear()
    }

    @After
    fun tearDown() = AppHost.finish()

    @Test
    fun theDeveloperPageOpensTheTestPage() {
        AppHost.launch(DevelopToolActivity::class.java)
        AppHost.tap("打开测试页")
        assertTrue(AppHost.current() is TestActivity)
        assertTrue(!AppHost.current()!!.isFinishing)
    }
}
