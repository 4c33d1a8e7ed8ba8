/*
 * Base Application that sets up shared services at startup and gives each non-main process its own
 * WebView data directory. onCreate initializes CacheStore, stores the static application
 * reference, lets the subclass fill XBaseConfig and then runs preInit. init, which starts network
 * watching and the X5 core, is not called anywhere in this class. attachBaseContext pins
 * densityDpi to the device's stable value before attaching, then calls initWebView.
 */
package com.xy.xframework.base

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.webkit.WebView
import com.hjq.toast.ToastUtils
import com.tencent.smtt.sdk.QbSdk
import com.xy.common.base.XBaseConfig
import com.xy.common.dataStore.CacheStore
import com.xy.common.ext.debugLog
import com.xy.common.monitor.WatchManager
import com.xy.network.NetworkManager
import com.xy.xframework.bean.WebEvent
import com.xy.xframework.extensions.getCurrentProcessName
import com.xy.xframework.lifecycle.ActivityManager
import java.io.File
import java.io.RandomAccessFile
import java.util.HashMap

abstract class XBaseApplication : Application() {

    /**
     * Cleared once a suffix is set, because WebView.setDataDirectorySuffix may be called only once
     * per process.
     */
    var isInitWebView: Boolean = true

    /**
     * 基础配置
     */
    abstract fun initBaseConfig(config: XBaseConfig)

    /**
     * 运行网页
     */
    abstract fun webEvent(webEvent: WebEvent): String?

    override fun onCreate() {
        super.onCreate()
        CacheStore.init(this)
        // Set before initBaseConfig and preInit so code they run can read the companion
        // application.
        application = this
        // Passes the XBaseConfig object itself; the subclass fills it before preInit reads values
        // such as isWatchLog.
        initBaseConfig(XBaseConfig)
        preInit()
    }

    /**
     * 资源预加载
     */
    open fun preInit() {
        XBaseConfig.initBaseData(this)
        ToastUtils.init(this)
        WatchManager.initWatch(this, XBaseConfig.isWatchLog)
        ActivityManager.init(this)
    }

    open fun init() {
        NetworkManager.initNetWatch(this)
        initTbsSettingsForX5()
    }

    private fun initTbsSettingsForX5() {
        val map = HashMap<String, Any>()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        // Settings go to QbSdk before initX5Environment starts loading the X5 core.
        QbSdk.initTbsSettings(map)
        val cb = object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {
            }

            override fun onViewInitFinished(isX5: Boolean) {
            }
        }
        QbSdk.initX5Environment(this, cb)
    }

    override fun attachBaseContext(base: Context?) {
        try {
            val context: Context?
            //固定使用设备稳定的 densityDpi，不随系统显示大小变化
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && base != null) {
                val metrics = base.resources.displayMetrics
                val config = base.resources.configuration
                // For example, if an enlarged display size makes densityDpi 480 while the stable
                // value is 420, the configuration is reset to 420.
                if (metrics.densityDpi != DisplayMetrics.DENSITY_DEVICE_STABLE) {
                    config.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    context = base.createConfigurationContext(config)
                }else{
                    context = base
                    base.resources.updateConfiguration(config, base.resources.displayMetrics)
                }
            }else{
                context = base
            }
            super.attachBaseContext(context)
            // initWebView gets the original base, not the density-adjusted context.
            base?.let { initWebView(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    @Synchronized
    open fun initWebView(base: Context) {
        if (isInitWebView && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val packageName = base.packageName
                // Reads baseContext, which exists only after super.attachBaseContext above.
                val processName: String? = getCurrentProcessName(baseContext)
                debugLog("packageName = $packageName", "initWebView")
                // The main process, named after the package, keeps the default directory; a
                // process named "com.app:web" gets suffix "com.app:web" and lock path
                // ".../app_webview_com.app:web/webview_data.lock".
                if (processName != packageName) {
                    isInitWebView = false
                    WebView.setDataDirectorySuffix(processName ?: packageName)
                    tryLockOrRecreateFile(base , "_${processName ?: packageName}")
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    open fun tryLockOrRecreateFile(context: Context, suffix: String) {
        val lockFilePath = context.dataDir.absolutePath + "/app_webview" + suffix + "/webview_data.lock"
        val lockFile = File(lockFilePath)
        if (lockFile.exists()) {
            try {
                RandomAccessFile(lockFile, "rw").use { raf ->
                    val channel = raf.channel
                    // If the lock cannot be taken, tryLock throws or returns null, and either case
                    // reaches the catch.
                    channel.tryLock().close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The deleted flag is true only when the file existed and delete succeeded.
                createFile(lockFile, lockFile.exists() && lockFile.delete())
            }
        }
    }

    open fun createFile(file: File, deleted: Boolean) {
        // A failed delete leaves the old lock file untouched.
        if (deleted) {
            try {
                if (!file.exists()) {
                    file.createNewFile()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object{
        /**
         * Reading application before onCreate sets it throws UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        @get:JvmName("application")
        lateinit var application: Application

        @JvmName("obtainApplication")
        fun getApplication(): Application = application
    }
}
