/*
 * Turns custom-scheme route strings into actions and reports the outcome through an optional
 * callback as (isSuccess, data). routerPare is the only public entry. It checks the prefix, stores
 * the string in currentRouter, parses it as a Uri and branches on the host: a settings intent, an
 * intent built from an action and Uri, the external browser, in-app ARouter navigation (including
 * ads, web reload and dialogs), or an event. Event routes are re-parsed in handleRouterEvent and
 * dispatched by path to GET/POST requests, a calendar reminder or a prize request. Intents start
 * from ActivityManager.currentActivity, so the route acts on whatever screen is in front.
 */
package com.net.common.manager

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.net.common.MyApplication
import com.net.common.ad.AdManager
import com.net.common.base.MBBaseActivity
import com.net.common.ext.debugLog
import com.net.common.ext.isNull
import com.net.common.ext.navigation
import com.net.common.ext.playRewardAd
import com.net.common.ext.withParams
import com.net.common.network.Request
import com.net.common.ui.main.MainActivity
import com.net.common.ui.web.WebActivity
import com.net.common.util.CalendarReminderUtils
import com.cyvozo.base.XThemeBaseDialogFragment
import com.cyvozo.store.XThemeDataStoreManager
import com.xy.network.ext.request
import com.xy.xframework.dialog.list.IBaseDialog
import com.xy.xframework.extensions.openBrowser
import com.xy.xframework.lifecycle.ActivityManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.net.URLDecoder

/**
 * 跳转协议规范
 * 协议格式：petbetu://host/path?key1=value1&key2=value2
 * 比如跳网页：petbetu://web/?url=https://www.baidu.com，路由配置表示 ROUTER_HOST_WEB
 * 比如跳App内路由：petbetu://app/goodsDetail?origin=12&aliGoodsNo=344343，路由配置表示 ROUTER_HOST_APP
 * 比如跳App事件：petbetu://event/requestByGet?url=https://app.example/user/pay&orderNo=233
 * 比如跳Android系统：petbetu://android/?action=android.settings.APPLICATION_DETAILS_SETTINGS，路由配置表示 ROUTER_HOST_ANDROID
 * 比如跳Android系统（Uri）：petbetu://androidActionUri?action=android.intent.action.VIEW&uri=https%3A%2F%2Fwww.taobao.com&type=1，路由配置表示 ROUTER_HOST_URI
 */
object RouterManager {
    /**
     * 当前路由
     */
    var currentRouter = ""

    /**
     * 路由协议头
     */
    const val ROUTER_SCHEME = "petbetu:/"

    /**
     * 路由：跳转Host（系统）
     */
    const val ROUTER_HOST_ANDROID = "android"

    /**
     * 路由：跳转Host（系统Uri）
     */
    const val ROUTER_HOST_URI = "androidActionUri"

    /**
     * 路由：跳转Host（Web）
     */
    const val ROUTER_HOST_WEB = "web"

    /**
     * 路由：跳转Host（App内路由）
     */
    const val ROUTER_HOST_APP = "app"

    /**
     * 路由：跳转Host（App事件）
     */
    const val ROUTER_HOST_EVENT = "event"

