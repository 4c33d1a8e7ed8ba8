/*
 * Sets up the app process: base framework config, third-party SDKs, theme, ads, push, pay and
 * toasts, plus startup bookkeeping. The framework base class calls initBaseConfig and preInit;
 * initBusiness and listenerSecondSplash are public and run on demand. Network errors and server
 * extend data are routed to NetServiceManager, DataStoreManager and DynamicDataListUtils. After
 * user agreement, initBusiness chains install tracking into the startup request, then startJump,
 * and reports progress through its callback as "business" or "trackInstall@<linkUrl>". appState
 * and inBackgroundTime are shared between the foreground and background branches of the
 * second-splash observer.
 */
package com.net.common

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.widget.FrameLayout
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.hjq.toast.ToastUtils
import com.zalrotia.pay.PayManager
import com.zalrotia.xadv3.XAdManager
import com.zalrotia.xadv3.bean.AdConfig
import com.zalrotia.xadv3.manage.XAdDataStoreManager
import com.net.common.ad.AdFlowViewManager
import com.net.common.ad.SecondSplashAdActivity
import com.net.common.bean.ExtendDataBean
import com.net.common.bean.StartUpBean
import com.net.common.ext.addWebCommonParameter
import com.net.common.ext.navigation
import com.net.common.ext.pageRouter
import com.net.common.manager.AppManager
import com.net.common.manager.DataStoreManager
import com.net.common.manager.NetServiceManager
import com.net.common.manager.PrepareLoadManager
import com.net.common.manager.PushManager
import com.net.common.manager.UserManager
import com.net.common.manager.WebEventManager
import com.net.common.network.HeadInterceptor
import com.net.common.network.RetryInterceptor
import com.net.common.ui.login.LoginViewModel
import com.net.common.ui.login.LoginWechatActivity
import com.net.common.ui.main.MainActivity
import com.net.common.ui.splash.SplashActivity
import com.net.common.util.DynamicDataListUtils
import com.net.common.util.TimeUtil
import com.net.common.util.WechatUtil
import com.net.common.view.CustomToastView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.cyvozo.base.XThemeApplication
import com.cyvozo.component.view.MRefreshHeaderView
import com.cyvozo.ext.glidePreload
import com.cyvozo.ext.launchIOCatch
import com.cyvozo.manager.XThemeAgreementManager
import com.cyvozo.manager.XThemeManger
import com.cyvozo.manager.XThemePreLoadManager
import com.cyvozo.manager.XThemeProxy
import com.cyvozo.store.XThemeDataStoreManager
import com.xy.analytics.sdk.AnalysisManager
import com.xy.common.base.IErrorHandle
import com.xy.common.base.IExceptionHandle
import com.xy.common.base.IExtendDataHandle
import com.xy.common.base.XBaseConfig
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString
import com.xy.common.utils.ProcessUtil
import com.xy.track.TrackManager
import com.xy.trackInstall.ABTestManager
import com.xy.xframework.base.XBaseApplication
import com.xy.xframework.bean.WebEvent
import com.xy.xframework.extensions.isToday
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.lifecycle.ActivityStateType
import com.xy.xframework.lifecycle.DefaultActivityLifecycleCallbacks
import com.xy.xframework.titlebar.GlobalTitleBarProvider
import kotlinx.coroutines.GlobalScope
import okhttp3.Interceptor

class MyApplication : XThemeApplication() {
    companion object {
        lateinit var instance: MyApplication

        /**
         * The lateinit property already gives Java callers a getInstance() getter, so this
         * function is exposed to Java as requireInstance() to avoid a JVM signature clash.
         */
        @JvmName("requireInstance")
        fun getInstance() = instance
    }

