/*
 * Drives the account deletion page from start to finish. Its continue button is refused until the
 * notice box is ticked, then it opens the confirmation dialog. That dialog's confirm button
 * cancels the account on the backend, clears the token, finishes the activities and exits the
 * process. A SecurityManager installed just before the confirm tap turns the exit call into a
 * recorded status plus an exception, and tearDown removes it before AppHost closes the app.
 */
package com.net.common.ui.setting

import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.AppHost.startGame
import com.net.common.AppHost.run
import com.net.common.AppHost.tap
import com.net.common.AppHost.view
import com.net.common.AppHost.toast
import com.net.common.R
import com.net.common.ext.navigation
import com.net.common.manager.UserManager
import com.net.petbetu.ui.dialog.DeleteTipsDialog
import com.xy.xframework.lifecycle.ActivityManager
import java.security.Permission
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeleteAccountActivityTest {
    /**
     * Status passed to the intercepted exit call; it stays null until the page tries to exit,
     * which the last wait polls for.
     */
    private var exitStatus: Int? = null

    @After
    fun tearDown() {
        System.setSecurityManager(null)
        AppHost.finish()
    }

    @Test
    fun deletingTheAccountNeedsTheNoticeTickedThenCancelsItAndQuits() {
        startGame()
        "/app/DeleteAccountActivity".navigation() // the user centre's "delete account"
        run(2000) { AppHost.current() is DeleteAccountActivity }

        tap(view(R.id.tvContinue))
        // Without the tick, the tap only shows this toast and opens no dialog.
        assertEquals("请先阅读并勾选同意账号注销重要提示", toast())
        assertTrue(AppHost.dialogs().isEmpty())

        tap(view(R.id.imgCheck))
        tap(view(R.id.tvContinue))
        assertTrue(AppHost.dialogs().single() is DeleteTipsDialog)
        // The page quits the process after deleting; the host keeps the JVM and records the exit instead.
        System.setSecurityManager(object : SecurityManager() {
            // Every other permission check is let through, so only the exit is intercepted.
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exitStatus = status
                // Recording the status before throwing lets the test assert it was 0, while the
                // exception stops the JVM from exiting.
                throw SecurityException("exit $status")
            }
        })
        tap(view(R.id.tvSure))
        run(1500) { exitStatus != null }

        assertTrue(Backend.requests().any { it.path == "/api/login/cancel" })
        assertEquals("", UserManager.getUserToken())
        // Each activity still held by ActivityManager must be either cleared or finishing.
        assertTrue(ActivityManager.activityStore.none { it.get()?.isFinishing == false })
        assertEquals(0, exitStatus)
    }
}