    /**
     * 路由路径配置
     */
    const val ROUTER_TEST = "/app/TestActivity"
    const val ROUTER_SPLASH = "/app/SplashActivity"
    const val ROUTER_MAIN = "/app/MainActivity"
    const val ROUTER_MAIN_PET_TU = "/app/MainPetTuActivity"
    const val ROUTER_PET_EXCEPTION = "/app/PetExceptionActivity"
    const val ROUTER_TIXIAN_LIST = "/app/TiXianListActivity"
    const val ROUTER_ARTICLE_DETAIL = "/app/ReviewArticleDetailActivity"
    const val ROUTER_PET_WEIGHT = "/app/PetWeightActivity"
    const val ROUTER_COCOS = "/app/CocosActivity"
    const val ROUTER_MINE = "/app/MineActivity"
    const val ROUTER_GAME_PLAY = "/app/GamePlayActivity"
    const val ROUTER_MINE_DIALOG = "/app/MineDialog"
    const val ROUTER_LOGIN_WECHAT = "/app/LoginWechatActivity"
    const val ROUTER_WEB = "/app/WebActivity"
    const val ROUTER_WEB_NATIVE = "/app/WebNativeActivity"
    const val ROUTER_WEB_DIALOG = "/app/WebDialog"
    const val ROUTER_SETTING = "/app/SettingActivity"
    const val ROUTER_ABOUT_US = "/app/AboutUsActivity"
    const val ROUTER_DELETE_ACCOUNT = "/app/DeleteAccountActivity"
    const val ROUTER_DIALOG_WITHDRAW_RMB = "/app/WithdrawRmbDialog"
    const val ROUTER_DIALOG_WITHDRAW_TAG = "/app/WithdrawTagDialog"
    const val ROUTER_DIALOG_WITHDRAW_TIP = "/app/WithdrawTipDialog"
    const val ROUTER_DIALOG_IMPROVE = "/app/ImproveDialog"
    const val ROUTER_DIALOG_LEVEL = "/app/LevelDialog"
    const val ROUTER_DIALOG_LEVEL_UP = "/app/LevelUpDialog"
    const val ROUTER_DIALOG_PROP = "/app/PropDialog"
    const val ROUTER_DIALOG_PAYMENT = "/app/PaymentDialog"
    const val ROUTER_DIALOG_DAILY_TASK = "/app/DailyTaskDialog"
    const val ROUTER_DIALOG_GAME_REWARD = "/app/GameRewardDialog"
    const val ROUTER_DIALOG_GAME_FAIL = "/app/GameFailDialog"
    const val ROUTER_DEVELOP_TOOL = "/app/DevelopToolActivity"
    const val ROUTER_SPLASH_GUIDE = "/app/SplashGuideActivity"
    const val ROUTER_TX_WAY_DIALOG = "/app/TxSelectWayDialog"
    const val ROUTER_TX_RED_MAIN_DIALOG = "/app/TxRedMainDialog"
    const val ROUTER_SECOND_SPLASH_AD = "/app/SecondSplashAdActivity"

    /**
     * 路由：请求-Get
     */
    const val EVENT_REQUEST_GET = "/requestByGet"

    /**
     * 路由：请求-Post
     */
    const val EVENT_REQUEST_POST = "/requestByPost"

    /**
     * 事件：日程
     */
    const val EVENT_CALENDAR_REMINDER = "/calendarReminder"

    /**
     * 事件：领奖弹框
     */
    const val EVENT_PRIZE_DIALOG = "/prizeDialog"

