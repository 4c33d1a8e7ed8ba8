/*
 * Sets up app-wide services at startup and runs a one-time install activation report. The init
 * block registers default SmartRefreshLayout header and footer creators, preInit sets up routing,
 * toasts and the Umeng pre-init, and init finishes Umeng. initTrackInstall races the asynchronous
 * OAID lookup against a one-second timer. Whichever finishes first calls postTrackInstall, and
 * flags in XThemeDataStoreManager stop a second request or a second timing event. A follow-up
 * request 30 seconds later fills in the channel if it is still blank.
 */
package com.cyvozo.base

import androidx.appcompat.app.AppCompatDelegate
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.appwalle.ChannelReader
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.cyvozo.component.view.CustomToastView
import com.cyvozo.component.view.MRefreshHeaderView
import com.cyvozo.store.XThemeDataStoreManager
import com.cyvozo.util.XThemeTrackUtil
import com.xy.analytics.sdk.extension.NedBaseInfoConfig
import com.xy.common.base.XBaseConfig
import com.xy.common.device.DeviceInfo
import com.xy.trackInstall.ABTestManager
import com.xy.trackInstall.TrackInstallManager
import com.xy.xframework.base.XBaseApplication
import com.xy.xframework.extensions.getManifestString
import com.xy.xframework.extensions.launchCatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

abstract class XThemeApplication : XBaseApplication() {

    /**
     * The header creator reads this each time it builds a header, so a new value only affects
     * headers created afterwards.
     */
    var refreshHeaderType = 3

