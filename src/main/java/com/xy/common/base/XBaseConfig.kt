/*
 * Holds process-wide SDK settings in one object: callers assign flags, keys and handler callbacks
 * directly, and initBaseData fills app and device details once from the Application. The short
 * Boolean properties and getX functions are aliases over the same backing properties.
 */
package com.xy.common.base

import android.app.Application
import com.xy.common.device.DeviceInfo
import com.xy.common.ext.getAppVersionName
import com.xy.common.ext.sha1
import com.xy.common.module.IAnalysis
import com.xy.common.module.XModule
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 公共配置
 */
object XBaseConfig {
    /**
     * 初始化完成的标志
     */
    private var initFinish = AtomicBoolean(false)

    var application: Application? = null

    /**
     * 应用ID
     */
    var appKey: String? = null

    /**
     * 渠道号
     */
    var appChannel: String? = null

    //    Track
    /**
     * 包名
     */
    var appPackage = ""

    /**
     * 版本号
     */
    var appVersion = ""

    /**
     * SHA1
     */
    var sha1: String? = null

    // 屏幕宽度
    var screenWidth: String? = null

    // 屏幕高度
    var screenHeight: String? = null

    // 渠道号
    var trackChannel: String? = null

    var isDev: Boolean = false

    /**
     * 是否启动自动埋点
     */
    var isAutoTrackCrashEvent = false

    var isWatchAnalysisLog = false

    /**
     * 是否打印请求日志
     */
    var isWatchRequestLog = false
    var trackUploadAddress: String? = null

    /**
     * 是否启用代理
     */
    var enableProxy = false
    var isWatchLog = false
    var isWatchMonitor = false

    /**
     * 异常处理器
     */
    var exceptionHandle: IExceptionHandle? = null

    /**
     * getAnAnalysisModule reads the analysis implementation from this field, so assigning a new
     * XModule changes what it returns.
     */
    var module = XModule()

    /**
     * 日志上传
     */
    var uploadLog: IUploadLog? = null

    /**
     * 扩展数据源
     */
    var extendDataHandle: IExtendDataHandle? = null

    /**
     * 接口错误码处理
     */
    var errorHandle: IErrorHandle? = null

    /**
     * 实验列表
     */
    var abExp: String? = null

    /**
     * 隔离列表
     */
    var abIsol: String? = null

    fun getAnAnalysisModule(): IAnalysis? {
        return module.analysisImp
    }

    /**
     * Only the first call takes effect; later calls return at once, so the stored application and
     * derived values are not refreshed by this method.
     */
    fun initBaseData(app: Application) {
        if (initFinish.get()) return
        this.application = app
        initFinish.set(true)
        // Falls back to an empty string if the platform returns a null package name.
        appPackage = app.packageName ?: ""
        appVersion = app.getAppVersionName()
        sha1 = app.sha1()
        // Screen size is read from DeviceInfo once here; later values there are not picked up.
        screenWidth = DeviceInfo.screenWidth
        screenHeight = DeviceInfo.screenHeight
    }

    // Short names used when the config is filled in (config.apply { dev = ...; watchLog = ... }).
    @set:JvmName("setDevValue")
    var dev: Boolean
        get() = isDev
        set(value) { isDev = value }

    @set:JvmName("setWatchLogValue")
    var watchLog: Boolean
        get() = isWatchLog
        set(value) { isWatchLog = value }

    @set:JvmName("setWatchMonitorValue")
    var watchMonitor: Boolean
        get() = isWatchMonitor
        set(value) { isWatchMonitor = value }

    @set:JvmName("setWatchRequestLogValue")
    var watchRequestLog: Boolean
        get() = isWatchRequestLog
        set(value) { isWatchRequestLog = value }

    @set:JvmName("setWatchAnalysisLogValue")
    var watchAnalysisLog: Boolean
        get() = isWatchAnalysisLog
        set(value) { isWatchAnalysisLog = value }

    @set:JvmName("setAutoTrackCrashEventValue")
    var autoTrackCrashEvent: Boolean
        get() = isAutoTrackCrashEvent
        set(value) { isAutoTrackCrashEvent = value }

    /**
     * Its default JVM getter would be getAnAnalysisModule, clashing with the function above, so
     * the getter is renamed.
     */
    val anAnalysisModule: IAnalysis?
        @JvmName("anAnalysisModuleValue") get() = getAnAnalysisModule()

    // Getter-style access to the properties above.
    @JvmName("appKeyValue")
    fun getAppKey(): String? = appKey

    @JvmName("appChannelValue")
    fun getAppChannel(): String? = appChannel

    @JvmName("appPackageValue")
    fun getAppPackage(): String = appPackage

    @JvmName("appVersionValue")
    fun getAppVersion(): String = appVersion

    @JvmName("screenWidthValue")
    fun getScreenWidth(): String? = screenWidth

    @JvmName("screenHeightValue")
    fun getScreenHeight(): String? = screenHeight

}
