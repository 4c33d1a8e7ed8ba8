/*
 * Records app-wide analytics events (first install, cold and warm starts, moves to the background,
 * app end, crashes, login, register and logout) and passes each one to
 * XBaseConfig.anAnalysisModule. When that module is null, nothing is sent. init must run once at
 * startup: it checks and sets the install flag in the "XyTrack" cache, hooks crash handling
 * through CrashUtils, sends the cold start, and then subscribes to ActivityManager state changes.
 * The shared fields appState, foregroundTime and backGroundTime pair each switch to the foreground
 * with the next switch to the background, so the duration between them can be measured.
 */
package com.xy.track

import android.Manifest
import android.app.Application
import android.content.Context
import android.os.Build
import androidx.core.content.PermissionChecker
import com.xy.common.base.XBaseConfig
import com.xy.common.dataStore.CacheStore
import com.xy.common.ext.uncaughtException
import com.xy.track.ui.IActivityPoint
import com.xy.track.utils.CrashUtils
import com.xy.track.utils.ThrowableUtils
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.lifecycle.ActivityStateType
import org.json.JSONObject

object TrackManager {
    /**
     * 读取缓存
     */
    private val cache by lazy { CacheStore.getCacheStoreWithKey("XyTrack") }

    /**
     * Set when the app enters the background. The next switch to the foreground subtracts it to
     * get the warm start duration.
     */
    var backGroundTime: Long = 0L
    var foregroundTime: Long = 0L
    /**
     * Starts as FOREGROUND, so a FOREGROUND event just after init is ignored. Only a real return
     * from the background counts as a warm start.
     */
    var appState: ActivityStateType = ActivityStateType.FOREGROUND

    fun init(application: Application) {
        //app install track
        if (!cache.readBool("installed")) {
            cache.write("installed", true)
            appInstall()
        }

        //app start track
        val appStartTime = System.currentTimeMillis()
        // Seeds foregroundTime with the launch time, so the first switch to the background
        // measures its app_end duration from init.
        foregroundTime = appStartTime

        CrashUtils.init(application) { error, fullStackTrace ->
            error.uncaughtException("appCrash")
            // uncaughtException is called for every crash, while the app_crashed event is tracked
            // only when isAutoTrackCrashEvent is on.
            if (XBaseConfig.isAutoTrackCrashEvent) {
                appCrash(error, fullStackTrace)
            }
        }

        // Cold start (type 1, way 1). The duration is measured from appStartTime, so it covers
        // only the crash handler setup above.
        appStart(1, 1, System.currentTimeMillis() - appStartTime)

        //app end/start in background track
        ActivityManager.observeForever { stateType ->
            when(stateType) {
                ActivityStateType.FOREGROUND -> {
                    //enter foreground
                    if (appState != stateType) {
                        appState = stateType
                        // Warm start duration is in milliseconds, unlike app_end. For example,
                        // background at 10_000 and foreground at 25_000 gives 15_000.
                        // forceSessionId is called on the module before this appStart.
                        foregroundTime = System.currentTimeMillis()
                        forceSessionId()

                        //log hot start and duration
                        appStart(2, 2, foregroundTime - backGroundTime)
                    }
                }
                ActivityStateType.BACKGROUND -> {
                    //enter background
                    if (appState != stateType) {
                        appState = stateType
                        // For example, foreground at 5_000 and background at 65_000 gives an
                        // app_end of type 1 with app_duration 60 (seconds).
                        backGroundTime = System.currentTimeMillis()

                        //log app end and duration
                        appEnd(1, backGroundTime - foregroundTime)
                    }
                }
                // Not guarded by appState. The duration runs from appStartTime captured in init,
                // so it includes any time spent in the background.
                ActivityStateType.END -> {
                    //app end
                    //log app end and duration
                    appEnd(2, System.currentTimeMillis() - appStartTime)
                }
                else -> {}
            }
        }
    }

