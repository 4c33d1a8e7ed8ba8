/*
 * Sends a one-time install attribution report. A flag persisted in the cache store decides whether
 * to send at all. Inside a coroutine, app and device fields plus the caller's extras are gathered
 * into one map and sent through the Retrofit service. The result is reported through the caller's
 * success, timeout or failure callback, and each callback receives the milliseconds elapsed since
 * the call started.
 */
package com.xy.trackInstall

import com.xy.common.base.XBaseConfig
import com.xy.common.dataStore.CacheStore
import com.xy.common.device.DeviceInfo
import com.xy.common.ext.debugLog
import com.xy.network.NetworkManager
import com.xy.trackInstall.api.TrackInstallApi
import com.xy.trackInstall.bean.TResponse
import com.xy.trackInstall.bean.TrackInstallBean
import com.xy.xframework.extensions.safeLaunch
import kotlinx.coroutines.GlobalScope

/**
 * Holds no fields of its own; the only state kept between calls is the boolean stored under
 * "InstallUploadedFix" in the "XyCache" store.
 */
object TrackInstallManager {
    /**
     * 安装归因上报，
     *
     * 使用类似于单次请求的来处理：上报标志写入缓存后不再重复上报
     */

    fun postTrackInstall(
        extendMap: Map<String, Any?>? = null, // 额外字段的map，默认为null
        time: Long = 1500,                         // 本次请求的超时时间
        success: (Long, TResponse<TrackInstallBean>?) -> Unit = { _, _ -> },  // 正常API的情况的处理， 耗时毫秒，上传结果
        complete: (Long) -> Unit = { },                                   // 到达超时时间后的处理, 耗时毫秒
        fail: (Long) -> Unit = { },                                          // 上报失败的处理, 耗时毫秒
    ) {
        // The lazy store is first touched by the readBool just below, so it is effectively created
        // at once. The flag is written before the request goes out, so a request that fails or
        // times out is never retried by later calls; only clearing that key allows another report.
        val cacheStore by lazy {  CacheStore.getCacheStoreWithKey("XyCache") }
        // 判断是否被处理过了
        if (cacheStore.readBool("InstallUploadedFix")) return
        // 写入已上报标志
        cacheStore.write("InstallUploadedFix", true)
        // 记录开始时间
        val startTime = System.currentTimeMillis()
        // Assigned inside launchBlock and read later by the success lambda; it remains null until
        // trackInstall returns.
        var response: TResponse<TrackInstallBean>? = null
        // The time argument is handed to safeLaunch as this request's timeout. Every callback
        // measures from startTime, so a callback that runs 320 ms after startTime receives 320.
        GlobalScope.safeLaunch(
            launchBlock = {
                val hashMap: MutableMap<String, Any?> = mutableMapOf()
                hashMap["app_key"] = XBaseConfig.getAppKey() ?: ""
                hashMap["is_return"] = 1
                hashMap["device_id"] = DeviceInfo.deviceId

                hashMap["user_agent"] = DeviceInfo.userAgent
                hashMap["brand"] = DeviceInfo.brand
                hashMap["app_version"] = XBaseConfig.getAppVersion()
                hashMap["channel"] = XBaseConfig.getAppChannel() ?: ""
                hashMap["manufacturer"] = DeviceInfo.manufacturer
                hashMap["model"] = DeviceInfo.model
                hashMap["os"] = DeviceInfo.os
                hashMap["os_version"] = DeviceInfo.osVersion
                hashMap["screen_height"] = DeviceInfo.screenHeight
                hashMap["screen_width"] = DeviceInfo.screenWidth

                hashMap["serial"] = DeviceInfo.serial
                hashMap["android_id"] = DeviceInfo.androidId
                hashMap["imei"] = DeviceInfo.imei
                hashMap["oaid"] = DeviceInfo.oaid
                hashMap["mac"] = DeviceInfo.mac
                hashMap["meid"] = DeviceInfo.meid
                hashMap["esn"] = DeviceInfo.esn
                hashMap["imsi"] = DeviceInfo.imsi

                // 传递额外的 map
                extendMap?.let {
                    // Extras are added after the built-in fields, so a key such as "channel"
                    // replaces the built-in value. Entries with null values are dropped because
                    // Retrofit's @QueryMap rejects null values. An empty map changes nothing.
                    hashMap.putAll(it.filterValues { value -> value != null })
                }

                val baseUrl = if (XBaseConfig.isDev) "http://localdev.install-track.example" else "https://install-track.example"
                val serviceCreate = NetworkManager.buildWithBaseUrl(baseUrl,
                    "XTrack"
                ).createService(TrackInstallApi::class.java)
                // 开始请求
                response = serviceCreate.trackInstall(hashMap)
                debugLog("如果返回码是204，那么表示上传成功")
            },
            time,  // 本次请求的超时时间
            success = {
                // 在回调时读取请求结果
                success.invoke(System.currentTimeMillis() - startTime, response)
            }, // 成功的情况
            timeOut = {
                /**
                 * 获取结束时间
                 */
                val endTime = System.currentTimeMillis()
                /**
                 * 计算耗时，回调是以毫秒为单位
                 */
                complete.invoke(endTime -startTime)
            }, // 超时处理
            fail = {


                /**
                 * 获取结束时间
                 */
                val endTime = System.currentTimeMillis()
                /**
                 * 计算耗时，回调是以毫秒为单位
                 */
                fail.invoke(endTime -startTime)
            }, // 其它失败处理
        )

    }


}
