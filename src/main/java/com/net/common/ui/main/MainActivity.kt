/*
 * MainActivity hosts the app's bottom-tab screen: one fragment per tab bean, shown in a pager that
 * only the bottom bar can move. If the network is up, initData runs the update check and either
 * loads the tab list or reuses the stored one, then initTab builds the fragments. The selected tab
 * is kept in tabName, and every tab change goes through checkLoginTab. Tab changes, second-tab
 * positions and deep links come from intent extras ("tabName", "secondTabPosition", "url") and
 * from LiveEventBus events. The update dialog is rate-limited by lifetime and per-day counters
 * kept in DataStoreManager.
 */
package com.net.common.ui.main

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.net.common.MyApplication
import com.net.common.R
import com.net.common.ad.AdManager
import com.net.common.base.MBBaseActivity
import com.net.common.constant.DialogLevel
import com.net.common.databinding.ActivityMainBinding
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.getBoolean
import com.net.common.ext.getInt
import com.net.common.ext.addWebCommonParameter
import com.net.common.ext.isNull
import com.net.common.ext.navigation
import com.net.common.manager.BusinessManager
import com.net.common.manager.DataStoreManager
import com.net.common.manager.NotificationManager
import com.net.common.manager.PermissionManager
import com.net.common.manager.UserManager
import com.net.common.ui.dialog.DeleteConfirmDialog
import com.net.common.ui.dialog.PermissionExplainVirtualDialog
import com.net.common.ui.dialog.QuiteAppDialog
import com.net.common.ui.main.tab.TestTabFragment
import com.net.common.ui.main.tab.TaskFragment
import com.net.common.ui.majia.HomeTabFragment
import com.net.common.ui.mine.MineFragment
import com.net.common.util.AppUpdateUtil
import com.net.common.util.TimeUtil
import com.cyvozo.base.XThemeBaseFragment
import com.cyvozo.base.XThemeFragmentAdapter
import com.cyvozo.bean.XThemeTabBean
import com.cyvozo.dialog.web.XThemeWebFragment
import com.cyvozo.ext.launchMainCatch
import com.cyvozo.log.XthemeFetchLogUtils
import com.cyvozo.manager.XThemePreloadWeb
import com.cyvozo.manager.XThemePreLoadManager
import com.cyvozo.store.XThemeDataStoreManager
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.launchCatch
import com.xy.xframework.extensions.networkAvailable
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.statusBar.StatusBarUtil
import com.xy.xframework.utils.SoftHideKeyBoardUtil
import com.xy.xframework.web.WebCallback
import com.tencent.smtt.sdk.WebView
import java.net.URLDecoder
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class MainActivity : MBBaseActivity<ActivityMainBinding, MainViewModel>() {

    /**
     * Uses the page code of the current tab fragment. Falls back to TAG when getCurrentFragment
     * returns null, for example before the tabs are built.
     */
    override fun getPageCode(): String {
            val pageCode= getCurrentFragment()?.getPageCode()
            debugLog("pageCode = $pageCode", TAG)
            return pageCode ?: TAG
    }

    /**
     * Deep link from the launching intent's "url" extra. initData opens it once the update check
     * reports false, then clears it so it is not opened again.
     */
    var holderUrl: String? = null
    override var baseSwitchForceUpdateConfig = true
    /**
     * True only when show_gray_theme equals 1. Any other value turns the gray theme off.
     */
    override fun showGayTheme(): Boolean {
        return (DataStoreManager.globalConfig.show_gray_theme == 1)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApplication.instance.listenerSecondSplash()
        // Unlike onNewIntent, which opens a new "url" at once, this link is held until the update
        // check finishes.
        holderUrl = this@MainActivity.intent?.getStringExtra("url")
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        UserManager.requestUserInfo()
    }
    override fun onChildResume() {
        super.onChildResume()
        val agreementSwitch = DataStoreManager.functionSwitchBean.app_agreement_dialog_switch
        // The virtual permission-explain dialog is queued at PERMISSION priority only when the
        // explain flag is set and app_agreement_dialog_switch is exactly 1. A null switch counts
        // as off.
        if (DataStoreManager.isShowPermissionExplain && agreementSwitch != null && agreementSwitch == 1) {
            addPriorityDialog(PermissionExplainVirtualDialog(this@MainActivity), DialogLevel.PERMISSION)
        }
    }

    override fun initView() {
        super.initView()
        SoftHideKeyBoardUtil.assistActivity(this, 50.dpToPx())
        // With no network, only the error view is shown and no tabs are built. The retry button
        // re-checks connectivity, so tapping it while still offline does nothing.
        if (!networkAvailable()) {
            binding.layoutRoot.visibility = View.GONE
            binding.viewNetError.layoutRoot.visibility = View.VISIBLE
        } else {
            binding.viewNetError.layoutRoot.visibility = View.GONE
            binding.layoutRoot.visibility = View.VISIBLE
            initData()
        }
        binding.viewNetError.mEmptyView.setLeftClickListener {
            if (networkAvailable()) {
                binding.viewNetError.layoutRoot.visibility = View.GONE
                binding.layoutRoot.visibility = View.VISIBLE
                initData()
            }
        }
        // These two steps run whether or not the network is available.
        NotificationManager.notifyBackgroundRunning()
        autoSignReminder()

        // The event's value is ignored. Each event creates a new XThemePreloadWeb that preloads a
        // web view for this activity.
        LiveEventBusKey.PRELOAD_WEB_VIEW.getInt().observe(this) {
            XThemePreloadWeb().preLoadWebView(this)
        }
    }

    private fun autoSignReminder() {
        // Both calendar permissions and the reminder setting are checked now and checked again
        // after the 10 000 ms (10 * 1000) delay. If a permission is revoked or the reminder is
        // turned off during the wait, signReminder is never called.
        if (PermissionManager.isGranted(Manifest.permission.READ_CALENDAR)
            && PermissionManager.isGranted(Manifest.permission.WRITE_CALENDAR)
            && DataStoreManager.getSignCalendarRemind()) {
            CoroutineScope(Dispatchers.Main).launchCatch {
                delay(10 * 1000)
                if (PermissionManager.isGranted(Manifest.permission.READ_CALENDAR)
                    && PermissionManager.isGranted(Manifest.permission.WRITE_CALENDAR)
                    && DataStoreManager.getSignCalendarRemind()) {
                    BusinessManager.signReminder { result ->
                        if (result) {
                            DataStoreManager.setSignCalendarRemind(true)
                        }
                    }
                }
            }
        }
    }

    private fun initData() {
        // When a holderUrl is present, it is opened only if the update check result is false. A
        // true result leaves holderUrl set.
        viewModel.getAppUpdate { result ->
            holderUrl?.let {
                if (!result) {
                    it.navigation()
                    holderUrl = null
                }
            }
        }
        // Nothing else fetches the bottom tabs, so the first start requests them; later starts use
        // the stored list.
        if (mainTabList.isNullOrEmpty() && XThemeDataStoreManager.mainTabList.isEmpty()) {
            XThemePreLoadManager.requestTabList { _, list ->
                @Suppress("UNCHECKED_CAST")
                (list as? List<XThemeTabBean>)?.let { mainTabList = it }
                // initTab changes views, so it is posted to the UI thread rather than run on the
                // callback's thread.
                runOnUiThread { initTab() }
            }
        } else initTab()
    }

    /**
     * Kept in the same order as the tab bean list, so a pager position, a bottom-bar position and
     * an index here all refer to the same tab.
     */
    private val fragmentTabList: MutableList<Fragment> = ArrayList()

    override fun getCurrentFragment(): XThemeBaseFragment<*, *>? {
            try {
                val tabIndex = binding.viewPager.currentItem
                debugLog("getCurrentFragment position = $tabIndex, fragmentTabList.size = ${fragmentTabList.size}", TAG)
                // Returns null when the pager index has no fragment or the fragment is not an
                // XThemeBaseFragment. It also returns null when reading the binding throws.
                if (tabIndex >= 0 && tabIndex < fragmentTabList.size) {
                    val fragment = fragmentTabList[tabIndex]
                    if (fragment is XThemeBaseFragment<*, *>) {
                        return fragment
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
            return null
    }

    private fun initTab() {
        // The in-memory list from the companion takes precedence. The stored list is used only
        // when mainTabList is null.
        val tabBeanList = mainTabList ?: XThemeDataStoreManager.mainTabList
        tabBeanList.forEach {
            debugLog("  首页tab数据 = ${it.tabName}", "@@@@@@@")
        }
        // An empty list leaves the pager without an adapter and the bottom bar without tabs.
        if (tabBeanList.isNotEmpty()) {
            val fragmentList = arrayListOf<Fragment>()
            for (index in tabBeanList.indices) {
                val tabFragment = getFragment(tabBeanList[index])
                fragmentList.add(tabFragment)
            }

            val tab = this@MainActivity.intent?.getStringExtra("tabName")
            // The intent's tab replaces the current tabName only if checkLoginTab allows it.
            // Otherwise the default "video" (or the earlier value) stays selected.
            if (tab != null && checkLoginTab(tab)) {
                tabName = tab
            }
            binding.bottomView.initTabList(tabBeanList, tabName)
            fragmentTabList.clear()
            fragmentTabList.addAll(fragmentList)
            binding.viewPager.adapter = XThemeFragmentAdapter(this@MainActivity, fragmentTabList)
            // The page limit equals the tab count, so every tab fragment stays alive. With swiping
            // disabled, only the bottom bar can change pages.
            binding.viewPager.offscreenPageLimit = fragmentTabList.size
            binding.viewPager.isUserInputEnabled = false
            binding.bottomView.tabSelectCallback = { it, position, isReselect ->
                if (checkLoginTab(it.tabName)) {
                    binding.viewPager.setCurrentItem(position, false)
                    tabName = it.tabName
                } else {
                    // For a refused tab, the bar is moved back to the last allowed tabName so that
                    // the bar and the pager stay on the same tab.
                    binding.bottomView.selectTab(tabName)
                }
            }
            switchTab()
            // Runs after switchTab so that the second-tab event names the tab that is now
            // selected.
            goToSecondTab(this@MainActivity.intent?.getStringExtra("secondTabPosition"))
        }
    }

    /**
     * 是否微信登录
     * @param tabName String?
     * @return Boolean
     */
    private fun checkLoginTab(tabName: String?): Boolean {
        // A user with isBindWechat set may open any tab. Otherwise "task" and "withdraw" are
        // refused and the login route is opened, while every other name, null included, is
        // allowed. Every refused call opens the login screen, so call this only when a tab switch
        // is really intended.
        if (UserManager.isBindWechat) {
            return true
        }
        if (tabName == "task" || tabName == "withdraw") {
            "/app/LoginWechatActivity".navigation()
            return false
        }
        return true
    }

    /**
     * Name of the selected tab. It drives bar selection, the vFont rule and the second-tab event
     * code, and it defaults to "video".
     */
    var tabName: String? = "video"
    private fun getFragment(tabBean: XThemeTabBean): Fragment {
        val fragment: Fragment
        // Unmatched names get a TestTabFragment that carries the name. A "task" or "web" bean with
        // a null linkUrl gets an empty string instead, for example TaskFragment("").
        when (tabBean.tabName) {
            "home" -> {
                fragment = HomeTabFragment()
            }
            "mine" -> {
                fragment = MineFragment()
            }
            "task" -> {
                fragment = TaskFragment(tabBean.linkUrl ?: "")
            }
            "web" -> {
                fragment = createWebFragment(tabBean.linkUrl ?: "")
            }
            else -> {
                fragment = TestTabFragment(tabBean.tabName)
            }
        }
        return fragment
    }

    private fun createWebFragment(linkUrl: String): Fragment {
        val webFragment = XThemeWebFragment()
        // Every callback method is empty, so the web fragment's title, back and close events have
        // no effect here.
        webFragment.setWebCallback(object : WebCallback{
            override fun onReceivedTitle(title: String?) {
            }

            override fun initView(webView: WebView) {
            }

            override fun interceptBack(canBack: Boolean) {
            }

            override fun onCloseWeb(webView: WebView) {
            }

        })
        val linkUri = Uri.parse(linkUrl)
        var webUrl = linkUri.getQueryParameter("webUrl")
        if (!webUrl.isNullOrBlank()) {
            try {
                webUrl = URLDecoder.decode(webUrl)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        var initJsonParams = linkUri.getQueryParameter("initJsonParams")
        if (!initJsonParams.isNullOrBlank()) {
            try {
                initJsonParams = URLDecoder.decode(initJsonParams)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val bundle = Bundle()
        bundle.putString("initJsonParams",initJsonParams)
        // When there is no webUrl parameter, the "url" argument is null.
        bundle.putString("url",webUrl?.addWebCommonParameter())
        webFragment.arguments = bundle
        return webFragment
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Stores the new intent's "extend_param" under TAG before the tab is handled.
        XThemeDataStoreManager.writeExtendParam(TAG,intent?.getStringExtra("extend_param"))
        val tab = intent?.getStringExtra("tabName")
        // A tab switch here also selects the bar, re-runs switchTab and posts the second-tab
        // event. A refused tab leaves the selection unchanged.
        if (tab != null && checkLoginTab(tab)) {
            tabName = tab
            binding.bottomView.selectTab(tabName)
            switchTab()
            goToSecondTab(intent?.getStringExtra("secondTabPosition"))
        }
        // This local variable hides the holderUrl field. The new link is opened immediately and
        // the field is not changed.
        val holderUrl = intent?.getStringExtra("url")
        holderUrl?.navigation()
    }

    /**
     * Allows at most one insert ad per resume. The observer clears it and onResume sets it again.
     */
    var showInsertAd = true
    override fun initViewObservable() {
        super.initViewObservable()
        LiveEventBus.get("show_insert_ad",String::class.java).observe(this){
            if (!it.isNullOrBlank() && showInsertAd) {
                // The flag is cleared before the ad is shown, so a second event during the same
                // resume is ignored.
                showInsertAd = false
                AdManager.showInsertAd(this, "退出短剧详情--插屏广告")
            }
        }
        LiveEventBus.get<String>("mainTabChange").observe(this) {
            if (checkLoginTab(it)) {
                binding.bottomView.selectTab(it)
                tabName = it
            }
        }
        LiveEventBus.get<String>("isShowMainTab").observe(this) {
            debugLog("SHOW_MAIN_TAB it= $it", "isShowMainTab")
            // "0" hides the bar and vFont, and "1" shows the bar and hides vFont. "2" shows the
            // bar and shows vFont only on the "task" or "web" tab, leaving vFont as it was on
            // other tabs. Any other value is ignored.
            when (it) {
                "0" -> {
                    binding.bottomViewParent.visibility = View.GONE
                    binding.vFont.visibility = View.GONE
                }
                "1" -> {
                    binding.bottomViewParent.visibility = View.VISIBLE
                    binding.vFont.visibility = View.GONE
                }
                "2" -> {
                    binding.bottomViewParent.visibility = View.VISIBLE
                    if (tabName == "task" || tabName == "web") {
                        binding.vFont.visibility = View.VISIBLE
                    }
                }
            }
        }
        // The observer is sticky, so a deletion posted before this activity existed is still
        // delivered. The shared showed flag stops a second dialog from being shown while one is
        // already up.
        LiveEventBusKey.USER_ACCOUNT_DELETED.getBoolean().observeSticky(this) { isDeleted ->
            GlobalScope.launchMainCatch {
                delay(500L)
                if (isDeleted && !DeleteConfirmDialog.showed) {
                    DeleteConfirmDialog.showed = true
                    DeleteConfirmDialog.newInstance(
                        "设备已注销",
                        "",
                        "",
                        "退出APP"
                    ).putString("mode", "2")
                        .setBtnCallBack {
                            ActivityManager.finishAllActivity()
                            GlobalScope.launch {
                                delay(500)
                                ActivityManager.exitApp()
                            }
                            DeleteConfirmDialog.showed = false
                            // Posting false replaces the sticky true, so later sticky observers do
                            // not show the dialog again.
                            LiveEventBusKey.USER_ACCOUNT_DELETED.getBoolean().post(false)
                            true
                        }.show(this@MainActivity)
                }
            }
        }
        // The dialog is considered when the shown count for this id is below totalPopupNums, when
        // totalPopupNums is 0, or when upgradeMode is 2. For example, with totalPopupNums 3 and a
        // count of 3, nothing is shown unless upgradeMode is 2. A null totalPopupNums gives 0 < 0,
        // which is false, so mode 2 is then the only way in. This observer reads the lifetime map
        // and the last show time but writes only the per-day count.
        viewModel.appUpdateData.observe(this) { appUpdateBean ->
            val times = DataStoreManager.updateDialogShowMap[appUpdateBean.id]
            val status = (times ?: 0) < (appUpdateBean.totalPopupNums ?: 0)
            if (appUpdateBean.totalPopupNums == 0 || status || appUpdateBean.upgradeMode == 2) {
                // A popupFrequency of 0 or upgradeMode 2 skips the per-day limit.
                if (appUpdateBean.popupFrequency == 0 || appUpdateBean.upgradeMode == 2) {
                    addPriorityDialog(AppUpdateUtil.getUpdateDialog(appUpdateBean), DialogLevel.UPDATE_APP, showStart = true)
                } else {
                    // The per-day count only applies while the last show time is today. Otherwise
                    // the count restarts with this show and the dialog is shown.
                    if (TimeUtil.isToday(DataStoreManager.updateDialogLastShowTime)) {
                        // 每日条件：今天弹窗未达到粒度
                        if (DataStoreManager.updateDialogDayShowNum < (appUpdateBean.popupFrequency ?: 0)) {
                            DataStoreManager.updateDialogDayShowNum = DataStoreManager.updateDialogDayShowNum + 1
                            addPriorityDialog(AppUpdateUtil.getUpdateDialog(appUpdateBean), DialogLevel.UPDATE_APP, showStart = true)
                        }
                    } else {
                        // 清空之前日期的弹窗次数
                        DataStoreManager.updateDialogDayShowNum = 1
                        addPriorityDialog(AppUpdateUtil.getUpdateDialog(appUpdateBean), DialogLevel.UPDATE_APP, showStart = true)
                    }
                }
            }
        }
    }

    private fun goToSecondTab(secondTabPosition: String? = null) {
        // Posts "tab@position", for example "home@1". Nothing is posted when secondTabPosition is
        // null or empty or when tabName.isNull() holds.
        if (!tabName.isNull() && !secondTabPosition.isNullOrEmpty()) {
            val tabCode = "${tabName}@${secondTabPosition}"
            LiveEventBus.get("secondTabChange", String::class.java).post(tabCode)
        }
    }

    private fun switchTab() {
        try {
            if (checkLoginTab(tabName)) {
                // For "web" and "task", the bar's visibility is left as it is, and the
                // isShowMainTab events decide it instead.
                if (tabName != "web" && tabName != "task") {
                    binding.bottomView.visibility = View.VISIBLE
                }
                if (!tabName.isNull()) {
                    binding.bottomView.selectTab(tabName)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        showInsertAd = true
        XthemeFetchLogUtils.checkIfMatchUser()
        // Brings the bar back in line with the pager. For example, if the pager is on 2 and the
        // bar on 0, the bar selects tab 2.
        if (binding.viewPager.currentItem != binding.bottomView.currentPosition) {
            binding.bottomView.selectTab(binding.viewPager.currentItem)
        }
        lifecycleScope.launchWhenResumed {
            delay(100)
            // Polls every 100 ms until the root is laid out. If the height is still 0 after 5
            // seconds, viewHeight is never set.
            withTimeoutOrNull(5000) {
                while (binding.root.height == 0) {
                    delay(100)
                }
                viewHeight = binding.root.height
            }
        }
    }

    override fun onBackPressed() {
        // super is never called, so the back key always opens the quit dialog. On confirm, all
        // activities finish and the app exits 500 ms later from GlobalScope, which is not stopped
        // when the activities finish.
        QuiteAppDialog.newInstance().apply {
            setBtnCallBack {
                ActivityManager.finishAllActivity()
                GlobalScope.launch {
                    delay(500)
                    ActivityManager.exitApp()
                }
            }
        }.show()
    }

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun getPageName(): String = "主页面"
    override fun showTitleBar(): Boolean = false
    override fun fitsSystemWindows(): Boolean = false

    companion object {
        /**
         * Copies the stored tab list into the shared static field. Once it is filled, initData
         * skips the network request and initTab uses this list.
         */
        fun init() {
            mainTabList = XThemeDataStoreManager.mainTabList
        }
        var mainTabList: List<XThemeTabBean>? = null
    }
}
