/*
 * Gates entry into the app from the launch screen by running the privacy consent step, then ad and
 * business initialization side by side. Once consent is stored, doBusiness starts initAd and
 * MyApplication.initBusiness together. Each path sets its own flag, adReady or businessReady, and
 * then calls goMain, so navigation happens only when the later of the two finishes. goMain picks
 * the next page from stored switches. doRouterCallBackEvent then closes this screen, opens any
 * pending routerUrl and schedules an ad preload. Separately, a sticky account-deleted event shows
 * a dialog that exits the app.
 */
package com.net.common.ui.splash

import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.zalrotia.xadv3.ISplashAdLoadListener
import com.zalrotia.xadv3.ITrackListener
import com.zalrotia.xadv3.XAdManager
import com.zalrotia.xadv3.XSplashAd
import com.zalrotia.xadv3.manage.XAdDataStoreManager
import com.net.common.MyApplication
import com.net.common.R
import com.net.common.base.MBBaseActivity
import com.net.common.databinding.ActivitySplashBinding
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.getBoolean
import com.net.common.ext.navigation
import com.net.common.manager.AppManager
import com.net.common.manager.DataStoreManager
import com.net.common.manager.RouterManager
import com.net.common.manager.ShortCutManager
import com.net.common.manager.UserManager
import com.net.common.ui.dialog.DeleteConfirmDialog
import com.net.common.ui.dialog.PrivacyPolicyDialog
import com.net.common.util.TrackUtil
import com.cyvozo.ext.launchDefaultCatch
import com.cyvozo.ext.launchMainCatch
import com.xy.common.ext.debugLog
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.statusBar.StatusBarUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Description: 启动页
 */
class SplashActivity : MBBaseActivity<ActivitySplashBinding, SplashViewModel>() {

    var num = 0
    /**
     * Set by the ad path when the splash ad closes, fails to show, or is skipped; goMain needs it
     * together with businessReady.
     */
    var adReady = false
    /**
     * Set only when initBusiness reports the exact message "business".
     */
    var businessReady = false
    /**
     * While true, goMain returns at once, so this screen stays open even if both flags are set.
     */
    var goToDevTool: Boolean = false

    /**
     * Starts from the launch intent's "url" extra and may be replaced by an "x@url" message from
     * initBusiness; it is opened only after navigation succeeds.
     */
    var routerUrl: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun interceptFinish(): Boolean {
        return false
    }

    override fun getPageName(): String {
        return "开屏页"
    }

