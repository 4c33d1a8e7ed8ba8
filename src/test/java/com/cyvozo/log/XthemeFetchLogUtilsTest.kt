package com.cyvozo.log

import android.content.Intent
import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.MyApplication
import com.net.common.manager.DataStoreManager
import com.net.common.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

@RunWith(RobolectricTestRunner::class)
class XthemeFetchLogUtilsTest {
    @After
    fun tearDown() = AppHost.finish()

    /** A zipped folder keeps its subfolders, so same-named files in two of them both go in. */
    @Test
    fun zippedFolderKeepsItsSubfolders() {
        val logs = File(MyApplication.instance.cacheDir, "zipped")
        // Both subfolders get a log.txt, so paths without their subfolder would collide in one
        // entry.
        listOf("a", "b").forEach { File(logs, it).mkdirs(); File(logs, "$it/log.txt").writeText(it) }
        val zip = File(MyApplication.instance.cacheDir, "zipped.zip")
        com.cyvozo.util.ZipUtils.zipFile(logs, zip)
        val names = java.util.zip.ZipFile(zip).use { z -> z.entries().toList().map { it.name } }
        assertEquals(setOf("zipped/a/log.txt", "zipped/b/log.txt"), names.toSet())
    }

    @Test
    fun logTaskUploadsTheLogsAndReportsWhereTheyAre() {
        AppHost.backend()
        Backend.addLogTask(mapOf("id" to 55))
        // no check in the last 15 s, as in a new process
        (XthemeFetchLogUtils::class.java.getDeclaredField("lockAtom").apply { isAccessible = true }.get(XthemeFetchLogUtils) as AtomicBoolean).set(false)
        val logs = File(MyApplication.instance.cacheDir, "xLogV2").apply { mkdirs() }
        File(logs, "log_a.txt").writeText("a log line")
        // The config lists log_a.txt with the current time, in name#millis form.
        File(logs, "files_config.txt").writeText("log_a.txt#${System.currentTimeMillis()}\n")
        // a returning user: the start goes straight to the pet home, whose resume checks for a task
        DataStoreManager.isAgreeFirstRule = true
        DataStoreManager.needShowSplashGuide = false
        AppHost.launch(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        AppHost.run(30000) { Backend.requests().any { it.path == "/api/awsLogTool/reportLog" } }
        val requests = Backend.requests()
        val upload = requests.firstOrNull { it.method == "PUT" }
        // The failure message lists every request's method and path.
        assertTrue(requests.map { it.method + " " + it.path }.toString(), upload != null && upload.path.startsWith("/logs/app/log_"))
        val report = requests.first { it.path == "/api/awsLogTool/reportLog" }.params
        assertEquals("55", report.getString("logId"))
        // For an upload to /logs/app/log_x, the expected reported address is baseUrl +
        // /files/app/log_x.
        assertEquals(Backend.baseUrl() + "/files" + upload!!.path.removePrefix("/logs"), report.getString("awsLogUrl"))
    }
}
