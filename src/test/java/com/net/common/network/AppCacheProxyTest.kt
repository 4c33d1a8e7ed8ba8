/*
 * Opens MineActivity once with the backend up, then stops the backend and opens it again, checking
 * that the user-centre list still appears, so it must come from what the first load kept. The
 * first load must have sent exactly one request, and the second page splits the list between two
 * recycler views.
 */
package com.net.common.network

import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.ui.mine.MineActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppCacheProxyTest {
    @After
    fun tearDown() = AppHost.finish()

    @Test
    fun userCentreListIsCachedAndShownWhenTheBackendIsGone() {
        AppHost.backend()
        val first = AppHost.launch(MineActivity::class.java)
        AppHost.run(5000) { first.viewModel.mUserCenterFuncBean.value != null }
        assertEquals(1, Backend.requests().count { it.path == "/api/resourceData/getUserCenterFunc" })
        AppHost.run(1000)
        first.finish()
        // From here no request can be answered, so the second page's list has no fresh source.
        Backend.stop()
        val second = AppHost.launch(MineActivity::class.java)
        AppHost.run(5000) { second.viewModel.mUserCenterFuncBean.value != null }
        val names = second.viewModel.mUserCenterFuncBean.value.orEmpty().map { it.itemName }
        assertTrue(names.toString(), names.containsAll(listOf("消息通知", "检查更新", "清除缓存")))
        // the page lists them: the last two in the lower list
        assertEquals(4, second.binding.rcvMineItem.adapter!!.itemCount)
        assertEquals(2, second.binding.rcvOther.adapter!!.itemCount)
    }
}
