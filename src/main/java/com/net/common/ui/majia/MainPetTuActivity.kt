/*
 * Main screen with two tabs, a home tab and a "mine" tab, in a ViewPager2. On create it requests
 * user info and the article list. It then either shows a network-error view or builds the tabs and
 * asks the view model for app-update data. That data passes through per-version and per-day show
 * limits before an update dialog is queued. The tab buttons and the page-change callback keep both
 * tab icons in step with the current page, and the page code reported for analytics comes from the
 * fragment on the current page.
 */
package com.net.common.ui.majia

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.net.common.R
import com.net.common.base.MBBaseActivity
import com.net.common.constant.DialogLevel
import com.net.common.databinding.ActivityMainPetbetuBinding
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.getInt
import com.net.common.manager.DataStoreManager
import com.net.common.manager.NotificationManager
import com.net.common.manager.UserManager
import com.net.common.ui.dialog.QuiteAppDialog
import com.net.common.ui.main.MainViewModel
import com.net.common.ui.mine.MineFragment
import com.net.common.util.AppUpdateUtil
import com.net.common.util.TimeUtil
import com.cyvozo.base.XThemeBaseFragment
import com.cyvozo.base.XThemeFragmentAdapter
import com.cyvozo.log.XthemeFetchLogUtils
import com.cyvozo.manager.XThemePreloadWeb
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.networkAvailable
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.statusBar.StatusBarUtil
import com.xy.xframework.utils.SoftHideKeyBoardUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class MainPetTuActivity : MBBaseActivity<ActivityMainPetbetuBinding, MainViewModel>() {

    override fun getPageName() = "主页面"
    override fun showTitleBar() = false
    override var baseSwitchForceUpdateConfig = true
    override fun showGayTheme() = false

    override fun fitsSystemWindows() = false
    override fun getLayoutId() = R.layout.activity_main_petbetu

    /**
     * 需要拦截关闭页面事件
     **/
    override fun interceptFinish() = false
    /**
     * Index order is tab order (0 home, 1 mine), which the adapter, getCurrentFragment and the
     * icon logic all rely on; it stays empty until initTab runs, so while offline every lookup
     * returns null.
     */
    private val fragmentTabList: MutableList<Fragment> = ArrayList()

    /**
     * Falls back to TAG when there is no current fragment or it reports a null page code.
     */
    override fun getPageCode(): String {
        val fragment = getCurrentFragment()
        val pageCode = fragment?.getPageCode()
        debugLog("pageCode = $pageCode", TAG)
        return pageCode ?: TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置状态栏暗色主题
        StatusBarUtil.setStatusBarDarkTheme(this,true)
        UserManager.requestUserInfo()
        viewModel.getArticleList()
    }

    override fun initView() {
        super.initView()
        SoftHideKeyBoardUtil.assistActivity(this, 50.dpToPx())
        if (networkAvailable()) {
            binding.viewNetError.layoutRoot.visibility = View.GONE
            binding.layoutRoot.visibility = View.VISIBLE
            initData()
        } else {
            binding.layoutRoot.visibility = View.GONE
            binding.viewNetError.layoutRoot.visibility = View.VISIBLE
        }
        // Retry only acts when the network is back; otherwise the error view just stays visible.
        binding.viewNetError.mEmptyView.setLeftClickListener {
            if (networkAvailable()) {
                binding.viewNetError.layoutRoot.visibility = View.GONE
                binding.layoutRoot.visibility = View.VISIBLE
                initData()
            }
        }
        // 通知通知栏开启保活
        NotificationManager.notifyBackgroundRunning()

        // Each event on this key builds a fresh XThemePreloadWeb and preloads a web view; the
        // posted int value is ignored.
        getInt(LiveEventBusKey.PRELOAD_WEB_VIEW).observe(this) {
            val mXThemePreloadWeb = XThemePreloadWeb()
            mXThemePreloadWeb.preLoadWebView(this)
        }
    }

    private fun initData() {
        initTab()
        viewModel.getAppUpdate()
    }

    override fun getCurrentFragment(): XThemeBaseFragment<*, *>? {
        try {
            val position = binding.viewPager.currentItem
            debugLog("getCurrentFragment position = $position, fragmentTabList.size = ${fragmentTabList.size}", TAG)

            // Guards the empty list before initTab and any currentItem beyond the list, returning
            // null instead of throwing.
            if (position in 0 until fragmentTabList.size) {
                val fragment = fragmentTabList[position]
                return if (fragment is XThemeBaseFragment<*, *>) {
                    fragment
                } else {
                    null
                }
            } else {
                return null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    private fun initTab() {
        // Clearing first means a second initData call from the retry button rebuilds exactly two
        // tabs instead of appending duplicates.
        fragmentTabList.clear()
        fragmentTabList.add(0, HomeTabFragment())
        fragmentTabList.add(1, MineFragment())
        binding.viewPager.adapter = XThemeFragmentAdapter(this, fragmentTabList)
        // A limit equal to the list size (2) keeps both pages alive, so switching tabs does not
        // recreate either fragment.
        binding.viewPager.offscreenPageLimit = fragmentTabList.size
        binding.viewPager.isUserInputEnabled = true
    }

    override fun initListener() {
        super.initListener()
        binding.clTabRight.setOnClickListener { // 我的
            // Jumps without animation; the icons are set here and set again by onPageSelected
            // below.
            binding.viewPager.setCurrentItem(1, false)
            binding.imgRight.setImageResource(R.drawable.icon_main_tab_mine_sl)
            binding.imgLeft.setImageResource(R.drawable.icon_main_tab_un)
        }

        binding.clTabLeft.setOnClickListener { // 首页
            binding.viewPager.setCurrentItem(0, false)
            binding.imgRight.setImageResource(R.drawable.icon_main_tab_mine_un)
            binding.imgLeft.setImageResource(R.drawable.icon_main_tab_sl)
        }

        // Needed because swiping is enabled, so pages can change without a tab click; position 0
        // is home and any other position counts as "mine".
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // 首页
                if (position == 0) {
                    binding.imgRight.setImageResource(R.drawable.icon_main_tab_mine_un)
                    binding.imgLeft.setImageResource(R.drawable.icon_main_tab_sl)
                } else { // 我的
                    binding.imgRight.setImageResource(R.drawable.icon_main_tab_mine_sl)
                    binding.imgLeft.setImageResource(R.drawable.icon_main_tab_un)

                }
            }
        })
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.appUpdateData.observe(this, {
            // showNum is read from a map keyed by update id, defaulting to 0. A null
            // totalPopupNums makes maxShowNum 0, so underShowLimit is false and only upgradeMode 2
            // lets it through. Example: totalPopupNums 3 with showNum 3 is skipped unless
            // upgradeMode is 2.
            val showNum = DataStoreManager.updateDialogShowMap[it.id] ?: 0
            val maxShowNum = it.totalPopupNums ?: 0
            val underShowLimit = showNum <  maxShowNum
            // 强制更新时不受弹出次数限制
            if (it.totalPopupNums == 0 || underShowLimit || it.upgradeMode == 2) {
                // A forced update (mode 2) or popupFrequency 0 shows the dialog with no daily cap.
                // Otherwise, with popupFrequency 2 and a last show today, a daily count of 1
                // becomes 2 and the dialog shows; the next time, 2 < 2 fails and nothing shows.
                if (it.upgradeMode == 2 || it.popupFrequency == 0) {
                    addPriorityDialog(AppUpdateUtil.getUpdateDialog(it), DialogLevel.UPDATE_APP, true)
                } else if (TimeUtil.isToday(DataStoreManager.updateDialogLastShowTime)) {
                    if (DataStoreManager.updateDialogDayShowNum < (it.popupFrequency ?: 0)) {
                        DataStoreManager.updateDialogDayShowNum++
                        addPriorityDialog(AppUpdateUtil.getUpdateDialog(it), DialogLevel.UPDATE_APP, true)
                    }
                } else {
                    // A new day restarts the daily count with this showing, without checking the frequency.
                    DataStoreManager.updateDialogDayShowNum = 1
                    addPriorityDialog(AppUpdateUtil.getUpdateDialog(it), DialogLevel.UPDATE_APP, true)
                }
            }
        })

    }

    override fun onResume() {
        super.onResume()
        XthemeFetchLogUtils.checkIfMatchUser()
        // launchWhenResumed suspends the block while the activity is not resumed; the first 100 ms
        // delay gives layout a chance to run before the height is read.
        lifecycleScope.launchWhenResumed {
            delay(100)
            withTimeoutOrNull(5000) {
                // A height of 0 means the root has not been laid out yet. Poll every 100 ms; after
                // 5 s the block gives up and viewHeight is never set.
                while (binding.root.height == 0) {
                    delay(100)
                }
                viewHeight = binding.root.height
            }
        }
    }


    /**
     * super is not called, so back never finishes this screen directly; it always opens the quit
     * dialog instead.
     */
    override fun onBackPressed() {
        val dialog: QuiteAppDialog = QuiteAppDialog.newInstance()
        // 设置按钮回调
        dialog.setBtnCallBack {
            ActivityManager.finishAllActivity()
            // GlobalScope keeps this coroutine running after finishAllActivity destroys the
            // activity and its lifecycleScope, so exitApp still runs 500 ms later.
            GlobalScope.launch {
                delay(500)
                ActivityManager.exitApp()
            }
        }
        dialog.show()

    }

}