    init {
        // These are static defaults, so they apply to every SmartRefreshLayout in the process that
        // sets no header or footer of its own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            MRefreshHeaderView(context, refreshHeaderType)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context)
        }
    }

    override fun onCreate() {
        // Any exception from the base startup or the night-mode call is printed and swallowed, so
        // the process keeps running.
        try {
            super.onCreate()
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun preInit() {
        // The order matters: the base class runs first, then routing, then toasts, and
        // UMConfigure.preInit runs before initUM's UMConfigure.init.
        super.preInit()
        initRouter()
        ToastUtils.init(this, null, CustomToastView())
        initPreUM()
    }

    override fun init() {
        super.init()
        initUM()
    }

    /**
     * 初始化路由
     */
    private fun initRouter() {
        if (XBaseConfig.isDev) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(this)
    }


    private fun initPreUM() {
        // The key comes from the manifest meta-data entry UMENG_APP_KEY.
        val oAID = application.getManifestString("UMENG_APP_KEY")
        UMConfigure.preInit(application, oAID, XBaseConfig.appChannel)
    }

    private fun initUM() {
        val oAID = application.getManifestString("UMENG_APP_KEY")
        UMConfigure.init(this, oAID, XBaseConfig.appChannel, UMConfigure.DEVICE_TYPE_PHONE, null)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        UMConfigure.setLogEnabled(false)
    }

    //管理主动拉活
    fun initTrackInstall(callback: ((status: String) -> Unit)? = null) {
        //跟踪渠道记录埋点开始时间
        val startTime = System.currentTimeMillis()
        // Once the flag is set, the callback gets "0" right away and this method sends no
        // activation request.
        if (XThemeDataStoreManager.isGetOAID) {
            callback?.invoke("0")
        } else {
            UMConfigure.getOaid(this) { oaid ->
                val oaidNew = if (oaid == "00000000-0000-0000-0000-000000000000") {
                    ""
                } else {
                    oaid
                }
                //拿到oaid后做赋值
                if (oaidNew != null) {
                    // DeviceInfo.oaid is set before the request, so it holds the same value that
                    // is sent.
                    DeviceInfo.oaid = oaidNew
                }
                postTrackInstall(oaidNew, callback)
                // Only the first of the OAID callback and the timer records oaid_get. For example,
                // if the OAID arrives at 300 ms, status "1" or "0" is recorded and the flag is
                // set. At 1000 ms the timer then finds both guards already set and does nothing.
                if (!XThemeDataStoreManager.isGetOAID) {
                    XThemeDataStoreManager.isGetOAID = true
                    val endTime = System.currentTimeMillis() - startTime
                    if (oaidNew.isNullOrEmpty()) {
                        //记录oaid获取状态：0-未获取到,oaid为空；1-成功
                        XThemeTrackUtil.timeConsuming("oaid_get", endTime, "0")
                    } else {
                        XThemeTrackUtil.timeConsuming("oaid_get", endTime, "1")
                    }
                }

            }

            // This is the timeout path. It sends the request without an oaid key and records
            // status "2" with a fixed 1000 ms duration.
            CoroutineScope(Dispatchers.Main).launchCatch {
                delay(1000)
                postTrackInstall(callback = callback)
                if (!XThemeDataStoreManager.isGetOAID) {
                    XThemeDataStoreManager.isGetOAID = true
                    //记录oaid获取状态：2-oaid获取超时
                    XThemeTrackUtil.timeConsuming("oaid_get", 1000, "2")
                }
            }
        }

    }

    /**
     * 激活详情
     * 激活接口只请求一次，oaid获取超时后不传oaid
     */
    @Synchronized
    fun postTrackInstall(oaidNew: String? = null, callback: ((status: String) -> Unit)? = null) {
        // With @Synchronized, the check and the set happen together for callers on this instance,
        // so the OAID path and the timer cannot both send.
        if (!XThemeDataStoreManager.postTrackInstall) {
            XThemeDataStoreManager.postTrackInstall = true
            val map = mutableMapOf<String, String>()
            // A null value leaves the oaid key out. An empty string still adds the key with an
            // empty value.
            if (oaidNew != null) {
                map["oaid"] = "$oaidNew"
            }
            //百度联盟渠道包id
            val bdVid = ChannelReader.get(application)
            map["bd_vid"] = bdVid
            // The request is given a 4000 timeout. On success, a non-empty track_channel is
            // written to the data store, XBaseConfig and the device key, and then the shared
            // analytics parameters are refreshed.
            TrackInstallManager.postTrackInstall(map, 4000, success = { costTime, msg ->
                //返回的渠道值更新埋点相关参数
                if (!msg?.data?.track_channel.isNullOrEmpty()) {
                    val channel = msg?.data?.track_channel ?: ""
                    XThemeDataStoreManager.trackChannel = channel
                    XBaseConfig.trackChannel = channel
                    DeviceInfo.setDeviceKey("\$track_channel", channel)
                    //更新可变公参
                    NedBaseInfoConfig.getInstance().forceUpdateTrackChannel()
                }
                XThemeDataStoreManager.trackSuccess = (msg?.data?.is_map() ?: 0) == 1
                //埋点日志输出主动拉活数据相关参数
                XThemeDataStoreManager.trackInstallResult = msg?.data?.extend_params ?: ""
                XThemeDataStoreManager.trackAdPlatform = msg?.data?.ad_platform ?: ""
                XThemeDataStoreManager.trackAdvertiserId = msg?.data?.advertiser_id ?: ""
                XThemeDataStoreManager.trackAdCreativeId = msg?.data?.ad_creative_id ?: ""
                XThemeDataStoreManager.trackAdCampaignId = msg?.data?.ad_campaign_id ?: ""
                XThemeTrackUtil.timeConsuming("tracking_request", costTime, "1")
                callback?.invoke("1")
            }, fail = { costTime ->
                XThemeTrackUtil.timeConsuming("tracking_request", costTime, "2")
                callback?.invoke("1")
            }, complete = { costTime ->
                XThemeTrackUtil.timeConsuming("tracking_request", costTime, "0")
                callback?.invoke("1")
            })
            // The follow-up is scheduled as soon as the first request is sent, whatever that
            // request's result turns out to be.
            reTryTrackInstall()
        }
    }

    //激活接口失败重试逻辑
    private fun reTryTrackInstall() {
        //渠道仍为空时再执行一次激活，激活成功更新渠道数据
        CoroutineScope(Dispatchers.Main).launchCatch {
            //第一次请求后等待30s
            delay(30000)
            // The second request carries no oaid or bd_vid. It skips the postTrackInstall guard
            // and does not call the caller's callback.
            if (XBaseConfig.trackChannel.isNullOrBlank()) {
                val map = mutableMapOf<String, String>()
                TrackInstallManager.postTrackInstall(map, 4000, success = { costTime, msg ->
                    //返回的渠道值更新埋点相关参数
                    if (!msg?.data?.track_channel.isNullOrEmpty()) {
                        val channel = msg?.data?.track_channel ?: ""
                        XThemeDataStoreManager.trackChannel = channel
                        XBaseConfig.trackChannel = channel
                        DeviceInfo.setDeviceKey("\$track_channel", channel)
                        NedBaseInfoConfig.getInstance().forceUpdateTrackChannel()
                    }
                    XThemeTrackUtil.timeConsuming("tracking_request", costTime, "1")
                }, fail = { costTime ->
                    XThemeTrackUtil.timeConsuming("tracking_request", costTime, "2")
                }, complete = { costTime ->
                    XThemeTrackUtil.timeConsuming("tracking_request", costTime, "0")
                })
            }
        }
    }
    
    //管理主动拉活ab埋点相关逻辑
    fun requestAbTestData(userId: String, createTime: String) {
        // The request is given a 2000 timeout. When it ends, the current abExp and abIsol are
        // pushed into the analysis module's shared parameters, with null sent as an empty string.
        ABTestManager.requestAbTestData(
            createTime, userId, 2000
        ) {
            //更新ab公参
            XBaseConfig.anAnalysisModule?.updateBaseInfoConfig("\$ab_exp", XBaseConfig.abExp ?: "")
            XBaseConfig.anAnalysisModule?.updateBaseInfoConfig("\$ab_isol", XBaseConfig.abIsol ?: "")
        }
    }


}
