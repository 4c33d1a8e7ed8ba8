/*
 * Runs the startup requests and the device activation report. prepare fetches the function switch
 * config, preloads theme resources and then posts a web view preload event, fetches the global
 * config to set the ad cache time, and requests the agreement list. The function switch response
 * is a map. Its entries are written by reflection into the stored FunctionSwitchConfigBean, which
 * is then assigned back to DataStoreManager.
 */
package com.net.common.manager

import com.net.common.bean.FunctionSwitchConfigBean
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.getInt
import com.net.common.network.Request
import com.zalrotia.xadv3.XAdManager
import com.cyvozo.manager.XThemeAgreementManager
import com.cyvozo.manager.XThemePreLoadManager
import com.xy.common.base.XBaseConfig
import com.xy.common.device.DeviceInfo
import com.xy.common.ext.debugLog
import com.xy.network.ext.request
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 准备阶段需要的请求
 * */
object PrepareLoadManager {

    fun prepare() {
        requestFunctionConfig()
        // The callback ignores both arguments. It only posts 1 on the PRELOAD_WEB_VIEW channel, so
        // listeners are told that preloading finished, not given its data.
        XThemePreLoadManager.preloadResource { dataConfig,jsCacheData ->
           getInt(LiveEventBusKey.PRELOAD_WEB_VIEW).post(1)
        }
        //配置广告缓存时间，未配置时默认30
        XThemePreLoadManager.requestGlobalConfig { adCacheTime,result ->
            XAdManager.adCacheTime = DataStoreManager.globalConfig.client_ad_cache_time ?: 30L
        }
        //获取协议列表
        XThemeAgreementManager.requestAgreementList()


    }
    /**
     * 埋点激活设备接口
     *
     * */
    fun trackInstall(){
        val params = HashMap<String, Any?>()
        // A null app key or channel is sent as an empty string. Every other value goes into the
        // map exactly as returned.
        params["app_key"] = XBaseConfig.getAppKey() ?: ""
        // The is_return flag is always sent as 1.
        params["is_return"] = 1
        params["device_id"] = DeviceInfo.getDeviceId()
        params["user_agent"] = DeviceInfo.getUserAgent()
        params["brand"] = DeviceInfo.getBrand()
        params["app_version"] = XBaseConfig.getAppVersion()
        params["channel"] = XBaseConfig.getAppChannel() ?: ""
        params["manufacturer"] = DeviceInfo.getManufacturer()
        params["model"] = DeviceInfo.getModel()
        params["os"] = DeviceInfo.getOs()
        params["os_version"] = DeviceInfo.getOsVersion()
        params["screen_height"] = DeviceInfo.getScreenHeight()
        params["screen_width"] = DeviceInfo.getScreenWidth()
        params["serial"] = DeviceInfo.getSerial()
        params["android_id"] = DeviceInfo.getAndroidId()
        params["imei"] = DeviceInfo.getImei()
        params["oaid"] = DeviceInfo.getOaid()
        params["mac"] = DeviceInfo.getMac()
        params["meid"] = DeviceInfo.getMeid()
        params["esn"] = DeviceInfo.getEsn()
        params["imsi"] = DeviceInfo.getImsi()
        // The empty callback means any response to the activation report is discarded.
        Request.getRequest<Any>("https://tracking.example/track_install",params).request(
            false
        ){}
    }
    /**
     * 请求其他功能开关配置
     * */
    private fun requestFunctionConfig(){
        Request.getFunctionConfigInfo()
            .request(false){
            // Runs only for a non-null response, with the response map as the receiver of filter
            // and forEach below.
            it?.run {
                //在后台线程处理
                withContext(Dispatchers.Default) {
                    //重要：使用反射的方式操作数据！！！
                    val modelBean = DataStoreManager.functionSwitchBean
                    // Drops entries with blank keys or null values. For example, {"a":1, "":2,
                    // "b":null} leaves only "a".
                    val validMap =
                        filter { (key, value) ->
                            // 确保 key 有效
                            !key.isBlank() && value != null
                        }
                    // Each entry is handled on its own, so one bad key or value does not stop the
                    // rest from being applied.
                    validMap.forEach { (key, value) ->
                        try {
                            // 使用反射找到字段
                            val field =
                                FunctionSwitchConfigBean::class.java.getDeclaredField(key)
                            // The key must match a declared field name of FunctionSwitchConfigBean
                            // exactly. A value that is not an Int fails the cast on the next line.
                            field.isAccessible = true // 允许访问私有字段
                            // 设置值
                            field.set(modelBean, value as Int)
                            debugLog("functionSwitchBean $key == $value", "requestFunctionConfig")
                        } catch (e: Exception) {
                            // A missing field or a failed cast is only printed, and that entry
                            // leaves the bean unchanged.
                            e.printStackTrace() // 字段找不到或设置失败时的错误处理
                        }
                    }
                    // Assigns the changed bean back through the property so that DataStoreManager
                    // receives it.
                    DataStoreManager.functionSwitchBean = modelBean
                }
            }
        }
    }


}
