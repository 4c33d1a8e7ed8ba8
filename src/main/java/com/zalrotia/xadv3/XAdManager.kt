/*
 * Starts the mediation ad SDK once, fetches ad slot IDs and show counts from a server, reports
 * device checks, and runs rewarded video ads for an activity. initAd queues each caller's callback
 * and starts the SDK. Once requestAdConfig finishes, it records initResult and flushes the queue
 * through callBackResult. Later callers get the stored result at once, or wait in the queue while
 * it is still -1. preLoadAd keeps one rewarded preload in mPreLoadAd and refreshes it on an
 * adCacheJob timer, tagging each preload with an order number from createOrderNo and a string from
 * getServiceData for server verification.
 */
package com.zalrotia.xadv3

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.hjq.toast.ToastUtils
import com.zalrotia.xadv3.bean.AdConfig
import com.zalrotia.xadv3.bean.AdIdBean
import com.zalrotia.xadv3.bean.AdResult
import com.zalrotia.xadv3.bean.GainRewardBean
import com.zalrotia.xadv3.manage.XAdDataStoreManager
import com.zalrotia.xadv3.net.AdApi
import com.zalrotia.xadv3.net.RequestAd
import com.xy.common.base.XBaseConfig
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString
import com.xy.common.utils.DeviceUtils
import com.xy.common.utils.EmutorUtils
import com.xy.network.NetworkManager
import com.xy.network.RetrofitClient
import com.xy.network.ext.request
import com.xy.xframework.base.XBaseApplication
import com.xy.xframework.extensions.getMD5
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Interceptor

object XAdManager {
    lateinit var mAdApi: AdApi//广告api
    /**
     * Set before the SDK reports back, so an initAd call made during startup takes the else
     * branch. With initResult still -1, that call's callback stays queued for the pending start.
     */
    var isInit = false
    var adConfig:AdConfig? = null
    /**
     * The renamed setter keeps the property's generated setter from clashing on the JVM with the
     * explicit setFlowViewResourceId below, which has the same signature.
     */
    @set:JvmName("flowViewResourceIdValue")
    var flowViewResourceId: Int? = null

    /**
     * Same effect as assigning the property directly.
     */
    fun setFlowViewResourceId(resourceId: Int?) {
        flowViewResourceId = resourceId
    }

    /**
     * 初始化广告SDK
     */
    @Synchronized
    fun initAd(
        context: Context,
        domain: String,
        headInterceptor: Interceptor? = null,
        ac: AdConfig,
        segment: MediationConfigUserInfoForSegment? = null,
        callback: ((Boolean, Int?, String?) -> Unit)? = null,
    ) {
        // The callback is queued before either branch, so whichever path reports will both invoke
        // it and clear it.
        if (callback != null) {
            callbackList.add(callback)
        }
        if (!isInit) {
            isInit = true
            adConfig = ac
            debugLog("广告开始初始化","adLoad")
            // 广告初始化
            TTAdSdk.init(context, buildConfig(context,ac.appAdId, segment))
            TTAdSdk.start(object : TTAdSdk.Callback {
                override fun success() {
                    debugLog("广告初始化成功","adLoad")
                    // SDK success alone does not report. The server ad config request finishes
                    // first, successfully or not, and only then are callers told.
                    requestAdConfig {
                        initResult = 1
                        callBackResult(true)
                    }
                }

                override fun fail(code: Int, msg: String?) {
                    debugLog("广告初始化失败 code = $code , errorMsg = $msg","adLoad")
                    // Failure still fetches the ad config, then reports false with the SDK's code
                    // and message.
                    requestAdConfig {
                        initResult = 0
                        callBackResult(false, code, msg)
                    }
                }
            })
        } else {
            // With initResult at -1, neither branch runs and the callback waits for the start in
            // progress.
            if (initResult == 1) {
                callBackResult(true)
            } else if (initResult == 0) {
                callBackResult(false)
            }
        }
        // This is checked separately from isInit. Once the API exists, the domain and interceptor
        // passed in later calls are ignored.
        if (!::mAdApi.isInitialized) {
            val retrofitClient: RetrofitClient = NetworkManager.buildWithBaseUrl(domain, "XAd")
            headInterceptor?.let {
                retrofitClient.addInterceptor(headInterceptor)
            }
            mAdApi = retrofitClient.createService(AdApi::class.java)
        }
    }

