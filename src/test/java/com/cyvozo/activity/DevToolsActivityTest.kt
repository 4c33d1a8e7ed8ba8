/*
 * Drives DevToolsActivity's cbHttp checkbox under Robolectric and checks the log HTTP server it
 * switches. Once on, the server runs on a port in 8880..8930 and serves files under the cache
 * directory's xLogV2 folder and a zip download; after a second click it is gone. Requests are raw
 * HTTP/1.1 over a socket, so paths reach the server exactly as written. The Before step resets the
 * shared ActivityManager, and tearDown stops the server and the host's pages.
 */
package com.cyvozo.activity

import android.widget.CheckBox
import com.net.common.AppHost
import com.zalrotia.xtheme.R
import com.zy.mocknet.server.LogFileHttpService
import com.xy.xframework.lifecycle.ActivityManager
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.Socket

@RunWith(RobolectricTestRunner::class)
class DevToolsActivityTest {

    /** Earlier tests' app instances leave their foreground/background observers and count on the shared ActivityManager. */
    @Before
    fun freshLifecycle() {
        ActivityManager::class.java.getDeclaredField("startedCount").apply { isAccessible = true }.set(ActivityManager, 0)
        (ActivityManager::class.java.getDeclaredField("stateObservers").apply { isAccessible = true }.get(ActivityManager) as MutableList<*>).clear()
    }

    @After
    fun tearDown() {
        LogFileHttpService.stop()
        AppHost.finish()
    }

    /** One raw HTTP/1.1 GET to the log server on 127.0.0.1, the path sent exactly as given. */
    private fun get(path: String): String = Socket("127.0.0.1", LogFileHttpService.currentPort).use { s ->
        s.soTimeout = 5000
        // Connection: close lets readBytes read to the end of the stream, and the 5 s timeout
        // bounds the wait on a silent server.
        s.getOutputStream().write("GET $path HTTP/1.1\r\nHost: 127.0.0.1\r\nConnection: close\r\n\r\n".toByteArray())
        s.getInputStream().readBytes().toString(Charsets.UTF_8)
    }

    @Test
    fun theCheckboxServesTheCacheFilesOnlyWhileOn() {
        val page = AppHost.launch(DevToolsActivity::class.java)
        File(page.cacheDir, "xLogV2").mkdirs()
        File(page.cacheDir, "xLogV2/app.log").writeText("log line one")
        // secret.txt sits in the cache directory's parent, outside the folder the server serves.
        File(page.cacheDir.parentFile, "secret.txt").writeText("outside the cache")
        assertFalse(AppHost.texts(page.window.decorView).contains("复制"))

        page.findViewById<CheckBox>(R.id.cbHttp).performClick()
        AppHost.run()
        assertTrue(LogFileHttpService.isStarted)
        assertTrue(page.findViewById<CheckBox>(R.id.cbHttp).isChecked)
        assertTrue(AppHost.texts(page.window.decorView).any { it.startsWith("局域网访问") })
        assertTrue(LogFileHttpService.currentPort in 8880..8930)

        val home = get("/")
        assertTrue(home.startsWith("HTTP/1.1 200"))
        assertTrue(home.contains("/logfile/xLogV2"))
        assertTrue(get("/logfile/xLogV2/app.log").endsWith("log line one"))
        // The ".." goes out verbatim, so this checks that a climb out of the served folder is
        // answered 404 rather than with the file.
        assertTrue(get("/logfile/../secret.txt").startsWith("HTTP/1.1 404"))
        assertTrue(get("/download/all").contains("application/x-zip-compressed"))

        page.findViewById<CheckBox>(R.id.cbHttp).performClick()
        AppHost.run()
        assertFalse(LogFileHttpService.isStarted)
        // Once the server is stopped the socket connect fails, so runCatching reports failure.
        assertEquals(false, runCatching { get("/") }.isSuccess)
    }
}
