/*
 * Routes messages from embedded web pages and the Cocos game to native actions, and sends native
 * calls back into the game. receiveWebData switches on the event id. A few ids (app info,
 * notification state, install checks, user settings) return a JSON string on the calling thread.
 * Most others start work on a new main-thread coroutine and return null, handing results on
 * through LiveEventBus channels, the page router or SDK listeners. Game state from "gameInfo" is
 * kept in gameInfoBean, which the level getters read and which is copied into DataStoreManager.
 * Calls toward the game go through callCocosFun, which keeps at most one pending callback per
 * function name in funCallBack.
 */
package com.net.common.manager

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.TypeReference
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.pay.PayManager
import com.zalrotia.pay.PayParams
import com.zalrotia.petbetu.CocosBridge
import com.net.common.MyApplication
import com.net.common.ad.AdManager
import com.net.common.base.MBBaseActivity
import com.net.common.bean.AdResult
import com.net.common.bean.DynamicDataBean
import com.net.common.ext.navigation
import com.net.common.ext.pageRouter
import com.net.common.share.ShareListener
import com.net.common.util.ShareUtil
import com.net.common.util.SmAntiFraudUtil
import com.net.common.util.TrackUtil
import com.net.common.util.WechatUtil
import com.net.petbetu.bean.GameInfoBean
import com.umeng.socialize.bean.SHARE_MEDIA
import com.cyvozo.store.XThemeDataStoreManager
import com.xy.analytics.sdk.AnalysisManager
import com.xy.common.base.XBaseConfig
import com.xy.common.device.DeviceInfo
import com.xy.common.ext.toJsonObjectOrNull
import com.xy.common.ext.toJsonString
import com.xy.common.ext.debugLog
import com.xy.xframework.bean.AuthResult
import com.xy.xframework.bean.AuthState
import com.xy.xframework.bean.WebEvent
import com.xy.xframework.extensions.launchCatch
import com.xy.xframework.extensions.pxToDp
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.statusBar.StatusBarUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job

// 与APP&Cocos的交互

object WebEventManager {

    /**
     * The custom getter reads through gameInfoBean on every access and never reads the backing
     * field. The value is null until a "gameInfo" event has been parsed, or after one fails to
     * parse.
     */
    var gameLevel: String? = null
        get() = gameInfoBean?.gameBaseUserDataVo?.gameBaseUBarrierDataVo?.nowVal // 当前关卡

    @JvmName("gameLevelFun")
    fun getGameLevel() = gameLevel

    /**
     * Time in milliseconds of the last dynamicEnd debug toast. It is used to mark a notice that
     * comes within 2000 ms of the previous one.
     */
    private var dynamicEndTime = 0L

    /**
     * Runs once, on first access to the object. observeForever has no lifecycle owner, and the
     * observer is never removed here.
     */
    init {
        // 充值授权回调
        LiveEventBus.get("PayAuthLiveData", AuthResult::class.java).observeForever {
            // 监听微信，支付宝授权取消埋点
            if (it.authState == AuthState.AUTH_CANCEL || it.authState == AuthState.AUTH_FAIL) {
                // Only cancel and fail states are tracked; success and any other state pass
                // without a call.
                TrackUtil.authFail(it)
            }
        }
    }


    //region cocos游戏数据

    var gameInfoBean: GameInfoBean? = null

    /**
     * Null whenever gameInfoBean or any nested game-data object on the path is missing.
     */
    fun getPropAdButtonType() = gameInfoBean?.gameBaseUserDataVo?.gameBaseUBarrierDataVo?.propAdButtonType // 看广告按钮出现类型

    fun getUserLevel() = gameInfoBean?.gameBaseUserDataVo?.gameBaseULevelDataVo?.nowVal // 当前用户的最高解锁星球等级

    @get:JvmName("propAdButtonTypeValue")
    val propAdButtonType get() = getPropAdButtonType()

    /**
     * Same pattern as propAdButtonType, reading getUserLevel() on every access.
     */
    @get:JvmName("userLevelValue")
    val userLevel get() = getUserLevel()

    //endregion cocos游戏数据

    //region eventBus 数据上报