    override fun initView() {
        super.initView()
        Log.d("monitor", "@2 SplashActivity")

        StatusBarUtil.setStatusBarDarkTheme(this, false)
        routerUrl = intent?.getStringExtra("url")
        // Users who agreed earlier get doBusiness(true), which allows a splash ad; the launch on
        // which the dialog is accepted passes false, so no splash ad appears then.
        if (DataStoreManager.isAgreeFirstRule) {
            DataStoreManager.firstStart = false
            doBusiness(true)
        } else {
            showPrivacyPolicyDialog()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        //注销账号后强制退出应用
        getBoolean(LiveEventBusKey.USER_ACCOUNT_DELETED).observeSticky(this) {
            GlobalScope.launchMainCatch {
                delay(500L)
                binding.splashContainer.visibility = View.GONE
                // The shared showed flag stops a second dialog while one is open; the button
                // callback clears it.
                if (it && !DeleteConfirmDialog.showed) {
                    DeleteConfirmDialog.showed = true
                    DeleteConfirmDialog.newInstance(
                        "设备已注销",
                        "",
                        "",
                        "退出APP"
                    ).putString("mode", "2")
                        .setBtnCallBack {
                            ActivityManager.finishAllActivity()
                            // GlobalScope is used because all activities, including this one, are
                            // finished first; the app exits 500 ms later.
                            GlobalScope.launch {
                                delay(500)
                                ActivityManager.exitApp()
                            }
                            DeleteConfirmDialog.showed = false
                            // Posting false resets the sticky value, so later subscribers do not
                            // see the deletion again.
                            getBoolean(LiveEventBusKey.USER_ACCOUNT_DELETED)
                                .post(false)
                            true
                        }.show(this@SplashActivity)
                }
            }
        }
    }

    private fun showPrivacyPolicyDialog() {
        PrivacyPolicyDialog.newInstance().apply {
            clickBtnListener = object : PrivacyPolicyDialog.ClickBtnListener {
                override fun onClickConfirmListener() {
                    // Consent is saved before doBusiness, so the next launch skips the dialog and
                    // takes the initView branch.
                    DataStoreManager.isAgreeFirstRule = true
                    doBusiness(false)
                }

                override fun onClickRefuseListener() {
                    // Refusing closes the screen without starting either initialization.
                    finish()
                }
            }
        }.show(this)
    }

    private fun doBusiness(showAd: Boolean) {
        showBuildTime()
        Log.d("monitor", "@3 initAd")
        //去广告在这里进行

        initAd(showAd)

        Log.d("monitor", "@4 initBusiness")
        //先去业务在这里进行
        MyApplication.instance.initBusiness {
            // Runs on the main thread, so businessReady and routerUrl are set on the same thread
            // that starts navigation from goMain.
            runOnUiThread {
                if ("business" == it) {
                    businessReady = true
                    Log.d("monitor", "@7 initBusiness")
                    goMain()
                } else if (it?.contains("@") == true) {
                    try {
                        val list = it.split("@")
                        if (list.size == 2) {
                            routerUrl = list[1]
                        }
                    } catch (e: Exception) {
                        e.message
                    }
                }
            }
        }
    }

    private fun initAd(showAd: Boolean) {
        MyApplication.instance.initAd() {

            Log.d("monitor", "@5 initAd finish")

            // The ad runs only when showAd is true and WeChat is bound; otherwise the ad gate
            // opens at once in the else branch.
            if (showAd && UserManager.isBindWechat()) {
                XSplashAd(
                    this,
                    false,
                    binding.splashContainer
                ).loadAd(
                    object : ISplashAdLoadListener {
                        override fun onShow(
                            show: Boolean,
                            mediationConfigAdId: String?, ecpmInfo: MediationAdEcpmInfo?
                        ) {
                            Log.d("monitor", "@6 Ad show")
                            // When show is true, adReady stays false until onAdClosed. When it is
                            // false, the ad could not be shown and startup continues.
                            if (show) {
                                DataStoreManager.showSplashAdCount += 1
                                debugLog("开屏广告", "adSegment")
                                // The segment info is refreshed from AppManager before the
                                // impression is tracked.
                                XAdManager.userInfoForSegment =
                                    AppManager.getMediationConfigUserInfoForSegment()
                                TrackUtil.adShow(
                                    null,
                                    mediationConfigAdId,
                                    "第一次开屏--开屏广告",
                                    "开屏广告",
                                    null,
                                    XAdDataStoreManager.adShowTime.splashAd,
                                    null,
                                    ecpmInfo
                                )
                            } else {
                                adReady = true
                                goMain()
                            }
                        }

                        // Closing the ad releases the ad gate, so goMain can navigate if business
                        // is also ready.
                        override fun onAdClosed() {
                            adReady = true
                            goMain()
                        }

                        override fun onAdClick(
                            mediationConfigAdId: String?,
                            codeBits: String?,
                            ecpmInfo: MediationAdEcpmInfo?
                        ) {
                            TrackUtil.adClick(
                                null,
                                mediationConfigAdId,
                                "第一次开屏--开屏广告",
                                "开屏广告",
                                null,
                                XAdDataStoreManager.adShowTime.splashAd,
                                null,
                                ecpmInfo
                            )
                        }

                    }, object : ITrackListener {
                        override fun adReturn(
                            mediationConfigAdId: String?,
                            adCode: String?,
                            platformName: String?
                        ) {
                            TrackUtil.adReturn(
                                mediationConfigAdId,
                                "开屏广告",
                            )
                        }

                        override fun adRequest(mediationConfigAdId: String) {
                            TrackUtil.adRequest(
                                mediationConfigAdId,
                                "开屏广告",
                            )
                        }
                    }
                )
            } else {
                adReady = true
                goMain()
            }
        }
    }

    /**
     * 进入系统主页
     */
    internal fun goMain() {
        if (goToDevTool) {
            return
        }
        Log.d(
            "monitor",
            "@8 goMain : adReady =$adReady, businessReady =$businessReady"
        )
        // Whichever flag is set last triggers navigation. For example, if the ad closes first,
        // adReady is true and businessReady is false, so goMain only logs; when business then
        // reports, both are true and navigation starts.
        if (adReady && businessReady) {
            Log.d("monitor", "@9 goMain 开始进入首页 routerUrl = $routerUrl")
            // If startGameSwitch is off, dynamic shortcuts are removed and the app goes to the
            // guide or the main page. If it is on, a shortcut is created and the app goes to the
            // WeChat login page.
            if (!DataStoreManager.startGameSwitch) {
                //开关关闭时删除全部动态快捷方式
                ShortCutManager.removeAllDynamicShortcuts()
                // needShowSplashGuide chooses between the guide page and the main page.
                if (DataStoreManager.needShowSplashGuide) {
                    "/app/SplashGuideActivity".navigation { success, msg ->
                        Log.d("monitor", "@10 已进入首页")
                        doRouterCallBackEvent(success)
                    }
                } else {
                    "/app/MainPetTuActivity".navigation { success, msg ->
                        Log.d("monitor", "@10 已进入首页")
                        doRouterCallBackEvent(success)
                    }
                }
            } else {

                ShortCutManager.createShortcut()

                "/app/LoginWechatActivity".navigation { success, msg ->
                    Log.d("monitor", "@10 已进入首页")
                    doRouterCallBackEvent(success)
                }
            }
        }
    }

    private fun doRouterCallBackEvent(success: Boolean) {
        //延迟预加载广告，需开启首次预加载开关
        val preloadAd = {
            GlobalScope.launchDefaultCatch {
                delay(500L)
                // The preload happens only when this switch equals 1. It uses whichever activity
                // is in front after 500 ms, normally the new page because this screen has already
                // finished.
                if (DataStoreManager.functionSwitchBean.enable_first_pre_load_ad_switch == 1) {
                    (ActivityManager.currentActivity as? AppCompatActivity)?.let {
                        XAdManager.preLoadAd(it, UserManager.userID)
                    }
                }
            }
        }
        // On failure the splash screen stays open and the pending URL is not opened. Blank URLs
        // are skipped.
        if (success) {
            finish()
            // A deep link handed over by RouterActivity (or the business init) opens on top of the
            // page just shown.
            routerUrl?.takeIf { it.isNotBlank() }?.let { RouterManager.routerPare(it) }
        }
        // The preload is scheduled whether or not the navigation succeeded.
        preloadAd()
    }

    private fun showBuildTime() {
    }
}
