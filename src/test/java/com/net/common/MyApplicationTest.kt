/*
 * Robolectric tests of the app's start-up. They cover a first start through the launcher with the
 * privacy dialog accepted, the requests that start sends to Backend, and what the answers leave in
 * the data stores. They also cover launch counting, screenshot blocking, parcelling of the
 * start-up bean, and the second splash ad after time in the background. firstStart() is the shared
 * entry point, and tests that change the server's answers do so on Backend's private seed object
 * before calling it. Controllers built directly are kept in own, and tearDown destroys them before
 * AppHost.finish().
 */
package com.net.common

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.alibaba.fastjson.JSONObject
import com.cyvozo.store.XThemeDataStoreManager
import com.net.backend.Backend
import com.net.backend.ServiceHosts
import com.net.common.ad.SecondSplashAdActivity
import com.net.common.manager.DataStoreManager
import com.net.common.manager.UserManager
import com.net.common.ui.login.LoginViewModel
import com.net.common.ui.splash.SplashActivity
import com.net.common.ui.splash.SplashGuideActivity
import com.net.common.ui.test.TestActivity
import com.zalrotia.xadv3.bean.AdIdBean
import com.zalrotia.xadv3.manage.XAdDataStoreManager
import com.xy.common.base.XBaseConfig
import com.xy.xframework.lifecycle.ActivityManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class MyApplicationTest {
    /**
     * Holds activity controllers a test builds itself rather than through AppHost, so tearDown can
     * take them through pause, stop and destroy.
     */
    private val own = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // The controllers are shut down newest first. runCatching keeps an exception from one
        // controller from stopping the rest or skipping AppHost.finish().
        own.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        AppHost.finish()
    }

    /**
     * These are the request paths a first start must send. Only their presence is checked, through
     * all/any, so the order of the list does not matter.
     */
    private val chain = listOf(
        "/api/apprch/fxjc", "/api/appDevice/deviceReportV2", "/api/appDevice/attributeBizV2",
        "/api/appFunctionSwitch/getFunctionSwitchList", "/api/appDevice/getPreloadResource",
        "/api/globalConfig/getConfigInfo", "/api/sysConfig/getUrlConfigList", "/api/dialogData/versionUpgrade"
    )

    /** First start: the launcher, the privacy dialog agreed, then the start-up chain until the guide shows. */
    private fun firstStart() {
        // Clearing the agreement flag makes the privacy dialog show, which the tap on the next
        // lines needs. Setting the guide flag makes SplashGuideActivity the page the wait below
        // ends on.
        DataStoreManager.isAgreeFirstRule = false
        DataStoreManager.needShowSplashGuide = true
        AppHost.launch(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        AppHost.tap("同意")
        // Three conditions must all hold: the guide page is current, every chain path is in
        // Backend.requests(), and a global config is stored. Stopping as soon as the guide shows
        // could leave later chain requests unsent.
        AppHost.run(15000) {
            AppHost.current() is SplashGuideActivity && chain.all { p -> Backend.requests().any { it.path == p } } &&
                XThemeDataStoreManager.globalConfig.isNotBlank()
        }
    }

    /**
     * Reads Backend's private field seed by reflection. Tests change the returned JSONObject in
     * place before firstStart: launchCountsAndScreenshotBlocking sets preventCheatingSwitch to 1
     * and then expects DataStoreManager.preventCheat to be true.
     */
    private fun seed(): JSONObject =
        Backend::class.java.getDeclaredField("seed").apply { isAccessible = true }.get(Backend) as JSONObject

    @Test
    fun agreeingRunsTheStartUpChainAndStoresItsAnswer() {
        AppHost.backend()
        firstStart()
        val requests = Backend.requests()
        chain.forEach { p -> assertTrue("$p not sent: ${requests.map { it.path }}", requests.any { it.path == p }) }
        val risk = requests.first { it.path == "/api/apprch/fxjc" }.params
        // The risk report nests its data under resultData; the key is checked exactly as spelled.
        assertTrue(risk.getJSONObject("resultData").containsKey("devicelsRoot"))
        val startUp = requests.first { it.path == "/api/appDevice/deviceReportV2" }.params
        assertTrue(XThemeDataStoreManager.deviceUniqueId.isNotBlank())
        // Both sides are read from XThemeDataStoreManager.deviceUniqueId, and the line above
        // requires it to be non-blank, so an empty id on both sides still fails.
        assertEquals(XThemeDataStoreManager.deviceUniqueId, startUp.getString("clientDeviceUniqueId"))
        val jump = requests.first { it.path == "/api/appDevice/attributeBizV2" }.params
        assertEquals("splashPage", jump.getString("pageCode"))
        // the start-up answer is stored: review mode, the guest user, no screenshot blocking
        assertFalse(DataStoreManager.startGameSwitch)
        assertEquals("10001", UserManager.getUserID())
        assertFalse(DataStoreManager.preventCheat)
        // This 30 s value is the threshold secondSplashOnlyAfterTheConfiguredTimeInBackground
        // tests against with 29_000 and 30_000 ms.
        assertEquals(30L, DataStoreManager.globalConfig.app_second_time_show_ad_time)
        val guide = AppHost.current()!!
        // Masking out FLAG_SECURE gives zero because preventCheat is false;
        // launchCountsAndScreenshotBlocking checks the opposite case.
        assertEquals(0, guide.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
        // attribution, install ping and A/B test reach the service hosts' stand-in: the organic install keeps its channel,
        // and the device's experiment ids go out with the next request to the backend
        AppHost.run(5000) { XBaseConfig.abExp != null && ServiceHosts.requests("tracking.example").isNotEmpty() }
        assertEquals("petbetu", XThemeDataStoreManager.trackChannel)
        val abExp = XBaseConfig.abExp!!
        // The message argument is the value itself, so a failure shows the actual experiment id.
        assertTrue(abExp, abExp.startsWith("1001-"))
        // The chain has already sent versionUpgrade once. This call sends it again, so the wait
        // looks for more than one, and the header is read from the last one.
        LoginViewModel.getAppUpdate()
        AppHost.run(3000) { AppHost.sent("/api/dialogData/versionUpgrade").size > 1 }
        assertEquals(abExp, AppHost.sent("/api/dialogData/versionUpgrade").last().headers!!.getFirst("ab-exp"))
    }

    /** The start-up answer keeps its user, register time and switches when parcelled. */
    @Test
    fun startUpAnswerSurvivesParcelling() {
        // registerTime is above Int.MAX_VALUE (2147483647), so the equality check on the copy
        // shows whether the value survives the parcel as a Long.
        val answer = """{"registerTime": 1699607664066, "startGameSwitch": 1, "user": {"id": 5, "userName": "u"}}"""
        val parcel = android.os.Parcel.obtain()
        com.alibaba.fastjson.JSON.parseObject(answer, com.net.common.bean.StartUpBean::class.java).writeToParcel(parcel, 0)
        // Writing leaves the parcel's position at its end; it is rewound to 0 so createFromParcel
        // reads from the start.
        parcel.setDataPosition(0)
        val copy = com.net.common.bean.StartUpBean.createFromParcel(parcel)
        assertEquals(1699607664066L, copy.registerTime)
        assertEquals(1, copy.startGameSwitch)
        assertEquals("u", copy.user?.userName)
    }

    @Test
    fun launchCountsAndScreenshotBlocking() {
        AppHost.backend()
        seed()["preventCheatingSwitch"] = 1
        // the last start was on an earlier day
        DataStoreManager.appStartTimeStr = "2000-01-01"
        // With the last start on an earlier day, firstStart counts one launch. Today's count
        // restarts at 1 instead of going from 5 to 6, and the total goes from 7 to 8.
        DataStoreManager.appStartTimeMillis = 0L
        DataStoreManager.appTodayStartTimes = 5
        DataStoreManager.appTotalStartTimes = 7
        firstStart()
        assertEquals(1, DataStoreManager.appTodayStartTimes)
        assertEquals(8, DataStoreManager.appTotalStartTimes)
        assertTrue(DataStoreManager.preventCheat)
        val guide = AppHost.current()!!
        assertTrue(guide is SplashGuideActivity)
        assertTrue(guide.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        // a start within a second of the last one is not counted; a later one the same day is
        DataStoreManager.appStartTimeMillis = System.currentTimeMillis()
        // The last start is stamped as now, so this call falls within a second of it and the total
        // stays at 8.
        MyApplication.instance.initBusiness()
        assertEquals(8, DataStoreManager.appTotalStartTimes)
        // Moving the stamp 5000 ms back puts the next call past that second on the same day: today
        // goes from 1 to 2 and the total from 8 to 9.
        DataStoreManager.appStartTimeMillis -= 5000
        MyApplication.instance.initBusiness()
        assertEquals(2, DataStoreManager.appTodayStartTimes)
        assertEquals(9, DataStoreManager.appTotalStartTimes)
        AppHost.run(1000)
    }

    @Test
    fun secondSplashOnlyAfterTheConfiguredTimeInBackground() {
        AppHost.backend()
        // Gives the ad config a non-empty splash ad id. It also stores the seed's sysConfig as the
        // global config, which carries the 30 s background threshold the steps below rely on.
        XAdDataStoreManager.adConfig = AdIdBean().apply { splashAd = "stand-in-splash" }
        XThemeDataStoreManager.globalConfig = seed().getJSONObject("sysConfig").toJSONString()
        // Records the class of each activity created after this registration; only
        // SecondSplashAdActivity is looked for.
        val created = mutableListOf<Class<*>>()
        val app = MyApplication.instance
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, b: Bundle?) { created += a.javaClass }
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        })
        app.listenerSecondSplash()
        // pages other tests left started would keep the app in the foreground
        ActivityManager::class.java.getDeclaredField("startedCount").apply { isAccessible = true }.set(ActivityManager, 0)
        // The controller is added to own so tearDown destroys it.
        val page = Robolectric.buildActivity(TestActivity::class.java).also { own += it }.setup()
        AppHost.run()
        // back after a few seconds: below app_second_time_show_ad_time (30 s)
        page.pause().stop()
        // Moving inBackgroundTime back by 29 000 ms stands for 29 s away, below the 30 s setting,
        // so no second splash may be created.
        app.inBackgroundTime -= 29_000
        page.restart().resume()
        AppHost.run()
        assertFalse(SecondSplashAdActivity::class.java in created)
        // back after 30 s
        page.pause().stop()
        // Moving it back by 30 000 ms reaches the 30 s setting. The wait then gives the ad page up
        // to 2000 ms to be created.
        app.inBackgroundTime -= 30_000
        page.restart().resume()
        AppHost.run(2000) { SecondSplashAdActivity::class.java in created }
        // The message carries ActivityManager.appState and the created list to explain a failure.
        assertTrue("${ActivityManager.appState} $created", SecondSplashAdActivity::class.java in created)
    }
}