    fun receiveWebData(webEvent: WebEvent): String? {
        // Branches that return produce a JSON reply for the caller. All others fall through to
        // return null, including branches that launch coroutines, whose work finishes after this
        // call returns. Any exception thrown before returning is printed and also yields null.
        try {
            debugLog("mEventId: ${webEvent.mEventId}, mData=${webEvent.mData},currentThread:+${Thread.currentThread()}",
                "WebEventManager"
            )
            // Each coroutine branch builds a fresh CoroutineScope on Dispatchers.Main, so UI work
            // runs on the main thread whatever thread the event arrives on. No reference to these
            // scopes is kept.
            when (webEvent.mEventId) {
                "appInfo" -> return appInfo(webEvent) // 应用信息
                "notificationsEnabled" -> return notificationsEnabled(webEvent).toJsonString() // 检查通知权限状态
                "routerPath" -> CoroutineScope(Dispatchers.Main).launchCatch { handleRouter(webEvent) } // 处理路由
                "isAliPayInstalled" -> return isAliPayInstalled(webEvent).toJsonString()
                "isWeChatInstalled" -> return WechatUtil.isWeChatInstalled().toJsonString()
                "gameInfo" -> {
                    // 解析游戏数据
                    val s = webEvent.mData
                    // A null, blank or unparsable payload clears gameInfoBean instead of keeping
                    // the previous value, so the level getters then return null.
                    gameInfoBean = if (s != null) {
                        try {
                            if (!s.isBlank()) JSON.parseObject(s, object : TypeReference<GameInfoBean>() {}) else null
                        } catch (e: Exception) {
                            null
                        }
                    } else null
                    // nowVal is a String. For example, "12" is stored as 12 and null as -1. A
                    // non-numeric value throws NumberFormatException, which the outer catch
                    // prints; gameInfoBean is already replaced, but shortcutList is left
                    // unchanged.
                    DataStoreManager.gameLevel = gameLevel?.toInt() ?: -1
                    debugLog(gameInfoBean?.gameBaseUserDataVo?.retainDataVoList.toJsonString(), "shortcutList")
                    // Null when no game data was parsed or the list is absent.
                    DataStoreManager.shortcutList = gameInfoBean?.gameBaseUserDataVo?.retainDataVoList
                }
                "openLoadDialog" -> LiveEventBus.get("webLoadingDialogSwitch", String::class.java).post("1")

                "closeLoadDialog" -> LiveEventBus.get("webLoadingDialogSwitch", String::class.java).post("0")

                "isShowMainTab" -> CoroutineScope(Dispatchers.Main).launchCatch {
                    // 是否显示底部
                    LiveEventBus.get("isShowMainTab", String::class.java).post(webEvent.mData)
                }

                "showDynamic" -> CoroutineScope(Dispatchers.Main).launchCatch {
                    // Parsing runs inside the coroutine, so a malformed or blank payload is
                    // dropped with nothing posted.
                    val s = webEvent.mData
                    val bean = try {
                        if (!s.isNullOrBlank()) JSON.parseObject(s, DynamicDataBean::class.java) else null
                    } catch (e: Exception) {
                        null
                    }
                    bean?.let {
                        LiveEventBus.get("showDynamic", DynamicDataBean::class.java).post(it)
                    }
                }

                "gameTools" -> {
                    // The !! throws on a missing payload; the outer catch prints it and no
                    // gameTools event is posted.
                    val jsonObject = webEvent.mData!!.toJsonObjectOrNull()
                    val type = jsonObject?.getString("type")
                    val num = jsonObject?.getString("num")
                    val failTip = jsonObject?.getString("failTip") // 失败荣誉弹窗提示
                    val failBtnType = jsonObject?.getString("failBtnType")
                    // The four fields are read on the calling thread before launching. Any of them
                    // is null when the key is absent or the payload is not a JSON object, but
                    // listeners always get a map with all four keys.
                    CoroutineScope(Dispatchers.Main).launchCatch {
                        LiveEventBus.get("gameTools", Map::class.java).post(
                            mapOf(
                                "type" to type,
                                "num" to num,
                                "failTip" to failTip,
                                "failBtnType" to failBtnType
                            )
                        )
                    }
                }

                "refreshUserInfo" -> UserManager.requestUserInfo()

                "prizeDialog" -> CoroutineScope(Dispatchers.Main).launchCatch { prizeDialog(webEvent) }

                "vibrate" -> CoroutineScope(Dispatchers.Main).launchCatch {
                    // Uses the page's own activity; with no activity, or no vibrator service,
                    // nothing vibrates.
                    val vibrator = (webEvent.webActivity?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)
                    vibrator?.let {
                        // API 26 and up take a VibrationEffect; older versions use the millisecond
                        // overload. Both vibrate for 200 ms.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            it.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
                        else it.vibrate(200)
                    }
                }
                // region H5

                "authWx" -> CoroutineScope(Dispatchers.Main).launchCatch { auth(webEvent) } // 微信授权
                "authAli" -> CoroutineScope(Dispatchers.Main).launchCatch { auth(webEvent, 2) } // 支付宝授权

                "pay" -> CoroutineScope(Dispatchers.Main).launchCatch { pay(webEvent) }

                "paySuccessByWeb" -> CoroutineScope(Dispatchers.Main).launchCatch { refreshCocosUser() }

                "share" -> CoroutineScope(Dispatchers.Main).launchCatch { share(webEvent) } //分享

                "copy" -> CoroutineScope(Dispatchers.Main).launchCatch {
                    // A missing payload, missing key or blank text leaves the clipboard untouched.
                    val str = webEvent.mData?.toJsonObjectOrNull()?.getString("copyText")
                    // 将ClipData内容放到系统剪贴板里
                    if (!str.isNullOrBlank()) {
                        webEvent.webActivity?.let {
                            (it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                                ClipData.newPlainText("text", str)
                            )
                        }
                    }
                }
                "toast" -> CoroutineScope(Dispatchers.Main).launchCatch {
                    // A toast is shown only when the payload parses and has a message string.
                    webEvent.mData?.toJsonObjectOrNull()?.getString("message")?.let {
                        ToastUtils.show(it)
                    }
                }

                "userManualSetting" -> {
                    // Answered on the calling thread with the three DataStoreManager switches as
                    // one JSON object.
                    val map = mapOf<String, Any?>(
                        "localFlagDm" to DataStoreManager.localFlagDm, // 弹幕开关
                        "localFlagMusic" to DataStoreManager.localFlagMusic, // 背景音乐开关
                        "localFlagVoice" to DataStoreManager.localFlagVoice // 游戏音效开关
                    )
                    return map.toJsonString()
                }

                "postPointInfo" -> CoroutineScope(Dispatchers.Main).launchCatch { handlePoint(webEvent) } // 埋点

                "playRewardAd" -> CoroutineScope(Dispatchers.Main).launchCatch { playRewardAd(webEvent) } // h5激励广告

                "removePreImageView" -> CoroutineScope(Dispatchers.Main).launchCatch {
                    // url is null when the payload or key is missing, and it is posted as is.
                    val url = webEvent.mData?.toJsonObjectOrNull()?.getString("url")
                    LiveEventBus.get("removePreImageView", String::class.java).post(url)
                }

                "closeActivity" -> CoroutineScope(Dispatchers.Main).launchCatch {  // 关闭当前界面
                    // Finishes whatever activity ActivityManager reports as current, which need
                    // not be the page that sent the event.
                    ActivityManager.currentActivity?.finish()
                }

                //endregion H5

                // region cocos

                "onBackPressedResult" -> CoroutineScope(Dispatchers.Main).launchCatch { onBackPressedResult(webEvent) } //cocos返回监听

                "showGameDialog" -> {
                    // Same pattern as gameTools: a missing payload throws before anything is
                    // posted, and null fields are still sent under all three keys.
                    val jsonObject = webEvent.mData!!.toJsonObjectOrNull()
                    val dialogType = jsonObject?.getString("dialogType")
                    val reward = jsonObject?.getString("reward")
                    val content = jsonObject?.getString("content")
                    CoroutineScope(Dispatchers.Main).launchCatch {
                        LiveEventBus.get("showGameDialog", Map::class.java).post(
                            mapOf(
                                "dialogType" to dialogType,
                                "reward" to reward,
                                "content" to content
                            )
                        )
                    }
                }

                "showLog" -> {
                    // Runs on the calling thread, unlike most branches.
                    showLog(webEvent)
                }

                //endregion cocos

                else -> CoroutineScope(Dispatchers.Main).launchCatch {
                    // Unknown event ids are logged and then reported through reportAppNoSupport on
                    // the main thread.
                    debugLog("unhandled event: ${webEvent.mEventId}", "WebEventManager")
                    reportAppNoSupport(webEvent)
                }
            }

        } catch (e: Exception) {
           // Only exceptions raised before this method returns reach this block; work inside
           // launched coroutines fails on its own.
           e.printStackTrace()
        }

        return null
    }

//endregion 数据上报