    /**
     * 路由跳转
     *
     * @param routerStr 路由协议字符串
     * @param callback 路由跳转回调 >> (isSuccess 是否成功, data 返回数据)
     */
    fun routerPare(routerStr: String, callback: ((isSuccess: Boolean, data: Any?) -> Unit)? = null) {
        // The string is logged before any validation, so empty and malformed routes also appear in
        // the log.
        debugLog("路由router = $routerStr")
        try {
            // Empty input reports (false, "路由为空"); input with any other prefix reports (false,
            // "路由跳转协议错误"); neither changes currentRouter.
            if (routerStr.isNotEmpty()) {
                if (routerStr.startsWith("petbetu://")) {
                    // currentRouter is updated before dispatch, so it holds the last well-formed
                    // route even when that route's handling later fails or matches no host.
                    currentRouter = routerStr
                    val uri = Uri.parse(routerStr)
                    // There is no else branch, so a host other than the five constants does
                    // nothing and the callback is never invoked.
                    when (uri.host) {
                        /**
                         * 跳Android系统
                         */
                        ROUTER_HOST_ANDROID -> {
                            // A missing action parameter leaves the Intent with a null action,
                            // which normally makes startActivity throw and leads into the fallback
                            // below.
                            val action = uri.getQueryParameter("action")//系统操作action
                            val intent = Intent()
                            try {
                                // From API 26 the package and uid go under the Settings extra
                                // keys; older versions get the literal keys "app_package" and
                                // "app_uid".
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    // 这种方案适用于 API 26, 即8.0（含8.0）以上可以用
                                    intent.action = action
                                    intent.putExtra(
                                        Settings.EXTRA_APP_PACKAGE,
                                        MyApplication.instance.packageName
                                    )
                                    intent.putExtra(
                                        Settings.EXTRA_CHANNEL_ID,
                                        MyApplication.instance.applicationInfo.uid
                                    )
                                } else {
                                    intent.action = action
                                    intent.putExtra("app_package", MyApplication.instance.packageName)
                                    intent.putExtra(
                                        "app_uid",
                                        MyApplication.instance.applicationInfo.uid
                                    )
                                }
                                // With no current activity nothing is started and nothing throws,
                                // so the fallback is skipped and the callback still reports true.
                                ActivityManager.currentActivity?.startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // 抛出异常就直接打开设置页面
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                intent.data = Uri.fromParts("package", MyApplication.instance.packageName, null)
                                intent.putExtra("package", MyApplication.instance.packageName)
                                // This second start is not guarded here; if it throws, the outer
                                // catch reports (false, message).
                                ActivityManager.currentActivity?.startActivity(intent)
                            }
                            // True is reported whether or not a screen was actually opened.
                            callback?.invoke(true, null)
                        }
                        /**
                         * 跳Android系统（Uri）
                         */
                        ROUTER_HOST_URI -> {
                            try {
                                val action = uri.getQueryParameter("action")//系统操作action
                                val dataUri = uri.getQueryParameter("uri")//Uri
                                // The action may be null here; Intent(null) is accepted, and a
                                // missing target activity is caught below.
                                val intent = Intent(action)
                                if (!dataUri.isNullOrBlank()) {
                                    val parsedUri = Uri.parse(dataUri)
                                    intent.data = parsedUri
                                }
                                //携带参数
                                uri.queryParameterNames?.let { queryParameterNames ->
                                    for (queryParameterName in queryParameterNames) {
                                        // Every other query key is copied as a String extra. For
                                        // example,
                                        // ?action=android.intent.action.VIEW&uri=...&type=1 gives
                                        // an Intent with data from uri and the extra type="1".
                                        if (!queryParameterName.isNullOrBlank()
                                            && queryParameterName != "uri"
                                            && queryParameterName != "action"
                                        ) {
                                            intent.putExtra(
                                                queryParameterName, uri.getQueryParameter(
                                                    queryParameterName
                                                )
                                            )
                                        }
                                    }
                                }
                                ActivityManager.currentActivity?.startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // Exceptions are swallowed above, so this branch always reports
                            // success.
                            callback?.invoke(true, null)
                        }
                        /**
                         * 跳网页
                         */
                        ROUTER_HOST_WEB -> {
                            //打开浏览器
                            val url = uri.getQueryParameter("url")
                            // getQueryParameter has already decoded the value once, so this is a
                            // second decoding pass; a URL encoded twice in the route comes out
                            // plain. A missing url makes decode throw, which the outer catch
                            // reports as failure.
                            ActivityManager.currentActivity?.let {
                                it.openBrowser(URLDecoder.decode(url))
                            }
                            callback?.invoke(true, null)
                        }
                        /**
                         * 跳App内路由
                         */
                        ROUTER_HOST_APP -> {
                            val isLogin = uri.getQueryParameter("requiredLogin")
                            debugLog("路由router requireLogin = $isLogin")
                            // parseBoolean ignores case, so requiredLogin=TRUE also triggers the
                            // gate. The whole route goes to the login page as nextUrl so it can be
                            // replayed after binding.
                            if (isLogin != null && java.lang.Boolean.parseBoolean(isLogin) && !UserManager.isBindWechat) {
                                //跳转登录
                                ROUTER_LOGIN_WECHAT.withParams("nextUrl", routerStr).navigation()
                                // The callback reports true even though only the login page was
                                // opened.
                                callback?.invoke(true, null)
                            } else {
                                //跳转指定页面
                                val activity = ActivityManager.currentActivity
                                // These special paths return before the ARouter build, so they
                                // never reach a registered route. playRewardAd receives the full
                                // route string, not just its parameters.
                                if (uri.path == "/playRewardAd") {
                                    routerStr.playRewardAd()
                                    callback?.invoke(true, null)
                                    return
                                }
                                if (uri.path == "/playInsertAd") {
                                    //插屏广告
                                    val adName = uri.getQueryParameter("adName")
                                    val isFullScreen = uri.getQueryParameter("isFullScreen")
                                    // Ads are shown only over an AppCompatActivity. The callback
                                    // reports true even when the ad was skipped.
                                    if (activity is AppCompatActivity) {
                                        AdManager.showInsertAd(activity, adName, isFullScreen == "1")
                                    }
                                    callback?.invoke(true, null)
                                    return
                                }
                                if (uri.path == "/playInsertFullScreenAd") {
                                    //全屏插屏广告
                                    val adName = uri.getQueryParameter("adName")
                                    if (activity is AppCompatActivity) {
                                        AdManager.showInsertAd(activity, adName, true)
                                    }
                                    callback?.invoke(true, null)
                                    return
                                }
                                if (uri.path == "/refreshWebActivity") {
                                    // Only the activity returned by lastTwo is reloaded, and only
                                    // when it is a WebActivity and url is non-empty. Unlike the
                                    // web host, url is not decoded a second time here.
                                    val beforeActivity = ActivityManager.lastTwo
                                    val url = uri.getQueryParameter("url")
                                    if (beforeActivity is WebActivity) {
                                        if (!url.isNullOrEmpty()) {
                                            beforeActivity.loadUrl(url)
                                        }
                                    }
                                    callback?.invoke(true, null)
                                    return
                                }
                                val postcard = ARouter.getInstance().build("/app${uri.path}")
                                // The names are copied into a mutable HashSet so extend_param can
                                // be added. Iteration order is unspecified, which is harmless
                                // because the flags are only read after the loop.
                                uri.queryParameterNames.toHashSet()
                                    .apply {
                                        var finishActivity = false
                                        var clearTop = false
                                        var fastGoMain = false
                                        // Adding the key makes the loop below visit extend_param
                                        // even when the route omits it, so the stored value is
                                        // used as a default.
                                        if (!this.contains("extend_param")) {
                                            this.add("extend_param")
                                        }
                                        for (queryParameterName in this) {
                                            //携带参数
                                            var value = uri.getQueryParameter(queryParameterName)
                                            //如果传参是extendParam, 且值是null, 则从dataStore取值
                                            if (queryParameterName == "extend_param" && value == null) {
                                                value = XThemeDataStoreManager.readCurrentActivityExtendParam()
                                            } else if (queryParameterName == "fastGoMain" && value == "1"){
                                                fastGoMain = true
                                            } else if (queryParameterName == "clearTop" && value == "1"){
                                                clearTop = true
                                            }
                                            // Blank values are dropped entirely, so the target
                                            // sees no extra rather than an empty string.
                                            if (!value.isNullOrBlank()) {
                                                try {
                                                    // This is a second decoding pass. A malformed escape
                                                    // makes decode throw; the value then stays as it was
                                                    // and is still forwarded.
                                                    value = URLDecoder.decode(value)
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                }
                                                debugLog("路由router key = $queryParameterName , values = $value")
                                                // Only the exact lowercase strings become booleans;
                                                // "True" or "1" stays a String. finishActivity is
                                                // used here and never forwarded to the target.
                                                if (value == "true" || value == "false") {
                                                    if (queryParameterName == "finishActivity") {
                                                        finishActivity = value!!.toBoolean()
                                                    } else {
                                                        value!!.toBoolean().let { boolean ->
                                                            postcard.withBoolean(
                                                                queryParameterName, boolean
                                                            )
                                                        }
                                                    }
                                                } else {
                                                    // Everything else, numbers included, is passed as a
                                                    // String; origin=12 arrives as "12".
                                                    postcard.withString(queryParameterName, value)
                                                }
                                            }
                                        }
                                        if (fastGoMain) {
                                            // Activities other than MainActivity are finished
                                            // before navigating, which can include the captured
                                            // caller; the dialog branch below then skips it
                                            // because it is finishing.
                                            ActivityManager.finishActivityExcept(MainActivity::class.java.simpleName)
                                        }
                                        if(clearTop) {
                                            postcard.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                        }
                                        // navigation returns an object that is used below only
                                        // when it is an IBaseDialog. In the other cases the route
                                        // is just started.
                                        val view: Any? = if (callback != null) {
                                            postcard.navigation(
                                                activity, object : NavigationCallback {
                                                    override fun onFound(postcard: Postcard?) {
                                                    }

                                                    override fun onLost(postcard: Postcard?) {
                                                    }

                                                    // Success is reported one second after arrival, on
                                                    // the main thread. onLost and onInterrupt are empty,
                                                    // so a route that is not found or is interrupted
                                                    // never invokes the callback.
                                                    override fun onArrival(postcard: Postcard?) {
                                                        CoroutineScope(Dispatchers.Main).launch {
                                                            delay(1000)
                                                            callback.invoke(true, null)
                                                        }

                                                    }

                                                    override fun onInterrupt(postcard: Postcard?) {
                                                    }
                                                })
                                        } else {
                                            postcard.navigation(activity)
                                        }
                                        // finishActivity=true closes the caller after navigating,
                                        // except when the caller is MainActivity.
                                        if (finishActivity && activity !is MainActivity) {
                                            activity?.finish()
                                        }
                                        // A dialog is shown only while the captured caller is an
                                        // AppCompatActivity that is neither destroyed nor
                                        // finishing; otherwise it is dropped.
                                        if (activity is AppCompatActivity && !activity.isDestroyed && !activity.isFinishing) {
                                            if (view is IBaseDialog) {
                                                val dialogLevel = uri.getQueryParameter("dialogLevel")
                                                if (view is XThemeBaseDialogFragment<*, *>) {
                                                    // The postcard extras, with the parsed parameters,
                                                    // are assigned as the fragment's arguments before it
                                                    // is shown.
                                                    view.arguments = postcard.extras
                                                }
                                                // When the dialog shows, success is reported one
                                                // second later; the callback may be null here.
                                                view.addShowCallback {
                                                    CoroutineScope(Dispatchers.Main).launch {
                                                        delay(1000)
                                                        callback?.invoke(true, null)
                                                    }
                                                }
                                                // Without dialogLevel the dialog is shown at once on
                                                // the current activity. With one it is queued
                                                // through addPriorityDialog: dialogLevel=3 gives
                                                // level 3, and a non-numeric value gives
                                                // Int.MAX_VALUE. A caller that is not an
                                                // MBBaseActivity never shows it.
                                                if (dialogLevel.isNull()) {
                                                    view.showDialog(ActivityManager.currentActivity as AppCompatActivity)
                                                } else {
                                                    if (activity is MBBaseActivity<*, *>) {
                                                        val level = dialogLevel?.toIntOrNull() ?: Int.MAX_VALUE
                                                        activity.addPriorityDialog(
                                                            view,
                                                            level,
                                                            true
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                            }
                        }
                        /**
                         * 跳App事件
                         */
                        ROUTER_HOST_EVENT -> {
                            // Same requiredLogin gate as the app host, but the callback is not
                            // invoked after redirecting to login.
                            val isLogin = uri.getQueryParameter("requiredLogin")
                            debugLog("路由router requireLogin = $isLogin")
                            if (isLogin != null && java.lang.Boolean.parseBoolean(isLogin) && !UserManager.isBindWechat) {
                                //跳转登录
                                ROUTER_LOGIN_WECHAT.withParams("nextUrl", routerStr).navigation()
                            } else {
                                handleRouterEvent(routerStr, callback)
                            }
                        }

                    }
                } else {
                    debugLog("请使用正规跳转协议")
                    callback?.invoke(false, "路由跳转协议错误")
                }
            } else {
                debugLog("路由配置有问题：路由为空")
                callback?.invoke(false, "路由为空")
            }
        } catch (e: Exception) {
            // Only exceptions thrown synchronously during dispatch are caught here and reported as
            // (false, message). Failures inside later async callbacks do not reach this block.
            e.printStackTrace()
            callback?.invoke(false, e.message)
            debugLog("路由配置有问题: ${e.message}")
        }
    }

    /**
     * 事件处理
     */
    private fun handleRouterEvent(
        routerStr: String,
        callback: ((isSuccess: Boolean, data: Any?) -> Unit)? = null
    ) {
        // The same string is parsed again; branches are chosen by path, e.g. "/requestByGet".
        val uri = Uri.parse(routerStr)
        when (uri.path) {
            //跳转请求（Get）
            EVENT_REQUEST_GET -> {
                val url = uri.getQueryParameter("url")
                // With a blank url nothing is requested and the callback is never invoked.
                if (!url.isNullOrBlank()) {
                    val params = HashMap<String, Any?>()
                    //携带参数
                    uri.queryParameterNames?.let { queryParameterNames ->
                        for (queryParameterName in queryParameterNames) {
                            // All keys except url become request parameters with single-decoded
                            // String values, including requiredLogin when present. For example,
                            // ?url=...&orderNo=233 sends {orderNo: "233"}.
                            if (queryParameterName != "url") {
                                params[queryParameterName] = uri.getQueryParameter(queryParameterName)
                            }
                        }
                    }
                    // fail reports false with the failure value; a response reports its own
                    // isSuccess along with the response object.
                    Request.getRequest<Any>(url, params)
                        .request(
                            true,
                            fail = { callback?.invoke(false, it) },
                            successForResponse = {
                                callback?.invoke(it.isSuccess, it)
                            })
                }
            }
            //跳转请求（Post）
            EVENT_REQUEST_POST -> {
                val url = uri.getQueryParameter("url")
                if (!url.isNullOrBlank()) {
                    val params = HashMap<String, Any?>()
                    //携带参数
                    uri.queryParameterNames?.let { queryParameterNames ->
                        for (queryParameterName in queryParameterNames) {
                            // Same parameter rule as GET: every key except url is sent, with
                            // String values.
                            if (queryParameterName != "url") {
                                params[queryParameterName] = uri.getQueryParameter(queryParameterName)
                            }
                        }
                    }
                    Request.postRequest<Any>(url, params)
                        .request(
                            true,
                            fail = { callback?.invoke(false, it) },
                            successForResponse = {
                                callback?.invoke(it.isSuccess, it)
                            })
                }
            }
            EVENT_CALENDAR_REMINDER -> {
                // 日历提醒
                val title = uri.getQueryParameter("title") ?: AppManager.getAppName(MyApplication.instance)
                val description = uri.getQueryParameter("description")
                val startTime = uri.getQueryParameter("startTime")?.toLongOrNull() ?: System.currentTimeMillis()
                // Without a FragmentActivity in front the event ends here and the callback is
                // never invoked.
                val fragmentActivity = ActivityManager.currentActivity as? FragmentActivity ?: return
                PermissionManager.requirePermission(fragmentActivity, "日历提醒") {
                    if (it == true) {
                        // deleteCalendarEvent is called with the same title immediately before the
                        // new event is added.
                        CalendarReminderUtils.deleteCalendarEvent(MyApplication.instance, title)
                        CalendarReminderUtils.addCalendarEvent(MyApplication.instance, title, description, startTime) { isSuccess ->
                            if (isSuccess) {
                                // The toast is shown only on success; the callback gets the
                                // outcome with "日程" as data either way.
                                ToastUtils.show("添加日程成功")
                            }
                            callback?.invoke(isSuccess, "日程")
                        }
                    } else {
                        // Any permission result other than true reports false with a reason
                        // string.
                        callback?.invoke(false, "日历权限未允许")
                    }
                }
            }
            EVENT_PRIZE_DIALOG -> {
                val orderNo = uri.getQueryParameter("orderNo")
                val bonusType = uri.getQueryParameter("bonusType")
                // orderNo and bonusType may be null and are passed through unchanged. Only a
                // success handler is given here, so a failure never invokes the callback.
                Request.prizeDialog(orderNo, bonusType).request(
                    false,
                    successForResponse = {
                        callback?.invoke(it.isSuccess, it)
                    })
            }
            else -> {
                // An unmatched event path only shows a toast; the callback is never invoked.
                ToastUtils.show("path:" + uri.path + " no match")
            }
        }
    }

}