    /**
     * Pending init callbacks. The list is emptied after every flush, so a later flush does not
     * rerun callbacks that already ran.
     */
    var callbackList: MutableList<(Boolean, Int?, String?) -> Unit> =
        mutableListOf<(Boolean, Int?, String?) -> Unit>()
    /**
     * Invokes the callbacks in the order they were added, then clears the list.
     */
    internal fun callBackResult(isSuccess: Boolean, code: Int? = null, errorMsg: String? = null) {
        for (callback in callbackList) {
            callback.invoke(isSuccess, code, errorMsg)
        }
        callbackList.clear()
    }


    var initResult = -1//广告初始化结果：-1 未知，1 成功，0 失败
    /**
     * 设置用户分层信息
     */
    fun setUserInfoForSegment(segment: MediationConfigUserInfoForSegment) {
        // Pushes the segment to the running mediation manager, unlike the segment given to initAd,
        // which goes into the init config.
        TTAdSdk.getMediationManager().setUserInfoForSegment(segment)
    }

    /**
     * Renamed for the same JVM clash as flowViewResourceId, here with setUserInfoForSegment.
     * Assigning null stores null but sends nothing to the SDK.
     */
    @set:JvmName("userInfoForSegmentValue")
    var userInfoForSegment: MediationConfigUserInfoForSegment? = null
        set(value) {
            field = value
            value?.let { setUserInfoForSegment(it) }
        }

    /**
     * 构建初始化参数
     */
    private fun buildConfig(
        context: Context,
        appAdId: String?,
        segment: MediationConfigUserInfoForSegment? = null
    ): TTAdConfig {
        // The app name comes from the app_name resource, debug mode follows XBaseConfig.isDev, and
        // the segment may be null.
        val ttAdConfig = TTAdConfig.Builder()
            .appId(appAdId)
            .appName(context.getString(R.string.app_name))
            .useMediation(true)
            .debug(XBaseConfig.isDev)
            .themeStatus(0) // 模板广告 dialog 的主题模式
            .supportMultiProcess(true)
            .setMediationConfig(
                MediationConfig.Builder()
                    .setMediationConfigUserInfoForSegment(segment)
                    .build()
            )
            .build()
        return ttAdConfig
    }

    /**
     * 请求广告配置
     */
    fun requestAdConfig(
        callBack: (() -> Unit)? = null
    ) {
        // Type "1" is sent only while XAdDataStoreManager.firstFlag is set. The flag is cleared
        // before the request, so a failed first request still counts as the first.
        val type = if (XAdDataStoreManager.firstFlag) "1" else "0"
        XAdDataStoreManager.firstFlag = false
        RequestAd.getAdConfig(type).request(
            onError = {
                callBack?.invoke()
            }) { result: String? ->
            if (result.isNullOrEmpty()){
                callBack?.invoke()
                return@request
            }

            try {
                // The response holds two nested JSON strings, both parsed as AdIdBean. adPrimeData
                // carries the slot IDs, and adPrimeDataCount carries the per-slot show counts.
                val resultData = JSON.parseObject(result)

                val adAdBeanJson = resultData.getString("adPrimeData")
                val adConfig = JSON.parseObject(adAdBeanJson, AdIdBean::class.java)
                debugLog("获取到广告数据：" + adConfig.toJsonString(),"adLoad")
                XAdDataStoreManager.adConfig = adConfig

                val showTimeJson = resultData.getString("adPrimeDataCount")
                val showTime = JSON.parseObject(showTimeJson, AdIdBean::class.java)
                debugLog("获取到广告次数：" + showTime.toJsonString(), "adLoad")
                XAdDataStoreManager.adShowTime = showTime

            } catch (e: Exception) {
                e.toString()
            }
            // Runs after a parse failure as well, and onError also calls back, so initAd's flush
            // is reached on every path shown.
            callBack?.invoke()
        }
    }