    override fun onCreate() {
        // Every other process returns before super.onCreate, so no SDK is set up there and
        // instance stays unassigned; reading it in those processes throws
        // UninitializedPropertyAccessException.
        if (ProcessUtil.getCurrentProcessName() != packageName) return
        super.onCreate()
        Log.d("monitor", "@1 MyApplication")
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            MRefreshHeaderView(context, 1)
        }
        // Assigned only after super.onCreate returns, so code reached during that call cannot read
        // instance yet without throwing.
        instance = this
    }

    override fun initBaseConfig(config: XBaseConfig) {
        config.apply {
            dev = false
            watchMonitor = false
            watchLog = false
            // The network proxy is the only switch here that follows a runtime value; the other
            // monitor and log flags are fixed off.
            enableProxy = NetServiceManager.isReleaseDebug
            watchRequestLog = false
            watchAnalysisLog = false
            autoTrackCrashEvent = false
            appChannel = AppManager.getChannel()
            trackChannel = XThemeDataStoreManager.getTrackChannel()
            trackUploadAddress = AppManager.getTrackUploadAddress()
            appKey = AppManager.getAppKey()
            abExp = ABTestManager.getExpId()
            abIsol = ABTestManager.getIsolId()
            // Both handlers only delegate, so NetServiceManager decides the toasts, error-code
            // handling and its Boolean result.
            exceptionHandle = object : IExceptionHandle {
                override fun handleException(throwable: Throwable, showToast: Boolean) {
                    NetServiceManager.handleException(throwable, showToast)
                }
            }
            errorHandle = object : IErrorHandle {
                override fun handleErrorCode(code: Int?, message: String?, trackData: String?): Boolean {
                    return NetServiceManager.handleErrorCode(code, message, trackData)
                }
            }
            extendDataHandle = object : IExtendDataHandle {
                override fun handleExtendData(extendData: JSONObject?) {
                    debugLog("extendData=$extendData", "@extendData")
                    // A null payload is only logged; nothing is launched.
                    extendData ?: return
                    // The work runs off the main thread. Ad data and popup data sit in separate
                    // try blocks, so a failure while storing ad parameters still lets the popup
                    // branch run.
                    GlobalScope.launchIOCatch {
                        val extendDataBean = extendData.toJavaObject(ExtendDataBean::class.java)
                        //更新广告数据参数
                        try {
                            extendDataBean.growMoreAdData?.let {
                                // An empty ad-parameter set neither overwrites the stored
                                // customAdData nor re-sends segment info to XAdManager.
                                if (it.isEmpty()) return@let
                                debugLog("收到自定义广告参数 ：${extendDataBean.growMoreAdData.toJsonString()}", "adLoad")
                                DataStoreManager.customAdData = extendDataBean.growMoreAdData!!
                                //设置广告分组自定义参数
                                debugLog("服务端扩展参数", "adSegment")
                                // Segment info is rebuilt by AppManager after customAdData is
                                // updated, so the new server values reach the ad SDK.
                                XAdManager.setUserInfoForSegment(AppManager.getMediationConfigUserInfoForSegment())
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // With no popup entries, the dynamicCodes merge and
                        // DynamicDataListUtils.process are both skipped.
                        if (extendDataBean.popupDataList.isNullOrEmpty()) return@launchIOCatch
                        try {
                            //返回数据添加上动态数据返回的code
                            val responseData = extendDataBean.responseData
                            // A null responseData becomes the string "null" through toString(),
                            // which fails the "{" check, so only JSON-object text is rewritten.
                            if (responseData?.trim().toString().startsWith("{")) {
                                val dynamicCodes = mutableListOf<Int>()
                                extendDataBean.popupDataList?.forEach { bean ->
                                    bean.dynamicCode?.let { code -> dynamicCodes.add(code) }
                                }
                                val responseObject = JSON.parseObject(responseData)
                                if (responseObject != null) {
                                    // Entries without a dynamicCode are dropped; for codes 3 and 7
                                    // the object gains "dynamicCodes":"3,7", stored as a
                                    // comma-joined string rather than an array.
                                    responseObject.put("dynamicCodes", dynamicCodes.joinToString(separator = ",") { it.toString() })
                                    extendDataBean.responseData = responseObject.toJSONString()
                                    debugLog("responseData=${extendDataBean.responseData}", "@extendData")
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        //扩展数据处理
                        DynamicDataListUtils.process(extendDataBean)
                    }
                }
            }
        }
    }

    override fun preInit() {
        super.preInit()
        GlobalTitleBarProvider.getTitleBarBuilder()
            .setStatusBarColor(R.color.white)
            .setBackIcon(R.drawable.ic_back_black)
            .setTitleTextColor(R.color.color_333333)
            .setBackgroundColor(R.color.white)
            .setTitleGravity(1)
            .setTitleTextBold(true)
        // Theme, ads, push and pay start here only when the first agreement has been accepted; the
        // title bar and toast setup run either way.
        if (DataStoreManager.isAgreeFirstRule) {
            //协议同意才初始化
            initTheme()
            initAd()
            PushManager.init(this)
            // 打开意见反馈webView
            PayManager.initPay(NetServiceManager.getDomain(), HeadInterceptor()) {
                XThemeAgreementManager.getAgreement("opinionFeedbackUrl")?.navigation()
            }
        }
        ToastUtils.init(this, null, CustomToastView())//自定义toast
    }

    /**
     * Synchronized, so concurrent calls from the agreement flow and elsewhere reach
     * XAdManager.initAd one at a time.
     */
    @Synchronized
    fun initAd(callback: (() -> Unit)? = null) {
        val adConfig = AdConfig().apply {
            appAdId = "YOUR_AD_APP_ID"
            // The ad SDK load timeout, assumed to be in milliseconds (3000 = 3 s).
            timeOut = 3000
        }
         XAdManager.initAd(
            this,
            NetServiceManager.getDomain(),
            HeadInterceptor(),
            adConfig,
            AppManager.getMediationConfigUserInfoForSegment()
        ) { initSuccess, adCode, adMsg ->
            callback?.invoke()//回调执行下一步
            if (!initSuccess) {
                ToastUtils.show("AdSDK 初始化失败 code = $adCode, msg = $adMsg")
            }
        }
    }

    /**
     * The callback can receive "business" once startup data is parsed, and
     * "trackInstall@<linkUrl>" when startJump succeeds.
     */
    fun initBusiness(callback: ((String?) -> Unit)? = null) {
        super.init()
        initTheme()
        AdFlowViewManager.init(this@MyApplication)//信息流广告预加载信息
        // 打开意见反馈webView
        PayManager.initPay(NetServiceManager.getDomain(), HeadInterceptor()) {
            XThemeAgreementManager.getAgreement("opinionFeedbackUrl")?.navigation()
        }
        //初始化第三方SDK管理类
        initTrackInstall {
            XThemePreLoadManager.requestRisk(this@MyApplication)
            PrepareLoadManager.trackInstall()
            requestAbTestData(it, callback)
        }
        WechatUtil.init()
        LoginViewModel.getAppUpdate()
        //统计应用启动次数
        val currentTimeMillis = System.currentTimeMillis()
        // Runs closer together than 1000 ms count as one launch. Example: if the stored date is
        // yesterday, today's count resets to 1 while the total still goes up by 1.
        if (Math.abs(currentTimeMillis - DataStoreManager.appStartTimeMillis) > 1000) {
            val currentDateStr = TimeUtil.getDateDay(currentTimeMillis)
            if (currentDateStr != DataStoreManager.appStartTimeStr) {
                DataStoreManager.appStartTimeStr = currentDateStr
                DataStoreManager.appTodayStartTimes = 1
            } else {
                DataStoreManager.appTodayStartTimes += 1
            }
            DataStoreManager.appTotalStartTimes += 1
            // The time is read again here, so the next 1000 ms window starts after the counters
            // are written.
            DataStoreManager.appStartTimeMillis = System.currentTimeMillis()
        }
        limitActivityNum()
    }

    //==============================================================================================
    /**
     * 防作弊开关打开时，所有页面禁止截屏。
     */
    private fun limitActivityNum() {
        // The callback checks preventCheat when each activity is created. A value changed later in
        // requestAbTestData affects only activities created after that.
        XBaseApplication.getApplication().registerActivityLifecycleCallbacks(object : DefaultActivityLifecycleCallbacks() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                //判断防作弊开关是否打开
                if (DataStoreManager.preventCheat) {
                    // 防截屏
                    activity.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
                }
            }
        })
    }

    fun listenerSecondSplash() {
        val adCode = XAdDataStoreManager.getAdConfig().splashAd
        // With no splash ad code configured, no observer is registered at all.
        if (adCode.isNullOrBlank()) return
        ActivityManager.observeForever {
            when (it) {
                ActivityStateType.FOREGROUND -> {//后台 -> 前台
                    // appState starts as FOREGROUND, so the first FOREGROUND event after
                    // registration is ignored until a BACKGROUND event has been recorded.
                    if (appState == it) return@observeForever
                    appState = it
                    val showTime = DataStoreManager.globalConfig.app_second_time_show_ad_time
                    val topActivity = ActivityManager.getCurrentActivity()
                    // The ad is skipped over the pay overlay, the splash screens and the login
                    // screen. It also needs a non-zero configured delay in seconds; for example,
                    // 30 requires at least 30000 ms since inBackgroundTime.
                    if (topActivity?.findViewById<FrameLayout>(R.id.pay_frame_layout) == null &&
                        topActivity !is SecondSplashAdActivity &&
                        topActivity !is SplashActivity &&
                        topActivity !is LoginWechatActivity &&
                        showTime != null && showTime != 0L &&
                        System.currentTimeMillis() - inBackgroundTime >= showTime * 1000
                    ) {
                        (ActivityManager.getActivity("MainActivity") as? MainActivity)?.let { mainActivity ->
                            //首页
                            if (mainActivity.holderUrl.isNullOrBlank()) {
                                "/app/SecondSplashAdActivity".navigation()
                            } else {
                                //携带参数
                                mutableMapOf<String, Any?>().apply {
                                    put("routerUrl", mainActivity.holderUrl)
                                    // Cleared once copied into the route map, so a pending URL is
                                    // handed to the second splash only once.
                                    mainActivity.holderUrl = null//置空
                                }.let { map ->
                                    "/app/SecondSplashAdActivity".pageRouter(map).navigation()
                                }
                            }
                        } ?: "/app/SecondSplashAdActivity".navigation()
                        debugLog("进入二次开屏广告", "adLoad")
                    } else {
                        debugLog("不满足进入二次开屏广告条件", "adLoad")
                    }
                }
                ActivityStateType.BACKGROUND -> {//前台 -> 后台
                    if (appState == it) return@observeForever
                    Log.d("SecondSplashAD1", "进入后台")
                    appState = it
                    inBackgroundTime = System.currentTimeMillis() //记录退后台时间
                }
                else -> {}
            }
        }
    }

    //==============================================================================================
    override fun webEvent(webEvent: WebEvent): String {
        // A null reply from WebEventManager is returned to the web side as an empty string.
        return WebEventManager.receiveWebData(webEvent) ?: ""
    }

    private fun requestAbTestData(isFirstStart: String, callback: ((String?) -> Unit)? = null) {
        XThemePreLoadManager.setCurrentTime(0)
        // Every step inside the callback depends on a successful, non-null response; a parse
        // exception skips all remaining steps, including startJump and the "business" callback.
        XThemePreLoadManager.requestStartUp { isSuccess, data ->
            if (isSuccess && data != null) {
                try {
                    val startUpBean = JSON.parseObject(data.toString(), StartUpBean::class.java)
                    // A registerTime of 0 means no registration time, so the first-time analytics
                    // parameter and register tracking are skipped.
                    if (startUpBean.registerTime != 0L) {
                        val timestamp = TimeUtil.getDefault(startUpBean.registerTime)
                        AnalysisManager.getInstance().updateParamForAnalytics("\$first_time_app", timestamp)
                        //当用户注册时间是今天则添加这一参数
                        if (startUpBean.registerTime.isToday()) {
                            TrackManager.registerTrack()
                        }
                    }
                    //是否是黑名单的人
                    DataStoreManager.blackPeople = (startUpBean.clearLocalFlag == 1)
                    TrackManager.loginTrack(startUpBean.user?.loginType.toString())
                    //是否打开防作弊功能
                    DataStoreManager.preventCheat = startUpBean.preventCheatingSwitch == 1
                    //开局游戏
                    DataStoreManager.startGameSwitch = (startUpBean.startGameSwitch == 1)
                    UserManager.updateUserInfo(startUpBean.user)
                    // User info is updated first, so startJump and the later analytics user ID see
                    // the new user.
                    startJump(isFirstStart, callback)
                    // 进行预加载
                    PrepareLoadManager.prepare()
                    callback?.invoke("business")
                    //重新更新用户id信息
                    AnalysisManager.getInstance().updateUserId(UserManager.getUserID())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        val userInfo = UserManager.getUserInfo()
        val registerTime = userInfo.createTime ?: ""
        val userId = userInfo.id?.toString() ?: ""
        requestAbTestData(userId, registerTime)
    }

    private fun startJump(isFirstStart: String, callback: ((String?) -> Unit)? = null) {
        val trackInstallResult = XThemeDataStoreManager.getTrackInstallResult()
        // Stored install-tracking results go with the first-start flag, and on success each
        // preload image URL is fetched through Glide before the link URL is reported.
        XThemePreLoadManager.startJump(isFirstStart, trackInstallResult) { isSuccess, data ->
            if (isSuccess && data != null) {
                data.preloadImgUrl?.forEach { it.glidePreload() }
                callback?.invoke("trackInstall@${data.linkUrl}")
            }
        }
    }

    // 初始化主题
    private fun initTheme() {
        // 配置主题
        val interceptors = mutableListOf<Interceptor>()
        // HeadInterceptor is added before RetryInterceptor, so the theme SDK receives them in that
        // order.
        interceptors.add(HeadInterceptor())
        interceptors.add(RetryInterceptor())
        XThemeManger.initTheme(NetServiceManager.getDomain(), "petbetu", interceptors, object : XThemeProxy {
            // 跳转登录页
            override fun jumpRouterLogin(callback: (Boolean, Any?) -> Unit) {
                "/app/LoginWechatActivity".navigation(callback)
            }

            //跳转指定地址
            override fun navigationRouter(url: String?, callback: (Boolean, Any?) -> Unit) {
                // With a null URL nothing navigates and the callback is never invoked.
                url?.navigation(callback)
            }

            //获取用户ID
            override fun getUserId(): String? {
                return UserManager.getUserID()
            }

            override fun addWebBusinessParams(url: String?): String? {
                return url?.addWebCommonParameter()
            }
        })
    }

    /**
     * Shared with listenerSecondSplash to drop repeated state events and to time how long the app
     * stayed in the background.
     */
    var appState = ActivityStateType.FOREGROUND
    /**
     * Milliseconds since epoch, written on each BACKGROUND transition.
     */
    var inBackgroundTime: Long = 0L
}
