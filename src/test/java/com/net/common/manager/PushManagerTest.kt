/*
 * Drives both push entry points through the app under Robolectric, with AppHost supplying the
 * local backends and ServiceHosts recording what reaches the recall and push services. A tapped
 * notification arrives as a NotificationMessage serialized to JSON in the EXTRA_TEXT of
 * JPushClickCmdActivity, while a custom message goes through XYJPushMessageReceiver.onMessage,
 * which must post a system notification whose content intent is then replayed into
 * ClickDataActivity. Either way the run must end on a WebActivity whose url extra begins with the
 * landing rule's link_url, and each recall report must carry the sn from the sign block. Global
 * flags in DataStoreManager, PushManager and LoginViewModel are set before the launch, and
 * AppHost.finish runs after each test.
 */
package com.net.common.manager

import android.content.Intent
import cn.jpush.android.api.NotificationMessage
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.net.backend.Backend
import com.net.backend.ServiceHosts
import com.net.common.AppHost
import com.net.common.bean.AppUpdateBean
import com.net.common.ui.login.LoginViewModel
import com.net.common.ui.web.WebActivity
import com.xy.awake.push.jpush.JPushClickCmdActivity
import android.app.Notification
import android.app.NotificationManager
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushInterface
import com.net.common.MyApplication
import com.xy.awake.xypush.notification.ClickDataActivity
import com.xy.push.jpush.XYJPushMessageReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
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
        // These are global objects, so each flag is set explicitly instead of relying on whatever
        // an earlier test in the same process left in them.
        DataStoreManager.needCheckPermission = false
        PushManager.isInit = false
        PushManager.isInvoked = false
        LoginViewModel.appUpdateData.value = AppUpdateBean().apply { upgradePopupFlag = 0 }
        // The check at the end compares only the start of the opened url, so anything the app
        // appends to this link is allowed.
        val link = Backend.baseUrl() + "/h5/userAgreement"
        // Extras layout for the click path: content holds title and text, landing carries type 2
        // and rule.link_url (the link expected on the web page), and sign.sn is the value expected
        // back in the click report's data_info.
        val extras = JSONObject().fluentPut("content", JSONObject().fluentPut("title", "红包到账").fluentPut("content", "快来领取"))
            .fluentPut("landing", JSONObject().fluentPut("type", 2).fluentPut("rule", JSONObject().fluentPut("link_url", link)))
            .fluentPut("sign", JSONObject().fluentPut("sn", "sn-1"))
        val message = NotificationMessage().apply {
            msgId = "1"
            notificationTitle = "红包到账"
            // The extras go in as a JSON string, not as a nested object.
            notificationExtras = extras.toJSONString()
        }
        // fastjson serializes the whole message, and the activity receives it as the EXTRA_TEXT
        // string.
        AppHost.launch(JPushClickCmdActivity::class.java, Intent().putExtra(Intent.EXTRA_TEXT, JSON.toJSONString(message)))
        AppHost.run(15000) { AppHost.current() is WebActivity }
        val web = AppHost.current()
        // The failure message names whichever activity is on top, which tells a stalled start
        // apart from a wrong route.
        assertTrue("current: $web", web is WebActivity)
        assertTrue(web!!.intent.getStringExtra("url")!!.startsWith(link))
        // the click is reported to the recall host's stand-in
        AppHost.run(3000) { ServiceHosts.recallReports().isNotEmpty() }
        // single() fails on zero or on several reports, so a duplicated click report breaks the
        // test.
        val click = ServiceHosts.recallReports().single()
        assertEquals("touch_click", click.getString("event_code"))
        // The sn travels from the extras' sign block into data_info of the report.
        assertEquals("sn-1", click.getJSONObject("data_info").getString("sn"))
    }

    @Test
    fun recallMessageShowsANotificationThatOpensItsLink() {
        AppHost.backend()
        val app = MyApplication.instance
        // set up as preInit does once the privacy policy has been agreed
        PushManager.isInit = false
        // isInit is cleared first so this call runs from the uninitialized state, whatever an
        // earlier test did.
        PushManager.init(app)
        val link = Backend.baseUrl() + "/h5/privacyPolicyAgreement"
        val pixel = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="
        // Here the sign block also carries style 1, and content carries an image but no body text;
        // the notification's text comes from the message field instead.
        val extra = JSONObject().fluentPut("content", JSONObject().fluentPut("title", "红包提醒").fluentPut("image", pixel))
            .fluentPut("landing", JSONObject().fluentPut("type", 2).fluentPut("rule", JSONObject().fluentPut("link_url", link)))
            .fluentPut("sign", JSONObject().fluentPut("sn", "sn-2").fluentPut("style", 1))
        // The receiver is called directly with a CustomMessage; its title and message become the
        // notification's title and text checked below.
        XYJPushMessageReceiver().onMessage(app, CustomMessage().apply {
            messageId = "2"; title = "红包提醒"; message = "今日红包待领取"; this.extra = extra.toJSONString()
        })
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        AppHost.run(5000) { notifications.allNotifications.isNotEmpty() }
        // Exactly one notification may be posted for the one message.
        val shown = notifications.allNotifications.single()
        assertEquals("红包提醒", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("今日红包待领取", shown.extras.getString(Notification.EXTRA_TEXT))
        // tapping it
        AppHost.launch(ClickDataActivity::class.java, shadowOf(shown.contentIntent).savedIntent)
        AppHost.run(5000) { AppHost.current() is WebActivity }
        assertTrue(AppHost.current()!!.intent.getStringExtra("url")!!.startsWith(link))
        // the JPush registration id is saved with the push service's stand-in; arrival and tap go to the recall host's
        val token = JPushInterface.getRegistrationID(app)
        // Waits for both the arrival and the click report and for the device record keyed by the
        // registration id.
        AppHost.run(3000) { ServiceHosts.recallReports().size == 2 && ServiceHosts.pushDevice(token) != null }
        assertEquals(6, ServiceHosts.pushDevice(token)!!.getIntValue("channel_type"))
        // Arrival is reported before the click, and both carry sn-2, so the set collapses to one
        // value.
        assertEquals(listOf("touch_arrive", "touch_click"), ServiceHosts.recallReports().map { it.getString("event_code") })
        assertEquals(setOf("sn-2"), ServiceHosts.recallReports().map { it.getJSONObject("data_info").getString("sn") }.toSet())
    }
}
