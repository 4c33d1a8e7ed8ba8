package com.net.common.ui.test

import com.net.common.AppHost
import com.net.common.ui.devtool.DevelopToolActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TestActivityTest {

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
