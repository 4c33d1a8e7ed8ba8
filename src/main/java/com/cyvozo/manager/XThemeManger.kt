/*
 * Holds the theme module's global state: the API service, the proxy used for user data, the router
 * scheme, route constants and a map of image URLs to cached file paths. initTheme must run before
 * apiService is read. It builds the service only once, but it replaces the proxy and re-runs the
 * analytics and tracking setup on every call.
 */
package com.cyvozo.manager

import android.app.Application
import com.cyvozo.ext.isNullOrZero
import com.cyvozo.ext.launchIOCatch
import com.cyvozo.network.XThemeApi
import com.cyvozo.store.XThemeDataStoreManager
import com.xy.analytics.sdk.AnalysisManager
import com.xy.common.base.XBaseConfig
import com.xy.common.module.IAnalysis
import com.xy.network.NetworkManager
import com.xy.track.TrackManager
import kotlinx.coroutines.GlobalScope
import okhttp3.Interceptor
import org.json.JSONObject

object XThemeManger {
    lateinit var apiService: XThemeApi
    var mProxy: XThemeProxy? = null
    var routerScheme  = "hlvideo"
    /**
     * 是否登录
     */
    val isLogin: Boolean
        get() = !mProxy?.getUserId().isNullOrZero()

    // 路由跳转
    const val ROUTER_MAIN = "/app/MainActivity"
    const val ROUTER_SPLASH = "/app/SplashActivity"
    const val ROUTER_WEB = "/app/WebActivity"
    const val ROUTER_WEB_NATIVE = "/app/WebNativeActivity"
    const val ROUTER_WEB_DIALOG = "/app/WebDialog"

    /**
     * Loaded from the data store when the object is first used; later edits go to this in-memory
     * map and are then written back.
     */
    var imgCacheFilePath: MutableMap<String, String> = XThemeDataStoreManager.imgCacheFilePath

    /**
     * The map is changed on the caller's thread, then the same map is assigned back to the store
     * property on an IO coroutine to persist it.
     */
    fun saveImgCacheFilePath(url: String, path: String) {
        imgCacheFilePath[url] = path

        GlobalScope.launchIOCatch {
            XThemeDataStoreManager.imgCacheFilePath = imgCacheFilePath
        }
    }


    @Synchronized
    fun initTheme(domain: String, routerScheme: String, interceptorList: MutableList<Interceptor>, mXThemeProxy: XThemeProxy) {
        // The isInitialized guard stops repeat calls from rebuilding the client; routerScheme is
        // also updated only on the first call.
        if (!this::apiService.isInitialized) {
            this.routerScheme = routerScheme
            NetworkManager.buildWithBaseUrl(domain, "XTheme").run {
                // Interceptors are added before createService so the service is built with them.
                interceptorList.forEach { //添加插件
                    addInterceptor(it)
                }
                apiService = createService(XThemeApi::class.java)
            }
        }
        mProxy = mXThemeProxy
        // 初始化分析模块
        initAnalysisModule()
        // XBaseConfig.application must already be set, otherwise the !! throws.
        TrackManager.init(XBaseConfig.application!!)
    }

    private fun initAnalysisModule() {
        // This adapter forwards each IAnalysis call to the AnalysisManager singleton.
        XBaseConfig.module.initAnalysisModule(object : IAnalysis {
            override fun init(application: Application) {
                AnalysisManager.getInstance().initAnalyse()
            }

            override fun track(eventName: String, properties: JSONObject?) {
                AnalysisManager.getInstance().track(eventName, properties)
            }

            override fun updateBaseInfoConfig(key: String, value: String) {
                AnalysisManager.getInstance().updateParamForAnalytics(key, value)
            }

            override fun updateUserId(userId: String) {
                AnalysisManager.getInstance().updateUserId(userId)
            }

            override fun forceSessionId() {
                AnalysisManager.getInstance().forceSessionId()
            }
        })
        // The module's init is called right after registering it.
        XBaseConfig.module.analysisImp?.init(XBaseConfig.application!!)
    }

}