    private fun showLog(webEvent: WebEvent) {
        val data = webEvent.mData
        val jsonObject = JSON.parseObject(data)
        // The payload is expected as JSON with logTag and logContent. A missing tag falls back to
        // "cocosLog", and empty content logs nothing.
        var tag = jsonObject.getString("logTag")
        val content = jsonObject.getString("logContent")
        if (tag.isNullOrEmpty()) {
            tag = "cocosLog"
        }
        if (content.isNullOrEmpty()) {
            return
        }
        debugLog(content, tag)
    }


    /**
     * Opens the prize dialog page through the app router with orderNo and bonusType as parameters.
     * Either value is null when its key is absent.
     */
    internal fun prizeDialog(webEvent: WebEvent) {
        val data = webEvent.mData
        val jsonObject = JSON.parseObject(data)
        val orderNo = jsonObject.getString("orderNo")
        val bonusType = jsonObject.getString("bonusType")
        val mapData = mutableMapOf<String, Any?>(
            "orderNo" to orderNo,
            "bonusType" to bonusType
        )
        "petbetu://event/prizeDialog".pageRouter(mapData).navigation()
    }

    // 支付监听
    internal fun pay(webEvent: WebEvent) {
        // Does nothing when the event has no hosting activity.
        webEvent.webActivity ?: return
        if (!webEvent.mData.isNullOrEmpty()) {
            val mData = webEvent.mData
            // A parse failure yields null, and the payment is then skipped without starting
            // PayManager.
            val payParams = try {
                if (!mData.isNullOrBlank()) JSON.parseObject(mData, object : TypeReference<PayParams>() {}) else null
            } catch (e: Exception) {
                null
            }
            payParams?.let {
                // The listener is built from the event that requested the payment.
                PayManager.startSimplePay(it, WebEventManagerPayListener(webEvent))
            }
        }
    }

