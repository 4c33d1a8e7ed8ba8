/*
 * Exercises SplashActivity's start paths: refusing the privacy policy, agreeing in review mode,
 * starting in game mode as a returning WeChat-bound user, and following a configured start jump
 * link. Each test prepares the fake backend and the DataStoreManager flags through AppHost, then
 * launches the splash with a launcher intent. It taps dialog texts and pumps AppHost until the
 * expected activity is current. Finally it checks the stored flags and the requests the backend
 * recorded. AppHost.finish in tearDown closes whatever a test left open.
 */
package com.net.common.ui.splash

import android.content.Intent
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
import com.net.common.ui.majia.MainPetTuActivity
import com.net.qavideo.cocos.CocosKotlinActivity
import com.xy.xframework.lifecycle.ActivityManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @After
    fun tearDown() {
        AppHost.finish()
    }

    /**
     * An intent like the one the home screen sends, carrying no url extra.
     */
    private fun launcher() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

    /**
     * Simple class names of the dialogs AppHost reports as shown, so their order and count compare
     * as a list.
     */
    private fun dialogNames() = AppHost.dialogs().map { it.javaClass.simpleName }

    @Test
    fun refusingThePrivacyPolicyTwiceClosesTheAppWithNothingInitialised() {
        AppHost.backend()
        // Consent is not yet given, so the first policy dialog shows.
        DataStoreManager.isAgreeFirstRule = false
        val splash = AppHost.launch(SplashActivity::class.java, launcher())
        assertEquals(listOf("PrivacyPolicyDialog"), dialogNames())

        // One refusal replaces the first dialog with the second-stage dialog.
        AppHost.tap("不同意")
        assertTrue(dialogNames().contains("PrivacyPolicyDialogV2"))
        // "cancel" (the close icon) brings the first dialog back
        val second = AppHost.dialogs().first { it is PrivacyPolicyDialogV2 }
        // The close icon is clicked directly on the second dialog's view; AppHost.run then lets
        // the dismissal and the returning first dialog settle.
        second.dialog!!.findViewById<android.view.View>(R.id.imgCloseC).performClick()
        AppHost.run()
        assertEquals(listOf("PrivacyPolicyDialog"), dialogNames())
        assertTrue(AppHost.texts(AppHost.dialogs().first { it is PrivacyPolicyDialog }.dialog).contains("同意"))

        // Refusing again and then confirming refusal-and-exit finishes the splash without saving
        // consent; the empty request list shows nothing reached the backend.
        AppHost.tap("不同意")
        AppHost.tap("不同意并退出")
        assertTrue(splash.isFinishing)
        assertFalse(DataStoreManager.isAgreeFirstRule)
        assertTrue(Backend.requests().isEmpty())
    }

    @Test
    fun agreeingInReviewModeShowsTheGuideOnceThenTheNotebook() {
        // gameMode false is the review mode in the test's name, in which the app ends on
        // MainPetTuActivity rather than the game.
        AppHost.backend(gameMode = false)
        DataStoreManager.isAgreeFirstRule = false
        DataStoreManager.needShowSplashGuide = true
        AppHost.launch(SplashActivity::class.java, launcher())
        AppHost.tap("同意")
        // Agreeing stores consent and leads on to the guide, because needShowSplashGuide was set
        // true.
        AppHost.run(20000) { AppHost.current() is SplashGuideActivity }
        assertTrue(AppHost.current() is SplashGuideActivity)
        assertTrue(DataStoreManager.isAgreeFirstRule)
        // The device report must carry a device id among its parameters.
        assertTrue(Backend.requests().any { it.path == "/api/appDevice/deviceReportV2" && it.params.getString("clientDeviceUniqueId") != null })

        // the next start skips the dialog and the guide
        Backend.clearRequests()
        // Consent stays stored, and the guide turned needShowSplashGuide off when it opened, so
        // this launch shows no dialog and goes straight to the home page.
        val again = AppHost.launch(SplashActivity::class.java, launcher())
        assertTrue(AppHost.dialogs(again).isEmpty())
        AppHost.run(20000) { again.isFinishing && AppHost.current() is MainPetTuActivity }
        assertTrue(again.isFinishing)
        assertTrue(AppHost.current() is MainPetTuActivity)
    }

    @Test
    fun gameModeShowsTheSplashAdToAWechatUserThenEntersTheGameWithShortcuts() {
        AppHost.startApp(game = true) // the first start: the user's settings and the ad set-up are stored
        ActivityManager.finishAllActivity() // the user leaves
        AppHost.run()
        // Reset, so the assertion below shows that this launch turned it on again.
        DataStoreManager.startGameSwitch = false
        // The ad counter before the launch; one showing of the splash ad makes it before + 1.
        val before = DataStoreManager.showSplashAdCount
        // a returning user bound to WeChat, as the backend knows them
        val conn = URL("${Backend.baseUrl()}/api/login/wechatUserAuth").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        conn.outputStream.use { it.write("""{"wechatCode":"splash-user"}""".toByteArray()) }
        // The user record sits under data.appUser in the response; storing it through UserManager
        // makes the app see a logged-in user.
        val data = JSON.parseObject(conn.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }).getJSONObject("data")
        UserManager.updateUserInfo(data.getJSONObject("appUser").toJavaObject(UserInfo::class.java))
        Backend.clearRequests()

        AppHost.launch(SplashActivity::class.java, launcher())
        AppHost.run(20000) { AppHost.current() is CocosKotlinActivity } // the login page lets a bound user through
        assertTrue(AppHost.current() is CocosKotlinActivity)
        assertTrue(DataStoreManager.startGameSwitch)
        assertEquals(before + 1, DataStoreManager.showSplashAdCount)
        // Exactly two dynamic shortcuts are expected, labelled in this order.
        val shortcuts = MyApplication.instance.getSystemService(ShortcutManager::class.java).dynamicShortcuts
        assertEquals(listOf("再玩1关即可提现", "待提现红包0元"), shortcuts.map { it.shortLabel.toString() })
    }

    @Test
    fun aStartJumpLinkOpensAfterTheSplashAsOftenAsItsFrequencyAllows() {
        AppHost.backend()
        // The backend's private seed config is reached by reflection and given a single start jump
        // entry with id once, frequency 4 and a link to PetWeightActivity.
        val seed = Backend::class.java.getDeclaredField("seed").apply { isAccessible = true }.get(Backend) as JSONObject
        seed["startJump"] = JSONArray().apply {
            add(JSONObject().apply { put("id", "once"); put("frequency", 4); put("linkUrl", "petbetu://app/PetWeightActivity") })
        }
        // An empty show history, so the entry counts as never shown.
        XThemeDataStoreManager.startJumpShowTimeList = hashMapOf()
        DataStoreManager.isAgreeFirstRule = true
        val opened = mutableListOf<Class<*>>()
        // Records the class of every activity created, in order, for the final list comparison.
        MyApplication.instance.registerActivityLifecycleCallbacks(object : DefaultActivityLifecycleCallbacks() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { opened += activity.javaClass }
        })
        // Two launches, each turning the guide flag on again; each waits for the splash to finish
        // and the show history to gain an entry, then runs 1500 ms more so a following page can
        // open.
        repeat(2) {
            DataStoreManager.needShowSplashGuide = true
            val splash = AppHost.launch(SplashActivity::class.java, launcher())
            AppHost.run(20000) { splash.isFinishing && XThemeDataStoreManager.startJumpShowTimeList.isNotEmpty() }
            AppHost.run(1500)
        }
        // With splash instances filtered out, the first launch opens the guide and then the linked
        // page, and the second opens only the guide, so the link was shown once and its id was
        // recorded.
        assertEquals(listOf(SplashGuideActivity::class.java, PetWeightActivity::class.java, SplashGuideActivity::class.java),
            opened.filter { it != SplashActivity::class.java })
        assertTrue(XThemeDataStoreManager.startJumpShowTimeList.containsKey("once"))
    }
}
