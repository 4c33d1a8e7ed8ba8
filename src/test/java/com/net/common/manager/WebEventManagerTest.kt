/*
 * Sends event ids from a started game through CocosBridge.callNativeByCocos, as the game side
 * would, and checks each event's return value or effect. App info and settings come back as JSON
 * strings, while copy, toast, vibrate, user refresh, routing and closing act on the clipboard,
 * toast, vibrator, backend and activity stack. Each send is followed by a short run so work the
 * event posts is done before the check.
 */
package com.net.common.manager

import android.content.ClipboardManager
import android.content.Context
import android.os.Vibrator
import com.alibaba.fastjson.JSON
import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.AppHost.startGame
import com.net.common.AppHost.run
import com.net.common.AppHost.toast
import com.net.common.ui.setting.DeleteAccountActivity
import com.zalrotia.petbetu.CocosBridge
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebEventManagerTest {
    @After
    fun tearDown() {
        AppHost.finish()
    }

    @Test
    fun gameEventsReachTheirEffects() {
        val game = startGame()
        fun send(id: String, data: String? = null) =
            CocosBridge.callNativeByCocos(id, data).also { run(300) }

        val info = JSON.parseObject(send("appInfo"))
        assertEquals(Backend.baseUrl(), info.getString("domain"))
        assertEquals(UserManager.getUserToken(), info.getString("uaToken"))

        DataStoreManager.localFlagMusic = 0
        assertEquals(0, JSON.parseObject(send("userManualSetting")).getIntValue("localFlagMusic"))

        send("copy", """{"copyText":"邀请码 A1B2"}""")
        val clip = (game.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("邀请码 A1B2", clip.getItemAt(0).text.toString())

        send("toast", """{"message":"关卡完成"}""")
        assertEquals("关卡完成", toast())

        send("vibrate")
        // Robolectric's vibrator shadow records the last requested duration, which must be 200 ms.
        assertEquals(200L, shadowOf(game.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).milliseconds)

        // Cleared so only requests made after refreshUserInfo are counted.
        Backend.clearRequests()
        send("refreshUserInfo")
        run(1500) { Backend.requests().any { it.path == "/api/appUser/getUserInfo" } }
        assertTrue(Backend.requests().any { it.path == "/api/appUser/getUserInfo" })

        // An unknown id returns an empty string rather than null or an error.
        assertEquals("", send("noSuchEvent"))
        send("routerPath", "/app/DeleteAccountActivity")
        run(2000) { AppHost.current() is DeleteAccountActivity }
        val page = AppHost.current()!!
        assertTrue(page is DeleteAccountActivity)
        // Only the page on top is closed; the game activity behind it stays.
        send("closeActivity")
        assertTrue(page.isFinishing)
        assertFalse(game.isFinishing)
    }
}
