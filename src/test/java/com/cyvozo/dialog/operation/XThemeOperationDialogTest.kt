package com.cyvozo.dialog.operation

import android.view.View
import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.AppHost.run
import com.net.common.AppHost.paths
import com.net.common.AppHost.startApp
import com.net.common.R
import com.net.common.ext.navigation
import com.net.common.ui.mine.MineActivity
import com.net.common.ui.web.WebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.cyvozo.dialog.web.XThemeWebDialog
import com.cyvozo.network.XThemeRequest
import com.cyvozo.store.XThemeUserStoreManager
import com.net.common.bean.UserInfo
import com.net.common.manager.UserManager
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["t5.XThemeOperationDialogTest"]) // a sandbox of its own: the app keeps its API clients for the process
class XThemeOperationDialogTest {
    @After
    fun tearDown() = AppHost.finish()

    /** Opens the mine page and waits for its first operation popup. */
    private fun openMineWithPopup() {
        "/app/MineActivity".navigation()
        run(5000) { AppHost.current() is MineActivity && "/api/dialogData/getDialogData" in paths() }
        run(500)
        // the page's popup queue shows its first popup a second after it is queued
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100))
        run(3000) { AppHost.dialogs().any { it is XThemeOperationDialog } }
    }

    /** A page with operation popups and float icons shows the backend's popup and icon for it, and each opens its link. */
    @Test
    fun pageShowsTheBackendsPopupAndFloatIcon() {
        startApp(game = true)
        openMineWithPopup()
        assertTrue(Backend.requests().any { it.path == "/api/dialogData/getDialogData" && it.params.getString("pageCode") == "myCenterPage" && it.params.getString("positionCode") == "init" })
        val popup = AppHost.dialogs().filterIsInstance<XThemeOperationDialog>().single()
        assertTrue(AppHost.texts(popup.dialog).containsAll(listOf("新人礼包", "完成任务即可领取奖励")))
        val mine = AppHost.current() as MineActivity
        val icon = mine.baseFloatView.getFloatItemView("1")!!
        assertEquals(View.VISIBLE, icon.visibility)

        AppHost.tap(popup.dialog!!.findViewById<View>(R.id.ivLeftBtn))
        run(3000) { AppHost.current() is WebActivity }
        val rule = AppHost.current() as WebActivity
        assertTrue(rule.intent.getStringExtra("url")!!.startsWith(Backend.baseUrl() + "/h5/withdrawalRule"))
        rule.finish()
        run(1000) { AppHost.current() is MineActivity }

        AppHost.tap(icon.findViewById<View>(R.id.clRoot))
        run(3000) { AppHost.current() is WebActivity && AppHost.current() !== rule }
        assertTrue((AppHost.current() as WebActivity).intent.getStringExtra("url")!!.startsWith(Backend.baseUrl() + "/h5/opinionFeedback"))
    }

    /** A multi-image popup (a row per image) shows its rows, and a row's tap opens its link. */
    @Test
    fun multiImagePopupRowsOpenTheirPages() {
        startApp(game = true)
        Backend.setPopups("myCenterPage@init", """[{"id": "op3", "uniquenessCode": "op3", "title": "活动", "type": "mul_image_across", "frequency": 1, "positionType": 1,
            "mulImageAcrossModuleVo": {"list": [{"imageUrl": "{base}/img/op_go.png?w=600&h=160", "protocolUrl": "/app/WebActivity?url={base}/h5/task"},
              {"imageUrl": "{base}/img/op_go.png?w=600&h=160", "protocolUrl": "/app/WebActivity?url={base}/h5/withdrawalRule"}]}}]""")
        openMineWithPopup()
        val popup = AppHost.dialogs().filterIsInstance<XThemeOperationDialog>().single()
        val rows = popup.dialog!!.findViewById<android.view.ViewGroup>(R.id.fragmentContainer).getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        run(1000) { rows.childCount == 2 }
        AppHost.tap(rows.getChildAt(1))
        run(3000) { AppHost.current() is WebActivity }
        assertTrue((AppHost.current() as WebActivity).intent.getStringExtra("url")!!.startsWith(Backend.baseUrl() + "/h5/withdrawalRule"))
    }

    /** Leaving such a page asks the backend for its "back" popup, here a web popup that loads its page. */
    @Test
    fun backOnThePageShowsItsWebPopup() {
        startApp(game = true)
        "/app/MineActivity".navigation()
        run(5000) { AppHost.current() is MineActivity && "/api/dialogData/getDialogData" in paths() }
        val mine = AppHost.current() as MineActivity
        Backend.clearRequests()
        mine.onBackPressed()
        run(3000) { "/api/dialogData/getDialogData" in paths() }
        assertEquals("back", Backend.requests().single { it.path == "/api/dialogData/getDialogData" }.params.getString("positionCode"))
        run(500)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100))
        run(3000) { AppHost.dialogs().any { it is XThemeWebDialog && it.webFragment?.mWebView != null } }
        val popup = AppHost.dialogs().filterIsInstance<XThemeWebDialog>().single()
        val loaded = org.robolectric.Shadows.shadowOf(popup.webFragment!!.mWebView!!.view as android.webkit.WebView).lastLoadedUrl
        assertTrue("$loaded", loaded!!.startsWith(Backend.baseUrl() + "/h5/task"))
        assertTrue("the page stays while its popup shows", !mine.isFinishing)
    }

    /** A popup list asked for by url comes back as popups, and the popups shown are kept per user. */
    @Test
    fun popupListByUrlAndShownPopupsPerUser() {
        startApp(game = true)
        val url = Backend.baseUrl() + "/api/dialogData/getDialogData?pageCode=myCenterPage&positionCode=init"
        val list = runBlocking { XThemeRequest.getOperationDialog(url).invoke() }.data
        assertEquals(1, list!!.dialogList!!.size)

        UserManager.updateUserInfo(UserInfo().apply { id = 1 })
        XThemeUserStoreManager.operationDialogShowList = mutableListOf("seenByUser1")
        UserManager.updateUserInfo(UserInfo().apply { id = 2 })
        assertTrue("seenByUser1" !in XThemeUserStoreManager.operationDialogShowList)
    }
}
