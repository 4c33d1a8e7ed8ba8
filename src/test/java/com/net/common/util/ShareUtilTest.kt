package com.net.common.util

import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.AppHost.run
import com.net.common.AppHost.paths
import com.net.common.AppHost.startApp
import com.net.common.AppHost.openPage
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["t5.ShareUtilTest"]) // a sandbox of its own: the app keeps its API clients for the process
class ShareUtilTest {
    @After
    fun tearDown() = AppHost.finish()

    /** Start-up sets WeChat sharing up with the secret unwrapped from the backend's config, and a page's share event hands the link to the share SDK. */
    @Test
    fun pageSharesALinkToWeChatMoments() {
        startApp(game = true)
        run(3000) { PlatformConfig.weixinAppSecret != null }
        assertTrue("/api/login/getWechatConfig" in paths())
        assertEquals("YOUR_WECHAT_APP_ID", PlatformConfig.weixinAppId)
        assertEquals("YOUR_WECHAT_APP_SECRET", PlatformConfig.weixinAppSecret)

        val page = openPage(Backend.baseUrl() + "/h5/userAgreement")
        ShareAction.last = null
        page.webViewJS!!.postMessage("share",
            """{"platformType":"1","shareType":"2","styleType":"1","webUrl":"https://example.org/invite?u=1","title":"一起来玩","description":"好玩的宠物游戏"}""")
        run(1000) { ShareAction.last != null }
        val share = ShareAction.last!!
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, share.platform)
        assertEquals("https://example.org/invite?u=1", share.media.toUrl())
        assertEquals("一起来玩", share.media.title)
        assertEquals("好玩的宠物游戏", share.media.description)
    }
}
