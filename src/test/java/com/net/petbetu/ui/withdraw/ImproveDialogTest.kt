/*
 * Queues a boost popup (110) whose content is a rank, then fetches user info so the app picks it
 * up. It waits for the dialog to show the full text with that rank, and then for it to close
 * without any tap.
 */
package com.net.petbetu.ui.withdraw

import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.AppHost.startGame
import com.net.common.AppHost.run
import com.net.common.AppHost.dialogNamed
import com.net.common.manager.UserManager
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImproveDialogTest {
    @After fun tearDown() = AppHost.finish()

    /** The server's boost popup (110) counts up to the user's rank, then closes by itself after 5 s. */
    @Test fun boostPopupCountsUpThenCloses() {
        startGame()
        Backend.addPopup(UserManager.userID.toLong(), mapOf("popupCode" to 110, "content" to "128"))
        UserManager.requestUserInfo()
        // The wait is on the text and not just on the dialog, because the number counts up and
        // only the final text holds 128.
        run(8000) { dialogNamed("ImproveDialog")?.let { AppHost.texts(it.dialog).contains("恭喜您成为平台第128位幸运用户") } == true }
        assertTrue(AppHost.texts(dialogNamed("ImproveDialog")?.dialog).contains("恭喜您成为平台第128位幸运用户"))
        // Nothing is tapped here; the 8000 ms wait covers the 5 s self-close that follows the
        // count.
        run(8000) { dialogNamed("ImproveDialog") == null }
        assertNull(dialogNamed("ImproveDialog"))
    }
}
