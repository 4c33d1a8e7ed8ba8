/*
 * Drives the developer tool page under Robolectric. It seeds a user and clears two flags in
 * DataStoreManager, then launches the page through AppHost. It then checks the shown version, id
 * and token, the clipboard copy, the anti-cheat toggle, the domain and channel setters, and the
 * reset. The @Before step zeroes the shared ActivityManager's started counter and empties its
 * observer list, so state from earlier app instances does not carry into this test. The @After
 * step finishes the host.
 */
package com.net.common.ui.devtool

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.net.common.AppHost
import com.net.common.R
import com.net.common.bean.UserInfo
import com.net.common.manager.DataStoreManager
import com.net.common.manager.UserManager
import com.xy.xframework.lifecycle.ActivityManager
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DevelopToolActivityTest {

    /** Earlier tests' app instances leave their foreground/background observers and count on the shared ActivityManager. */
    @Before
    fun freshLifecycle() {
        // Both fields are private, so they are reached by reflection; the ActivityManager object
        // itself is passed as the receiver.
        ActivityManager::class.java.getDeclaredField("startedCount").apply { isAccessible = true }.set(ActivityManager, 0)
        (ActivityManager::class.java.getDeclaredField("stateObservers").apply { isAccessible = true }.get(ActivityManager) as MutableList<*>).clear()
    }

    @After
    fun tearDown() = AppHost.finish()

    @Test
    fun showsIdsCopiesTogglesStoresAndResets() {
        // Both flags start false, so the assertions below can only pass if the page itself turns
        // developer mode on and flips anti-cheat.
        DataStoreManager.isDeveloperModel = false
        DataStoreManager.preventCheat = false
        // The id and token seeded here are the values the page must show and copy to the
        // clipboard.
        UserManager.updateUserInfo(UserInfo().apply { id = 10042L; uaToken = "tok-42"; loginType = 99 })
        val page = AppHost.launch(DevelopToolActivity::class.java)
        val shown = AppHost.texts(page.window.decorView)
        // The version label is compared as a literal string, so this check follows the app's
        // version name.
        assertTrue(shown.containsAll(listOf("版本号：v1.1.10", "10042", "tok-42", "防作弊(false)")))
        // Opening the page alone sets isDeveloperModel to true.
        assertTrue(DataStoreManager.isDeveloperModel)

        page.findViewById<View>(R.id.copyUserToken).performClick()
        val clip = (page.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("tok-42", clip.getItemAt(0).text.toString())

        // The toggle's label carries the current value, so each tap by text must use the label as
        // it reads before that tap.
        AppHost.tap("防作弊(false)")
        assertTrue(DataStoreManager.preventCheat)
        assertEquals("防作弊(true)", page.findViewById<TextView>(R.id.tvPreventCheat).text.toString())
        AppHost.tap("防作弊(true)")
        assertFalse(DataStoreManager.preventCheat)

        // The stored domain is set to empty first, so the empty-input tap is checked against a
        // known value.
        DataStoreManager.customDomain = ""
        page.findViewById<EditText>(R.id.editDomain).setText("")
        AppHost.tap("设置域名")
        assertEquals("", DataStoreManager.customDomain)
        page.findViewById<EditText>(R.id.editDomain).setText("http://127.0.0.1:9")
        AppHost.tap("设置域名")
        assertEquals("http://127.0.0.1:9", DataStoreManager.customDomain)
        DataStoreManager.customChannel = ""
        // Input of only spaces is not stored, and the channel stays empty.
        page.findViewById<EditText>(R.id.editChannel).setText("  ")
        AppHost.tap("设置渠道")
        assertEquals("", DataStoreManager.customChannel)
        page.findViewById<EditText>(R.id.editChannel).setText("devchan")
        AppHost.tap("设置渠道")
        assertEquals("devchan", DataStoreManager.customChannel)

        // Reset clears the domain and channel, turns developer mode off and finishes the page.
        AppHost.tap("恢复设置")
        assertEquals("", DataStoreManager.customDomain)
        assertEquals("", DataStoreManager.customChannel)
        assertFalse(DataStoreManager.isDeveloperModel)
        assertTrue(page.isFinishing)
    }
}
