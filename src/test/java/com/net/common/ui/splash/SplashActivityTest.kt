package com.net.common.ui.splash

import android.content.Intent
import android.os.Looper
import android.content.pm.ShortcutManager
import android.app.Activity
import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.cyvozo.store.XThemeDataStoreManager
import com.net.common.ui.activity.PetWeightActivity
import com.xy.xframework.lifecycle.DefaultActivityLifecycleCallbacks
import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.MyApplication
import com.net.common.R
import com.net.common.bean.UserInfo
import com.net.common.manager.DataStoreManager
import com.net.common.manager.UserManager
import com.net.common.ui.dialog.PrivacyPolicyDialog
import com.net.common.ui.dialog.PrivacyPolicyDialogV2
import com.net.common.ui.login.LoginWechatActivity
import com.net.common.ui.majia.MainPetTuActivity
import com.xy.xframework.lifecycle.ActivityManager
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    /** Earlier tests' app instances leave their foreground/background observers and count on the shared ActivityManager. */
    @Before
    fun freshLifecycle() {
        ActivityManager::class.java.getDeclaredField("startedCount").apply { isAccessible = true }.set(ActivityManager, 0)
        (ActivityManager::class.java.getDeclaredField("stateObservers").apply { isAccessible = true }.get(ActivityManager) as MutableList<*>).clear()
    }

    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        started.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        AppHost.finish()
    }

    /** Starts the launcher without AppHost.run, so the test decides what the looper starts next. */
    private fun start(): SplashActivity =
        Robolectric.buildActivity(SplashActivity::class.java, launcher()).also { started += it }.setup().get()

    private fun launcher() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

    /** AppHost.run, dropping system intents (settings pages) that no activity of the app answers. */
    private fun runUntil(millis: Long = 20000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            AppHost.current()?.let { a ->
                if (shadowOf(a).peekNextStartedActivity()?.component == null) shadowOf(a).nextStartedActivity
                if (shadowOf(a.application).peekNextStartedActivity()?.component == null) shadowOf(a.application).nextStartedActivity
            }
            AppHost.run(0)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun dialogNames() = AppHost.dialogs().map { it.javaClass.simpleName }

    @Test
    fun refusingThePrivacyPolicyTwiceClosesTheAppWithNothingInitialised() {
        AppHost.backend()
        DataStoreManager.isAgreeFirstRule = false
        val splash = AppHost.launch(SplashActivity::class.java, launcher())
        assertEquals(listOf("PrivacyPolicyDialog"), dialogNames())

        AppHost.click("不同意")
        assertTrue(dialogNames().contains("PrivacyPolicyDialogV2"))
        // "cancel" (the close icon) brings the first dialog back
        val second = AppHost.dialogs().first { it is PrivacyPolicyDialogV2 }
        second.dialog!!.findViewById<android.view.View>(R.id.imgCloseC).performClick()
        AppHost.run()
        assertEquals(listOf("PrivacyPolicyDialog"), dialogNames())
        assertTrue(AppHost.texts(AppHost.dialogs().first { it is PrivacyPolicyDialog }.dialog).contains("同意"))

        AppHost.click("不同意")
        AppHost.click("不同意并退出")
        assertTrue(splash.isFinishing)
        assertFalse(DataStoreManager.isAgreeFirstRule)
        assertTrue(Backend.requests().isEmpty())
    }

    @Test
    fun agreeingInReviewModeShowsTheGuideOnceThenTheNotebook() {
        AppHost.backend(gameMode = false)
        DataStoreManager.isAgreeFirstRule = false
        DataStoreManager.needShowSplashGuide = true
        AppHost.launch(SplashActivity::class.java, launcher())
        AppHost.click("同意")
        AppHost.run(20000) { AppHost.current() is SplashGuideActivity }
        assertTrue(AppHost.current() is SplashGuideActivity)
        assertTrue(DataStoreManager.isAgreeFirstRule)
        assertTrue(Backend.requests().any { it.path == "/api/appDevice/deviceReportV2" && it.params.getString("clientDeviceUniqueId") != null })

        // the next start skips the dialog and the guide
        Backend.clearRequests()
        val again = start()
        assertTrue(AppHost.dialogs(again).isEmpty())
        // only the looper: the notebook page itself is the next jobs' test
        val end = System.currentTimeMillis() + 20000
        while (!again.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue(again.isFinishing)
        assertEquals(MainPetTuActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
    }

    @Test
    fun gameModeShowsTheSplashAdToAWechatUserThenOpensLoginWithShortcuts() {
        AppHost.backend(gameMode = true)
        DataStoreManager.isAgreeFirstRule = true
        DataStoreManager.startGameSwitch = false
        val before = DataStoreManager.showSplashAdCount
        // a returning user bound to WeChat, as the backend knows them
        val conn = URL("${Backend.baseUrl()}/api/login/wechatUserAuth").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        conn.outputStream.use { it.write("""{"wechatCode":"splash-user"}""".toByteArray()) }
        val data = JSON.parseObject(conn.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }).getJSONObject("data")
        UserManager.updateUserInfo(data.getJSONObject("appUser").toJavaObject(UserInfo::class.java))
        Backend.clearRequests()

        start()
        runUntil { ActivityManager.getActivity(LoginWechatActivity::class.java) != null }
        assertTrue(ActivityManager.getActivity(LoginWechatActivity::class.java) != null)
        assertTrue(DataStoreManager.startGameSwitch)
        assertEquals(before + 1, DataStoreManager.showSplashAdCount)
        val shortcuts = MyApplication.instance.getSystemService(ShortcutManager::class.java).dynamicShortcuts
        assertEquals(listOf("再玩1关即可提现", "待提现红包0元"), shortcuts.map { it.shortLabel.toString() })
    }

    @Test
    fun aStartJumpLinkOpensAfterTheSplashAsOftenAsItsFrequencyAllows() {
        AppHost.backend()
        val seed = Backend::class.java.getDeclaredField("seed").apply { isAccessible = true }.get(Backend) as JSONObject
        seed["startJump"] = JSONArray().apply {
            add(JSONObject().apply { put("id", "once"); put("frequency", 4); put("linkUrl", "petbetu://app/PetWeightActivity") })
        }
        XThemeDataStoreManager.startJumpShowTimeList = hashMapOf()
        DataStoreManager.isAgreeFirstRule = true
        val opened = mutableListOf<Class<*>>()
        MyApplication.instance.registerActivityLifecycleCallbacks(object : DefaultActivityLifecycleCallbacks() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { opened += activity.javaClass }
        })
        repeat(2) {
            DataStoreManager.needShowSplashGuide = true
            val splash = start()
            runUntil { splash.isFinishing && XThemeDataStoreManager.startJumpShowTimeList.isNotEmpty() }
            runUntil(1500) { false }
        }
        assertEquals(listOf(SplashGuideActivity::class.java, PetWeightActivity::class.java, SplashGuideActivity::class.java),
            opened.filter { it != SplashActivity::class.java })
        assertTrue(XThemeDataStoreManager.startJumpShowTimeList.containsKey("once"))
    }
}
