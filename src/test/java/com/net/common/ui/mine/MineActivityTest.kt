/*
 * Opens MineActivity by route after a game-mode start and checks it against the fake Backend. The
 * function rows must appear, the notice switch must save both flags, the update check must report
 * the latest version, and clearing the cache must delete a seeded file and show 0M. The user
 * agreement must open WebActivity with a backend URL. Rows are found by their label text, and the
 * switch or size view is taken from the label's parent row.
 */
package com.net.common.ui.mine

import android.widget.CompoundButton
import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.AppHost.run
import com.net.common.AppHost.find
import com.net.common.AppHost.tap
import com.net.common.AppHost.shown
import com.net.common.AppHost.paths
import com.net.common.AppHost.startApp
import com.net.common.AppHost.toast
import com.net.common.ui.dialog.UpdateAppDialog
import com.net.common.ext.navigation
import com.net.common.manager.UserManager
import com.net.common.ui.web.WebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["t5.MineActivityTest"]) // a sandbox of its own: the app keeps its API clients for the process
class MineActivityTest {
    @After
    fun tearDown() = AppHost.finish()

    /** The mine page lists the backend's functions; a switch is saved to the backend, the update check finds the app current, and a link opens its page. */
    @Test
    fun minePageListsFunctionsAndActsOnThem() {
        startApp(game = true)
        // A 1572864-byte file is written into cacheDir, so clearing has something to delete.
        val cached = java.io.File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, "page.cache").apply { writeBytes(ByteArray(1572864)) }
        "/app/MineActivity".navigation()
        run(5000) { AppHost.current() is MineActivity && "清除缓存" in shown() }
        val page = AppHost.current() as MineActivity
        assertTrue(shown().containsAll(listOf("消息通知", "个性化推荐", "用户协议", "隐私政策", "检查更新", "清除缓存")))
        assertTrue(shown().contains("ID：${UserManager.getUserInfo().id}"))

        val row = find(page.window.decorView, "消息通知")!!.parent as android.view.ViewGroup
        // The row must hold exactly one CompoundButton, or single() fails.
        val switch = (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<CompoundButton>().single()
        assertTrue(switch.isChecked)
        Backend.clearRequests()
        switch.performClick()
        // The switch starts on; turning it off saves messageNotifyFlag 0, while
        // personalRecommendationFlag goes out unchanged as 1.
        run(2000) { "/api/appUser/saveUserInfoData" in paths() }
        val saved = Backend.requests().single { it.path == "/api/appUser/saveUserInfoData" }
        assertEquals(0, saved.params.getIntValue("messageNotifyFlag"))
        assertEquals(1, saved.params.getIntValue("personalRecommendationFlag"))

        tap("检查更新") // the app is the latest release
        assertEquals("已经是最新版本！", toast())
        assertTrue(AppHost.dialogs().none { it is UpdateAppDialog })

        tap("清除缓存") // the cache emptied and its new size shown
        // tvRight in the same row shows the cache size.
        val sizeShown = (find(page.window.decorView, "清除缓存")!!.parent as android.view.ViewGroup).findViewById<android.widget.TextView>(com.net.common.R.id.tvRight)
        assertFalse(cached.exists())
        assertEquals("0M", sizeShown.text.toString())

        tap("用户协议")
        run(3000) { AppHost.current() is WebActivity }
        val web = AppHost.current() as WebActivity
        assertTrue(web.intent.getStringExtra("url")!!.startsWith(Backend.baseUrl() + "/h5/userAgreement"))
    }
}
