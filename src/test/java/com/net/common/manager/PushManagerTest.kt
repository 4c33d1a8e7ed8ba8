package com.net.common.manager

import android.content.Intent
import cn.jpush.android.api.NotificationMessage
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.bean.AppUpdateBean
import com.net.common.ui.login.LoginViewModel
import com.net.common.ui.web.WebActivity
import com.xy.awake.push.jpush.JPushClickCmdActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushManagerTest {
    @After
    fun tearDown() = AppHost.finish()

    @Test
    fun notificationClickStartsTheAppAndOpensItsLink() {
        AppHost.backend(gameMode = true)
        // a returning user whose process has not handled a push click yet
        DataStoreManager.isAgreeFirstRule = true
        DataStoreManager.needCheckPermission = false
        PushManager.isInit = false
        PushManager.isInvoked = false
        LoginViewModel.appUpdateData.value = AppUpdateBean().apply { upgradePopupFlag = 0 }
        val link = Backend.baseUrl() + "/h5/userAgreement"
        val extras = JSONObject().fluentPut("content", JSONObject().fluentPut("title", "红包到账").fluentPut("content", "快来领取"))
            .fluentPut("landing", JSONObject().fluentPut("type", 2).fluentPut("rule", JSONObject().fluentPut("link_url", link)))
            .fluentPut("sign", JSONObject().fluentPut("sn", "sn-1"))
        val message = NotificationMessage().apply {
            msgId = "1"
            notificationTitle = "红包到账"
            notificationExtras = extras.toJSONString()
        }
        AppHost.launch(JPushClickCmdActivity::class.java, Intent().putExtra(Intent.EXTRA_TEXT, JSON.toJSONString(message)))
        AppHost.run(15000) { AppHost.current() is WebActivity }
        val web = AppHost.current()
        assertTrue("current: $web", web is WebActivity)
        assertTrue(web!!.intent.getStringExtra("url")!!.startsWith(link))
    }
}