    // 授权监听
    internal fun auth(webEvent: WebEvent, payType: Int = 1) {
        // payType 1, the default, takes the WeChat path; "authAli" passes 2.
        webEvent.webActivity ?: return
        if (!webEvent.mData.isNullOrEmpty()) {
            val jsonObject = JSON.parseObject(webEvent.mData)
            // The logged trackData and the bindType passed to startWxSimpleAuth come from the same
            // key.
            val trackData = jsonObject.getString("bindType")
            // PayManager already posts each result on PayAuthLiveData; this hands it to the page.
            val authListener = WebEventManagerAuthListener(webEvent)
            if (payType == 1) {
                debugLog("H5调起微信授权 , trackData = $trackData", "payFail")
                PayManager.startWxSimpleAuth(
                    "YOUR_WX_APP_ID",
                    jsonObject.getString("bindType"),
                    authListener
                )
            } else {
                debugLog(
                    "H5调起阿里授权 , trackData = $trackData，authInfo = ${jsonObject.getString("authInfo")}",
                    "payFail"
                )
            }
        }
    }

    // 激励广告
    internal fun playRewardAd(webEvent: WebEvent) {
        // A missing payload is answered at once by calling the page's adVerifyResult with a
        // serialized AdResult carrying an error message. No ad is requested.
        if (webEvent.mData.isNullOrEmpty()) {
            val adResult = AdResult().apply { this.msg = "获取广告异常，请稍后再试" }
            val data = adResult.toJsonString()
            debugLog("通知H5广告结果，$data", "adLoad")
            val callback = "adVerifyResult('$data')"
            webEvent.webFragment?.postH5(callback)
            return
        }
        val bizParams = JSON.parseObject(webEvent.mData).getString("bizParams")
        // The safe cast yields null when the current activity is not an AppCompatActivity, and
        // that null is passed on to AdManager.
        val activity = ActivityManager.currentActivity as? AppCompatActivity
        AdManager.playRewardAd(activity, bizParams)
    }


