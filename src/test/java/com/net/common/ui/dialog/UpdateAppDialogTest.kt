/*
 * Tests UpdateAppDialog against a fake Backend whose private seed JSONObject is read by reflection
 * and given an appUpdate entry before the page starts. The start-up test goes from splash to login
 * in game mode and checks the versionUpgrade request, the dialog text and the show count for the
 * update id. The review-home test confirms a download and expects an install intent. Another test
 * sets the download flag on before confirming, and the last one feeds LoginViewModel.appUpdateData
 * directly to check the total and daily caps. DataStoreManager holds the counters the dialog reads
 * and writes.
 */
package com.net.common.ui.dialog

import android.Manifest
import android.content.Intent
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.R
import com.net.common.bean.AppUpdateBean
import com.net.common.manager.DataStoreManager
import com.net.common.manager.PushManager
import com.net.common.ui.login.LoginViewModel
import com.net.common.ui.login.LoginWechatActivity
import com.net.common.ui.majia.MainPetTuActivity
import com.net.common.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdateAppDialogTest {
    @After
    fun tearDown() = AppHost.finish()

    /**
     * The tests put keys into the returned object and then expect the backend's answers to carry
     * them, so it serves as the live store.
     */
    private fun seed(): JSONObject =
        Backend::class.java.getDeclaredField("seed").apply { isAccessible = true }.get(Backend) as JSONObject

    /**
     * Keeps only UpdateAppDialog instances among all shown dialogs; any other dialog is ignored.
     */
    private fun updateDialogs() = AppHost.dialogs().filterIsInstance<UpdateAppDialog>()

    @Test
    fun startUpShowsTheServersUpdateAndCountsIt() {
        // With gameMode true, the splash leads to the WeChat login page, which is where the wait
        // below expects the dialog.
        AppHost.backend(gameMode = true)
        seed()["appUpdate"] = JSONObject().fluentPut("id", 7).fluentPut("versionName", "1.2.0").fluentPut("versionName", "1.2.0").fluentPut("upgradePopupFlag", 1).fluentPut("upgradeMode", 1)
            .fluentPut("totalPopupNums", 3).fluentPut("popupFrequency", 0)
            .fluentPut("upgradeTitle", "发现新版本 1.2.0").fluentPut("upgradeContent", "修复已知问题")
            .fluentPut("upgradeFileUrl", Backend.baseUrl() + "/h5/app.apk")
        // These are preset so the splash flow can reach the login page within the wait below.
        DataStoreManager.isAgreeFirstRule = true
        DataStoreManager.needCheckPermission = false
        // push set up as in a new process
        PushManager.isInit = false
        PushManager.isInvoked = false
        // An empty show map means id 7 has never been shown, so one showing leaves its count at 1.
        DataStoreManager.updateDialogShowMap = hashMapOf()
        // A value with upgradePopupFlag 0 is placed first, so only the answer fetched at start-up
        // can produce the dialog.
        LoginViewModel.appUpdateData.value = AppUpdateBean().apply { upgradePopupFlag = 0 }
        AppHost.launch(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        // Runs for up to 15000 ms until the login page is current and an update dialog exists.
        AppHost.run(15000) { AppHost.current() is LoginWechatActivity && updateDialogs().isNotEmpty() }
        assertTrue(Backend.requests().any { it.path == "/api/dialogData/versionUpgrade" })
        val texts = AppHost.texts(updateDialogs().single().dialog)
        assertTrue(texts.toString(), texts.containsAll(listOf("发现新版本 1.2.0", "修复已知问题")))
        // With totalPopupNums 3 and popupFrequency 0, the map counts showings per update id: 1 for
        // id 7 after this start.
        assertEquals(1, DataStoreManager.updateDialogShowMap[7])
    }

    @Test
    fun reviewHomeUpdateDownloadsAndStartsTheInstaller() {
        AppHost.backend()
        // upgradeFileUrl points at a page the fake backend serves, so the download receives a body
        // to save.
        seed()["appUpdate"] = JSONObject().fluentPut("id", 8).fluentPut("versionName", "1.2.0").fluentPut("versionName", "1.2.0").fluentPut("upgradePopupFlag", 1).fluentPut("upgradeMode", 1)
            .fluentPut("totalPopupNums", 0).fluentPut("popupFrequency", 0).fluentPut("upgradeTitle", "宠物笔记 1.2.0")
            .fluentPut("upgradeFileUrl", Backend.baseUrl() + "/h5/userAgreement")
        AppHost.launch(MainPetTuActivity::class.java)
        AppHost.run(5000) { updateDialogs().isNotEmpty() }
        val dialog = updateDialogs().single().dialog!!
        assertTrue(AppHost.texts(dialog).contains("宠物笔记 1.2.0"))
        // the user has allowed storage; the download's progress and finish callbacks run on the main thread
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        dialog.findViewById<View>(R.id.btnUpdateSure).performClick()
        // Waits until an implicit ACTION_VIEW intent has been sent.
        AppHost.run(10000) { AppHost.implicit.any { it.action == Intent.ACTION_VIEW } }
        val installer = AppHost.implicit.firstOrNull { it.action == Intent.ACTION_VIEW }
        // The intent carries the APK MIME type and a content: Uri, the form in which a file is
        // handed to another app on current Android versions.
        assertEquals("application/vnd.android.package-archive", installer?.type)
        assertEquals("content", installer?.data?.scheme)
    }

    /** Confirming while a download already runs leaves the dialog showing. */
    @Test
    fun confirmDuringARunningDownloadKeepsTheDialog() {
        AppHost.backend()
        seed()["appUpdate"] = JSONObject().fluentPut("id", 10).fluentPut("versionName", "1.2.0").fluentPut("upgradePopupFlag", 1).fluentPut("upgradeMode", 1)
            .fluentPut("totalPopupNums", 0).fluentPut("popupFrequency", 0).fluentPut("upgradeTitle", "宠物笔记 1.2.0")
        AppHost.launch(MainPetTuActivity::class.java)
        AppHost.run(5000) { updateDialogs().isNotEmpty() }
        // downloading is a private field, so it is set by reflection to act as if a download is
        // already running.
        val downloading = update.DownloadAppUtils::class.java.getDeclaredField("downloading").apply { isAccessible = true }
        downloading.set(update.DownloadAppUtils, true)
        try {
            val dialog = updateDialogs().single().dialog!!
            dialog.findViewById<View>(R.id.btnUpdateSure).performClick()
            AppHost.run()
            assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.clUpdateRoot).visibility)
        } finally {
            downloading.set(update.DownloadAppUtils, false)
        }
    }

    @Test
    fun updateDialogFrequencyRules() {
        AppHost.backend(gameMode = true)
        DataStoreManager.needCheckPermission = false
        // push set up as in a new process
        PushManager.isInit = false
        PushManager.isInvoked = false
        LoginViewModel.appUpdateData.value = AppUpdateBean().apply { upgradePopupFlag = 0 }
        AppHost.launch(LoginWechatActivity::class.java)
        // offer dismisses any shown update dialog and posts a fresh bean with id 9 and the given
        // mode and caps. It runs the queue and reports whether a dialog appeared.
        fun offer(mode: Int, total: Int, perDay: Int): Boolean {
            updateDialogs().forEach { it.dismissAllowingStateLoss() }
            AppHost.run()
            LoginViewModel.appUpdateData.value = AppUpdateBean().apply {
                id = 9; upgradePopupFlag = 1; upgradeMode = mode; totalPopupNums = total; popupFrequency = perDay; upgradeTitle = "新版本"
            }
            AppHost.run()
            return updateDialogs().isNotEmpty()
        }
        // total cap: shown twice of two; a forced update (mode 2) ignores it and is not counted
        DataStoreManager.updateDialogShowMap = hashMapOf(9 to 2)
        assertFalse(offer(mode = 1, total = 2, perDay = 0))
        assertTrue(offer(mode = 2, total = 2, perDay = 0))
        assertEquals(2, DataStoreManager.updateDialogShowMap[9])
        // daily cap: once a day, already shown today
        DataStoreManager.updateDialogShowMap = hashMapOf()
        // Last shown now, with 1 showing today and perDay 1, so the offer is refused.
        DataStoreManager.updateDialogLastShowTime = System.currentTimeMillis()
        DataStoreManager.updateDialogDayShowNum = 1
        assertFalse(offer(mode = 1, total = 0, perDay = 1))
        // last shown on an earlier day: the day count starts again and it shows
        DataStoreManager.updateDialogLastShowTime = System.currentTimeMillis() - 2 * 86_400_000L
        assertTrue(offer(mode = 1, total = 0, perDay = 1))
        assertEquals(1, DataStoreManager.updateDialogDayShowNum)
    }
}