    /**
     * A null permission returns false. Below API 23 (M) it returns true, because runtime
     * permissions are checked only from that level.
     */
    fun isGranted(context: Context, permission: String?): Boolean {
        if (permission == null) {
            return false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PermissionChecker.checkSelfPermission(context, permission) ==
                    PermissionChecker.PERMISSION_GRANTED
        }
        return true
    }

    /**
     * Both coarse and fine location must be granted.
     */
    fun isGrantedLocation(context: Context):Boolean {
        return isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                && isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * app install
     */
    private fun appInstall() {
        var anAnalysisModule = XBaseConfig.anAnalysisModule
        anAnalysisModule?.track("app_install")
    }

    /**
     * app end
     */
    private fun appEnd(endType: Int, appDuration: Long) {
        val jsonObject = JSONObject()
        jsonObject.put("end_type", endType)
        // Integer division truncates, so 1_999 ms is reported as 1.
        jsonObject.put("app_duration", appDuration / 1000)
        var anAnalysisModule = XBaseConfig.anAnalysisModule
        anAnalysisModule?.track("app_end", jsonObject)
    }

    /**
     * app start
     */
    private fun appStart(startType: Int, startWay: Int, startDuration: Long) {
        val jsonObject = JSONObject()
        jsonObject.put("start_type", startType) // 1 冷启动，2 热启动
        jsonObject.put("start_way", startWay)
        // -1 means start_duration is left out. The calls in init never pass -1.
        if (startDuration != -1L) {
            jsonObject.put("start_duration", startDuration)
        }
        var anAnalysisModule = XBaseConfig.anAnalysisModule
        anAnalysisModule?.track("app_start", jsonObject)
    }

    /**
     * app crash
     */
    internal fun appCrash(e: Throwable, fullStackTrace: String) {
        val jsonObject = JSONObject()
        jsonObject.put("crashed_reason", ThrowableUtils.getCrashReason(e))
        // Page fields are added only when there is a current activity. The page name comes from
        // the "xyPageTitle" extra that ActivityLifecycleObserver.onCreate writes.
        ActivityManager.currentActivity?.let {
            jsonObject.put("page", it.intent.getStringExtra("xyPageTitle"))
            jsonObject.put("page_code", it::class.java.simpleName)
            val lastTwo = ActivityManager.lastTwo
            // The previous page is added only when lastTwo implements IActivityPoint.
            if (lastTwo is IActivityPoint) {
                jsonObject.put("prev_page", lastTwo.pageName)
                jsonObject.put("prev_page_code", lastTwo::class.java.simpleName)
            }
        }
        jsonObject.put("stack_info", fullStackTrace)
        var anAnalysisModule = XBaseConfig.anAnalysisModule
        anAnalysisModule?.track("app_crashed", jsonObject)
    }

    /**
     * 用户注册
     */
    fun registerTrack() {
        var anAnalysisModule = XBaseConfig.anAnalysisModule
        anAnalysisModule?.track("register")
    }

    /**
     * 登录
     */
    fun loginTrack(loginWay: String? = null) {
        // A null or blank loginWay sends "login" with no properties.
        if (loginWay.isNullOrBlank()) {
            var anAnalysisModule = XBaseConfig.anAnalysisModule
            anAnalysisModule?.track("login")
        } else {
            val jsonObject = JSONObject()
            jsonObject.put("login_way", loginWay)
            var anAnalysisModule = XBaseConfig.anAnalysisModule
            anAnalysisModule?.track("login", jsonObject)
        }
    }

    /**
     * 注销
     */
    fun logoutTrack() {
        var anAnalysisModule = XBaseConfig.anAnalysisModule
        // Logout is tracked under the event name "loginout".
        anAnalysisModule?.track("loginout")
    }

    private fun forceSessionId() {
        var anAnalysisModule = XBaseConfig.anAnalysisModule
        anAnalysisModule?.forceSessionId()
    }

    /**
     * Sends any event name with its properties unchanged. It is dropped when the module is null.
     */
    fun post(eventName: String, properties: JSONObject) {
        var anAnalysisModule = XBaseConfig.anAnalysisModule
        anAnalysisModule?.track(eventName, properties)
    }
}