    /**
     * 上报广告安全检测信息
     */
    fun requestRisk(context: Context, callback: (() -> Unit)? = null) {
        // Runs on a new IO scope that is not tied to any lifecycle, so the device checks stay off
        // the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val requestData = mutableMapOf<String, String>()
            // Each check is encoded as the string "1" or "0".
            val deviceSafeData = JSONObject()
            // 是否使用debug版本开发包
            deviceSafeData["applsDebugVersion"] = if (DeviceUtils.isDebugVersion(context)) "1" else "0"
            // 设备是否ROOT
            deviceSafeData["devicelsRoot"] = if (DeviceUtils.isRooted()) "1" else "0"
            // 设备是否打开开发者选项adb
            deviceSafeData["deviceAdbEnable"] = if (DeviceUtils.isOpenDeveloperMode(context)) "1" else "0"

            // 设备是否打开代理
            deviceSafeData["deviceWifiProxy"] = if (DeviceUtils.isWifiProxy()) "1" else "0"

            // 设备是否模拟器
            deviceSafeData["deviceRunningInEmulator"] =
                if (EmutorUtils.isEmulator(context)) "1" else "0"

            // 是否双开软件
            val isDoubleOpen = DeviceUtils.isDoubleOpen(context)
            deviceSafeData["isVirtualDoubleOpen"] = if (isDoubleOpen) "1" else "0"

            // 设备是否有SIM卡
            val hasSim = DeviceUtils.hasSim(context)
            requestData["deviceExistSim"] = if (hasSim.not()) "0" else "1"

            // 请求参数
            val headerData = JSONObject()
            // The payload carries the app signature MD5 under clientpks and the checks object
            // under resultData.
            headerData["clientpks"] = DeviceUtils.getSignatureMD5(context)
            headerData["resultData"] = deviceSafeData
            RequestAd.requestRisk(headerData).request(
                onError = {
                    callback?.invoke()
                }) { result: String? ->
                callback?.invoke()
            }

        }

    }

    /**
     * 根据广告位置请求下个广告ID
     */
    fun requestNextAd(bizAdType: String, adPrimeId: String, callBack: (() -> Unit)? = null) {
        // For rewarded video only, a risk report is fired alongside the next-ad request, without
        // waiting for it.
        if ("rewardVideoAd" == bizAdType) {
            requestRisk(XBaseApplication.getApplication())
        }
        // The stored slot ID and count change only when the response has a non-empty adPrimeId.
        // The count may still be null. An unknown bizAdType leaves both objects unchanged, but
        // they are still written back.
        RequestAd.getNextAd(bizAdType, adPrimeId).request { result: Map<String, String>? ->
            if (result != null && result["adPrimeId"].isNullOrEmpty().not()) {
                val config = XAdDataStoreManager.adConfig
                val time = XAdDataStoreManager.adShowTime
                when (bizAdType) {
                    "splashAd" -> {
                        config.splashAd = result["adPrimeId"]
                        time.splashAd = result["count"]
                    }
                    "bannerAd" -> {
                        config.bannerAd = result["adPrimeId"]
                        time.bannerAd = result["count"]
                    }
                    "feedAd" -> {
                        config.feedAd = result["adPrimeId"]
                        time.feedAd = result["count"]
                    }
                    "rewardVideoAd" -> {
                        config.rewardVideoAd = result["adPrimeId"]
                        time.rewardVideoAd = result["count"]
                    }
                    "insertAd" -> {
                        config.insertAd = result["adPrimeId"]
                        time.insertAd = result["count"]
                    }
                    "insertFullScreenAd" -> {
                        config.insertFullScreenAd = result["adPrimeId"]
                        time.insertFullScreenAd = result["count"]
                    }
                }
                debugLog("更新广告信息：" + result.toJsonString(), "adLoad")
                // Reassigned after the edits, so whatever the store's setters do runs with the
                // updated objects.
                XAdDataStoreManager.adConfig = config
                XAdDataStoreManager.adShowTime = time
            }
            // Called after every response, whether or not anything was updated.
            callBack?.invoke()
        }
    }

    //ecpm的key
    var ad_user_predict_ecpm_aes_key = "YOUR_AES_KEY_16B"
    /**
     * 请求激励视频广告,并回调广告结果
     * userID：当前登录用户的ID
     * bizParams：接口请求参数
     */
    fun playRewardAdForAdResult(
        userId: String,
        activity: Activity,
        bizParams: String? = null,
        loadingType: String? = null,
        adResultBlock: ((AdResult) -> Unit)? = null,
        adCloseBlock: ((Boolean) -> Unit)? = null,
        adCallBack: IVerifyAdLoadListener? = null
    ) {
        // lifecycleScope and lifecycle need an AppCompatActivity. Any other activity fails at once
        // with a message and a toast.
        val act = activity as? AppCompatActivity
        if (act == null) {
            val adResult = AdResult()
            adResult.msg = "获取广告异常，请稍后再试"
            adResultBlock?.invoke(adResult)
            ToastUtils.show(adResult.msg)
            return
        }
        val adResult = AdResult()
        adResult.msg = "没赋值"
        // The final result goes out only once both the reward verification and the close have
        // happened, in either order. For example, if the reward arrives first, isArrive becomes
        // true and nothing is sent. The close then finds both flags true and calls dismissLoading
        // and adResultBlock.
        var isClose = false
        var isArrive = false
        // Holds the delayed loading indicator. onShow cancels it, so the indicator does not pop up
        // after the ad is already on screen.
        var job: Job? = null
        val ad = VerifyAd(act, userId)
        ad.setAdLoadCallback(object : IVerifyAdLoadListener {
            override fun onShow(
                adType: Int,
                result: Boolean,
                adId: String?,
                adPrimeName: String?,
                ecpmInfo: MediationAdEcpmInfo?,
                errorMsg: String?
            ) {
                // An explicit errorMsg takes priority over the one in the ecpm info.
                val endErrorMsg = errorMsg ?: ecpmInfo?.errorMsg
                (activity as? IAdLoading)?.dismissAdLoading(allClose = true)
                adCallBack?.onShow(adType, result, adId, adPrimeName, ecpmInfo)
                if (result) {
                    adResult.msg = "广告展示成功"
                } else {
                    // A failed show reports right away with a toast. A successful show waits for
                    // the reward and the close instead.
                    adResult.msg = endErrorMsg ?: "获取广告异常，请稍后再试"
                    debugLog("app 准备发送异常事件: $adResult","adLoad")
                    adResultBlock?.invoke(adResult)
                    ToastUtils.show(adResult.msg)
                }
                job?.cancel()
            }

            override fun onAdLoad() {
                (activity as? IAdLoading)?.dismissAdLoading("2",1000)
                adCallBack?.onAdLoad()
            }

            override fun onAdClosed() {
                isClose = true
                debugLog("onAdClosed() isClose=$isClose isArrive=$isArrive","adLoad")
                if (isArrive && isClose) {
                    dismissLoading(act, adResult)
                    adResultBlock?.invoke(adResult)
                }
                // adCloseBlock is invoked, always with true, only after a non-null reward has been
                // verified.
                if (gainBean != null) {
                    adCloseBlock?.invoke(true)
                }
                adCallBack?.onAdClosed()
            }

            // State kept on the listener object. gainBean keeps the first non-null reward, and
            // rewardVerifyEd blocks later overwrites.
            var gainBean: GainRewardBean? = null
            var rewardVerifyEd = false
            override fun onAdClick(
                adType: Int,
                adId: String?,
                codeBits: String?,
                adPrimeName: String?,
                ecpmInfo: MediationAdEcpmInfo?
            ) {
                debugLog("onAdClick() $adType $adId","adLoad")
                adCallBack?.onAdClick(adType, adId, codeBits,adPrimeName,ecpmInfo)
            }

            override fun onRewardVerify(result: GainRewardBean?, toastMsg: String?) {
                isArrive = true
                adResult.result = result
                // The message is empty when a reward arrived or a toastMsg was given. Otherwise it
                // says the ad must be watched fully, which dismissLoading then toasts because the
                // result is null.
                adResult.msg = if (result == null) {
                    if (!toastMsg.isNullOrBlank()) {
                        ""
                    } else "完整看完广告后才可获得奖励"
                } else ""
                debugLog("app 收到结果: $adResult ，result = $result isClose=$isClose isArrive=$isArrive","adLoad")
                if (isArrive && isClose) {
                    dismissLoading(act, adResult)
                    adResultBlock?.invoke(adResult)
                }
                if (result != null && !rewardVerifyEd) {
                    gainBean = result
                    rewardVerifyEd = true
                }
                adCallBack?.onRewardVerify(result, toastMsg)
            }
        })
        // The ad request starts first. The loading indicator appears only if nothing cancels the
        // job within 500 ms.
        ad.usePreLoadAdOrRequestAd(bizParams)
        val l = activity as? IAdLoading
        job = act.lifecycleScope.launch {
            delay(500)
            l?.showAdLoading(loadingType)
        }
        // Declared as a var so the observer can remove itself. On ON_DESTROY it destroys the ad
        // and then unregisters.
        var destroyObserver: LifecycleEventObserver? = null
        destroyObserver =
            LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ad.destroy()
                    destroyObserver?.let { act.lifecycle.removeObserver(it) }
                }
            }
        act.lifecycle.addObserver(destroyObserver)
    }
    //取消当前广告加载
    fun dismissLoading(activity: AppCompatActivity,adResult: AdResult){
        val l = activity as? IAdLoading
        l?.dismissAdLoading(allClose = true)
        debugLog("app 准备发送结果事件: $adResult","adLoad")
        // A toast is shown only when there is no reward. With a reward, the message is empty and
        // nothing is shown.
        if (adResult.result == null)ToastUtils.show(adResult.msg)
    }

    /**
     * Single shared rewarded preload, replaced or cleared by preLoadAd, its refresh timer and
     * preLoadClear.
     */
    var mPreLoadAd: PreLoadAd? = null

    var adCacheJob: Job? = null
    //缓存广告的时间/分钟
    var adCacheTime  = 30L

    /**
     * 激励视频广告预加载广告
     * activity
     * userId：当前登录用户的ID
     */
    fun preLoadAd(activity: AppCompatActivity, userId: String) {
        //没有广告位置或已有有效的预加载广告时不再加载
        var preLoad = XAdDataStoreManager.adConfig.rewardVideoAd.isNullOrBlank()
        // Loading is skipped when no rewarded slot ID is configured or when the current preload
        // still reports valid.
        if (!preLoad) {
            preLoad = mPreLoadAd?.isValid() == true
        }
        // A skipped load keeps the running refresh timer.
        if (preLoad) return
        // The old timer is cancelled before a new one starts, so only one refresh loop runs.
        adCacheJob?.cancel()
        val preloadRewardAd = PreloadRewardAd(activity, userId)
        val orderNo = createOrderNo(userId)
        // Preloads carry no bizParams, just the order number and app key. The same orderNo is kept
        // on the PreLoadAd.
        val serviceData = getServiceData(null, orderNo)
        val preLoadAd = PreLoadAd()
        preLoadAd.mPreloadRewardAd = preloadRewardAd
        preLoadAd.extra = serviceData
        preLoadAd.adPrimeId = XAdDataStoreManager.adConfig.rewardVideoAd
        preLoadAd.orderNo = orderNo
        mPreLoadAd = preLoadAd
        preloadRewardAd.preloadAd(serviceData)
        //创建新的
        adCacheJob = activity.lifecycleScope.launch {
            // With adCacheTime 30, the delay is 30 * 60 * 1000 = 1,800,000 ms. The timer lives in
            // the activity's lifecycleScope, so it stops when that activity is destroyed.
            delay( adCacheTime * 60 * 1000)
            withContext(Dispatchers.Main){
                // The timed refresh replaces the preload even while it is still valid.
                mPreLoadAd = null
                preLoadAd(activity, userId)
            }
        }
    }
    /**
     * 服务器验证需要携带的字段
     * bizParams：业务参数
     * orderNo：订单号
     * appKey：应用Key
     */
    fun getServiceData(bizParams: String? = null, orderNo: String): String {
        // Fields are joined with "@". For example, bizParams "a=1" and orderNo "X" give
        // "a=1@orderNo=X@appKey=" followed by XBaseConfig.appKey.
        val str = if (bizParams.isNullOrEmpty()) {
            "orderNo=$orderNo@appKey=${XBaseConfig.appKey}"
        } else "$bizParams@orderNo=$orderNo@appKey=${XBaseConfig.appKey}"
        return str
    }
    /**
     * 交易时间 + 环境标识(d 测试环境 或 p 生产环境) + (UUID + userId + 长度为8的随机整数)的MD5前15位
     */
    fun createOrderNo(userId: String): String {
        // The builder first collects the hash input, then is cleared and reused for the final
        // order number.
        val sb = java.lang.StringBuilder()
        // 1:UUID
        sb.append(UUID.randomUUID().toString().replace("-", ""))
        // 2:userId
        sb.append(userId)
        // 3:长度为8的整数
        val secureRandom = SecureRandom()
        for (i in 0 until 8) {
            sb.append(secureRandom.nextInt(10))
        }
        // Only the first 15 characters of the MD5 string are kept.
        val s = sb.toString().getMD5(false).substring(0, 15)
        sb.clear()
        // The hour-precision pattern gives a 10-digit stamp. Adding the one-letter prefix and 15
        // hash characters makes a 26-character order number.
        val format = SimpleDateFormat("yyyyMMddHH")
        val tradeTime = format.format(System.currentTimeMillis())

        val prefix = if (XBaseConfig.isDev) "d" else "p"
        sb.append(tradeTime).append(prefix).append(s)
        return sb.toString()
    }
    //清除预加载广告数据
    fun preLoadClear() {
        // Releases the preload but leaves adCacheJob running, so a pending timer still clears and
        // reloads later.
        mPreLoadAd?.destroy()
        mPreLoadAd = null
    }
}