    internal fun refreshData(webEvent: WebEvent) {
        val currentActivity = ActivityManager.currentActivity
        // The refresh only happens when the current activity is an MBBaseActivity, and it is
        // scheduled on the main thread.
        if (currentActivity is MBBaseActivity<*, *>) {
            CoroutineScope(Dispatchers.Main).launchCatch {
                currentActivity.launchRefreshData()
            }
        }
    }

    /**
     * 分享
     */
    internal fun share(webEvent: WebEvent) {
        try {
            val jsonObject = JSON.parseObject(webEvent.mData)

            // Only platformType "1" is handled; any other value, including null, shares nothing.
            val platformType = jsonObject.getString("platformType")

            if (platformType == "1") {
                val fragment = (ActivityManager.currentActivity as? FragmentActivity)
                val shareType = jsonObject.getString("shareType") // 2朋友圈，其他为微信好友
                val webUrl = jsonObject.getString("webUrl") //分享的链接
                val title = jsonObject.getString("title")
                val description = jsonObject.getString("description")
                val image = jsonObject.getString("image")
                var shareStyleType = jsonObject.getString("styleType") // styleType 1链接，2图片，3纯文本
                // A missing or blank styleType defaults to "1", a link share.
                if (shareStyleType.isNullOrBlank()) shareStyleType = "1"
                val shareMedia = if (shareType == "2") {
                    SHARE_MEDIA.WEIXIN_CIRCLE
                } else {
                    SHARE_MEDIA.WEIXIN
                }

                // Sharing runs on the current activity's UI thread. If that activity is not a
                // FragmentActivity, nothing is shared. A styleType outside "1" to "3", such as
                // "4", matches no branch and does nothing.
                fragment?.runOnUiThread {
                    val listener = ShareListener()
                    when (shareStyleType) {
                        "1" -> ShareUtil.shareWeb(
                            fragment, shareMedia,
                            webUrl,
                            title,
                            description,
                            image,
                            listener
                        )

                        "2" -> ShareUtil.sharePic(
                            fragment,
                            shareMedia,
                            image,
                            listener
                        )

                        "3" -> ShareUtil.shareText(
                            fragment,
                            shareMedia,
                            description,
                            listener
                        )
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //region 上报

    internal fun handlePoint(webEvent: WebEvent) {
        if (webEvent.mData.isNullOrEmpty()) {
            return
        }
        try {
            val jsonObject = webEvent.mData!!.toJsonObjectOrNull()
            val eventName = jsonObject?.getString("eventName")
            val eventData = jsonObject?.getString("eventData")
            // Both fields must be non-empty. eventData is itself a JSON string and is parsed again
            // with org.json, whose JSONException is caught below.
            if (eventName.isNullOrEmpty() || eventData.isNullOrEmpty()) return
            AnalysisManager.getInstance().track(eventName, org.json.JSONObject(eventData))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //endregion 上报

    //region app信息

    private fun appInfo(webEvent: WebEvent): String? {
        // Builds the "appInfo" reply as a single JSON object. Device and user identifiers are
        // added only once the privacy rule is agreed.
        val appKey = AppManager.appKey
        val appSecret = AppManager.appSecret
        val domain = NetServiceManager.getDomain()
        val platform = "android"
        val clientSystemVersion: String = DeviceInfo.getOsVersion()
        val appVersion: String = XBaseConfig.appVersion
        val appPackage: String = XBaseConfig.appPackage
        val channel = AppManager.trackChannel
        val clientChannel = XBaseConfig.appChannel
        val clientCurrentPage: String = AppManager.getActivityPageCode()
        // Measured in pixels here and converted to dp when stored further down.
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(MyApplication.instance).toFloat()
        val jsonObject = JSONObject()
        jsonObject["appKey"] = appKey
        jsonObject["appSecret"] = appSecret
        jsonObject["webId"] = webEvent.webViewUuid
        jsonObject["domain"] = domain
        jsonObject["appPackage"] = appPackage
        jsonObject["platform"] = platform
        jsonObject["clientSystemVersion"] = clientSystemVersion
        jsonObject["appVersion"] = appVersion
        jsonObject["channel"] = channel
        jsonObject["clientChannel"] = clientChannel
        jsonObject["isReleasePackage"] = true
        // Null AB values become empty strings, so both keys are always present.
        jsonObject["ab-exp"] = XBaseConfig.abExp ?: ""
        jsonObject["ab-isol"] = XBaseConfig.abIsol ?: ""
        jsonObject["mapingFlag"] = if (XThemeDataStoreManager.getTrackSuccess()) "1" else "0"
        jsonObject["adPlatform"] = XThemeDataStoreManager.getTrackAdPlatform()
        jsonObject["advertiserId"] = XThemeDataStoreManager.getTrackAdvertiserId()
        jsonObject["adCampaignId"] = XThemeDataStoreManager.getTrackAdCampaignId()
        jsonObject["adCreativeId"] = XThemeDataStoreManager.getTrackAdCreativeId()
        jsonObject["clientCurrentPage"] = clientCurrentPage
        // trackData is added only when event_source is non-blank. It is stored as a nested JSON
        // string rather than as an object.
        if (TrackUtil.event_source.isNullOrBlank().not()) {
            val trackDataValue = JSONObject()
            trackDataValue["event_source"] = TrackUtil.event_source
            trackDataValue["resource_id"] = TrackUtil.resource_id
            trackDataValue["resource_name"] = TrackUtil.resource_name

            jsonObject["trackData"] = trackDataValue.toString()
        }
        jsonObject["statusBarHeight"] = statusBarHeight.pxToDp()

        if (DataStoreManager.isAgreeFirstRule) {
            jsonObject["deviceId"] = DeviceInfo.getDeviceId()
            jsonObject["clientShuMeiID"] = SmAntiFraudUtil.deviceId
            jsonObject["model"] = DeviceInfo.getModel()
            jsonObject["brand"] = DeviceInfo.getBrand()
            jsonObject["sysVersion"] = DeviceInfo.getOsVersion()
            jsonObject["uaUserId"] = UserManager.getUserID()
            // Logged-out users get the token "anonymous", while uaUserId is still sent as
            // UserManager returns it.
            jsonObject["uaToken"] = if (UserManager.isLogin) UserManager.getUserToken() else "anonymous"
        } else {
            // Without agreement, these four keys get a fixed notice text, and clientShuMeiID,
            // uaUserId and uaToken are left out.
            jsonObject["deviceId"] = "未通过隐私政策"
            jsonObject["model"] = "未通过隐私政策"
            jsonObject["brand"] = "未通过隐私政策"
            jsonObject["sysVersion"] = "未通过隐私政策"
        }
        return jsonObject.toJSONString()
    }

    //endregion app信息

    //region 第三方 APP

    private fun isAliPayInstalled(webEvent: WebEvent): Boolean {

        // The app counts as installed when some activity resolves this alipays URI. Without a
        // hosting activity the result is false.
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        var componentName: ComponentName? = null
        try {
            componentName = webEvent.webActivity?.let { intent.resolveActivity(it.packageManager) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return componentName != null
    }

    //endregion 第三方 APP

    //region 打开App内部界面

    internal fun handleRouter(webEvent: WebEvent) {
        try {
            // An empty payload is ignored. Otherwise the payload string itself is treated as the
            // route and handed to navigation().
            if (webEvent.mData.isNullOrEmpty()) {
                return
            }

            webEvent.mData?.navigation()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //endregion 打开App内部界面

    //region 系统操作

    fun notificationsEnabled(webEvent: WebEvent): Boolean {
        // Returns the state found before any settings page opens. When notifications are off, the
        // method also opens the notification settings as a side effect, so the caller gets false
        // while the user is taken there.
        var isOpened = true
        val manager = NotificationManagerCompat.from(MyApplication.instance)
        val areNotificationsEnabled = manager.areNotificationsEnabled()
        if (!areNotificationsEnabled) {
            isOpened = false
            val localIntent = Intent()
            try {
                // API 26 and up use the platform's extra-key strings. Older versions pass the
                // app_package and app_uid extras instead.
                if (Build.VERSION.SDK_INT >= 26) {
                    localIntent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    localIntent.putExtra(
                        "android.provider.extra.APP_PACKAGE",
                        MyApplication.instance.packageName
                    )
                    localIntent.putExtra(
                        "android.provider.extra.CHANNEL_ID",
                        MyApplication.instance.applicationInfo.uid
                    )
                } else {
                    localIntent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    localIntent.putExtra("app_package", MyApplication.instance.packageName)
                    localIntent.putExtra("app_uid", MyApplication.instance.applicationInfo.uid)
                }
                webEvent.webActivity?.startActivity(localIntent)
            } catch (e: Exception) {
                e.printStackTrace()
                // If the notification settings screen cannot be started, the same intent is reused
                // for the app details screen. A failure here is not caught in this method; it is
                // caught by the caller's try in receiveWebData.
                localIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                localIntent.data = Uri.fromParts("package", MyApplication.instance.packageName, null)
                webEvent.webActivity?.startActivity(localIntent)
            }
        }
        return isOpened
    }

    //endregion 系统操作

    //region cocos交互

    private const val COCOS_FUN_CHANGE_USE_SETTING = "userManualSettingChange" // 游戏开关
    /**
     * Sent with an empty map and no callback, so it never blocks later calls.
     */
    fun userManualChange() = callCocosFun(COCOS_FUN_CHANGE_USE_SETTING) // 游戏开关


    private const val COCOS_FUN_DYNAMIC_END = "dynamicEnd"// 动态事件触发
    /**
     * endType defaults to 2 and propType to 0. Both are sent even when propType is passed as null.
     */
    fun notifyCocosDynamicEnd(endType: Int = 2, propType: Int? = 0) {
        val data = hashMapOf<String, Any?>(
            "endType" to endType, // 动画结束触发回调（ 1：宝箱气泡、神秘转盘 2:弹窗接口请求加载完成）
            "propType" to propType // 动画需求的道具
        )
        callCocosFun(COCOS_FUN_DYNAMIC_END, data)
        // A stampFlag of 1 turns on debug toasts. A notice within 2000 ms of the last one gets the
        // 2-second prefix: calls at t=0 and t=1500 ms show the plain text, then the prefixed text.
        if (UserManager.getUserInfo().stampFlag == 1) {
            if (System.currentTimeMillis() - dynamicEndTime < 2000) {
                ToastUtils.show("2秒内 测试提示：通知cocos：dynamicEnd,data=${data.toJsonString()}")
            } else {
                ToastUtils.show("测试提示：通知cocos：dynamicEnd,data=${data.toJsonString()}")
            }
            // Updated only on this debug path. The same timestamp is shared by both overloads, so
            // the interval counts across them.
            dynamicEndTime = System.currentTimeMillis()
        }

    }

    /**
     * Uses the same message name as the other overload, with endType fixed at 2. flyFlag becomes 0
     * when the bean or its value is null, and the other fields may be null.
     */
    fun notifyCocosDynamicEnd(bean: DynamicDataBean?) {
        val data = hashMapOf<String, Any?>(
            "flyFlag" to (bean?.flyFlag ?: 0), // 飞鸟
            "endType" to 2, // 动画结束触发回调（ 1：宝箱气泡、神秘转盘 2:弹窗接口请求加载完成）
            "propType" to bean?.propType, // 动画需求的道具
            "cashAmount" to bean?.cashAmount, // 红包
            "redPackNum" to bean?.redPackQuantity, // 红包
            "popupUniqueId" to bean?.popupUniqueId,
        )
        callCocosFun(COCOS_FUN_DYNAMIC_END, data)
        if (UserManager.getUserInfo().stampFlag == 1) {
            if (System.currentTimeMillis() - dynamicEndTime < 2000) {
                ToastUtils.show("2秒内 测试提示：通知cocos：dynamicEnd,data=${data.toJsonString()}")
            } else {
                ToastUtils.show("测试提示：通知cocos：dynamicEnd,data=${data.toJsonString()}")
            }
            dynamicEndTime = System.currentTimeMillis()
        }
    }

    private const val COCOS_FUN_CHANGE_BG_MUSIC = "changeBgMusic"
    /**
     * 说明：背景音乐。通知游戏开始或暂停背景音乐。
     * @param status: 1:切换背景音乐 ，0：关闭背景音乐
     */

    fun changeBgMusic(status: Int? = 0) {
        // status defaults to 0, and a passed null is sent as null.
        val data = hashMapOf<String, Any?>(
            "status" to status, // 切换背景音乐状态
        )
        callCocosFun(COCOS_FUN_CHANGE_BG_MUSIC, data)
    }

    /**
     * Holds only the latest follow-up job. Each send cancels the previous pending one, even when
     * it was for a different function name.
     */
    private var funCallbackJob: Job? = null
    /**
     * Pending callbacks keyed by Cocos function name. While a name has an entry, further
     * callCocosFun calls for that name are dropped.
     */
    internal val funCallBack = mutableMapOf<String, (webData: String?) -> Unit>()

    /**
     * Sends only when no callback is pending for funName. A call without a callback adds no entry
     * and can repeat freely. A call with one blocks later calls of that name until the entry is
     * removed, for example by onBackPressedResult.
     */
    fun callCocosFun(funName: String, map: Map<String, Any?> = mutableMapOf(), callback: ((webData: String?) -> Unit)? = null) {
        try {
            if (funCallBack[funName] == null) {
                // The callback is stored before the message goes out, so it is already in place
                // for any reply.
                callback?.let { funCallBack[funName] = it }
                CocosBridge.callCocosByNative(funName, map.toJsonString())
                funCallbackJob?.cancel()
                // GlobalScope is not tied to any screen. The job runs until it finishes or the
                // next send cancels it.
                funCallbackJob = GlobalScope.launchCatch {
                    debugLog("callCocosFun: $funName", "WebEventManager")
                    callCocosFunAfterDelay(funName)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private const val COCOS_FUN_ON_BACK_PRESSED = "onBackPressed"
    fun onBackPressed(callback: ((webData: String?) -> Unit)? = null) {
        callCocosFun(COCOS_FUN_ON_BACK_PRESSED, callback = callback)
    }

    internal fun onBackPressedResult(webEvent: WebEvent?) {
        // Invokes the pending onBackPressed callback with the page's raw data, then removes it,
        // which lets onBackPressed be sent again. With no entry, it does nothing.
        val function = funCallBack[COCOS_FUN_ON_BACK_PRESSED]
        function?.invoke(webEvent?.mData)
        funCallBack.remove(COCOS_FUN_ON_BACK_PRESSED)
    }

    private const val COCOS_FUN_REFRESH_USER_INFO = "refreshUserInfo"
    fun refreshCocosUser() {
        callCocosFun(COCOS_FUN_REFRESH_USER_INFO)
    }

    private const val COCOS_FUN_START_GAME_PLAY = "startGamePlay"
    var curGameType = 0  // 当前局类型
    fun startGamePlay(gameType: Int = 1) {
        // Recorded before sending, so it holds the requested type even if the send throws and is
        // swallowed.
        curGameType = gameType
        val data = hashMapOf<String, Any?>(
            "gameType" to gameType,
        )
        callCocosFun(COCOS_FUN_START_GAME_PLAY, data)
    }

    private const val COCOS_FUN_DISMISS_GAME_DIALOG = "dismissGameDialog"
    /**
     * 说明：通知cocos关闭弹窗
     * dialogType: 弹窗类型
     * result	护盾状态：1继续使用；2更换护盾
     */

    fun dismissGameDialog(dialogType: Int, result: Int? = 1) {
        // result defaults to 1. dialogType is sent as given.
        val data = hashMapOf<String, Any?>(
            "dialogType" to dialogType,
            "result" to result
        )
        callCocosFun(COCOS_FUN_DISMISS_GAME_DIALOG, data)
    }

//endregion cocos交互
}
