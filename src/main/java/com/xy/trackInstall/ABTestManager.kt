/*
 * Fetches this user's AB-test assignments from a remote service and keeps the response as a JSON
 * string in AbTestStoreManager. requestAbTestData builds identifying headers, calls the API in the
 * background and stores the response only when its code is 200. Every reader parses that stored
 * string again on each call, so readers yield null or an empty list until a request has succeeded.
 */
package com.xy.trackInstall

import com.alibaba.fastjson.JSON
import com.xy.common.base.XBaseConfig
import com.xy.common.device.DeviceInfo
import com.xy.common.ext.debugLog
import com.xy.trackInstall.api.TrackInstallApi
import com.xy.trackInstall.bean.ABTestAdEntity
import com.xy.trackInstall.bean.ABTestBaseChildDataEntity
import com.xy.trackInstall.bean.ABTestBaseEntity
import com.xy.xframework.extensions.dateFormat
import com.xy.xframework.extensions.isToday
import com.xy.xframework.extensions.safeLaunch
import com.xy.network.NetworkManager
import kotlinx.coroutines.GlobalScope

/**
 * AB 测试管理
 */
object ABTestManager {
    /**
     * Built lazily, so the dev or production base URL is fixed by XBaseConfig.isDev at first use.
     */
    private val apiService by lazy {
        NetworkManager.buildWithBaseUrl(
            url = if (XBaseConfig.isDev) "http://localdev.abtest.example" else "https://abtest.example",
            tag = "XTrack"
        ).createService(TrackInstallApi::class.java)
    }

    fun requestAbTestData(
        createdAt: String?,
        userID: String?,
        time : Long = 2000,
        callback: (() -> Unit)? = null
    ) {
        val headerMap = HashMap<String, String>()
        headerMap["app-key"] = XBaseConfig.appKey ?: ""
        headerMap["x-uid"] = userID ?: "0"
        headerMap["device-id"] = DeviceInfo.getAndroidId()
        headerMap["app-version"] = XBaseConfig.appVersion
        // A non-blank trackChannel wins; otherwise appChannel is used, or an empty value when that
        // is null.
        headerMap["channel"] =
            if (XBaseConfig.trackChannel.isNullOrBlank()) XBaseConfig.appChannel ?: "" else XBaseConfig.trackChannel ?: ""
        // 注册时间为今天则视为新用户
        val isNewUser =
            if (createdAt.isNullOrBlank()) false else createdAt.dateFormat().isToday()
        headerMap["is-new"] = if (isNewUser) "1" else "0"
        headerMap["first-time"] = createdAt ?: ""
        headerMap["os"] = "android"
        headerMap["app-package"] = XBaseConfig.appPackage
        // The callback is handed to the success, timeout and error handlers alike, so callers
        // continue whether or not data arrived; time is passed as the timeout.
        GlobalScope.safeLaunch(
            block = {
                val result = apiService.getUserABTestData(headerMap)
                if (result.code == 200) {
                    // The whole response is stored, and getABTestInfoFromLocal reads it back as
                    // ABTestBaseEntity, so the two shapes must stay compatible.
                    val toJSONString = JSON.toJSONString(result)
                    AbTestStoreManager.abTestData = toJSONString
                    // The ids are also copied into XBaseConfig; a non-200 result leaves both them
                    // and the stored data as they were.
                    XBaseConfig.abExp = result.getExpId()
                    XBaseConfig.abIsol = result.getIsolId()
                }
                "ab实验获取成功: baseData = $result".debugLog("XTrackInstall")
            },
            timeout = time,
            onSuccess = {
                callback?.invoke()
            },
            onTimeout = {
                "ab实验获取超时 ： time = $time".debugLog("XTrackInstall")
                callback?.invoke()
            },
            onError = { throwable ->
                throwable.printStackTrace()
                "ab实验获取异常 ： throwable = $throwable".debugLog("XTrackInstall")
                callback?.invoke()
            }
        )
    }

    /**
     * 本地数据转换为需要上报的ad数据
     */
    private fun createAdExpList(data: ABTestBaseEntity?): List<ABTestAdEntity> {
        data ?: return emptyList()
        val adExpList = mutableListOf<ABTestAdEntity>()
        data.data?.forEach { (key, bean) ->
            if (key.contains("ad_exp")) {
                bean.exp_key?.let { adExpList.add(ABTestAdEntity(it, bean.group_id)) }
            }
        }
        return adExpList
    }

    /**
     * 从本地获取数据
     */
    private fun getABTestInfoFromLocal(): ABTestBaseEntity? {
        val localString = AbTestStoreManager.abTestData
        // Blank means no successful response has been saved yet.
        if (localString.isBlank()) {
            return null
        }
        return JSON.parseObject(localString, ABTestBaseEntity::class.java)
    }

    // 根据key从本地数据中获取数据
    fun getABTestDataByKey(key: String): ABTestBaseChildDataEntity? {
        val abTestInfoFromLocal = getABTestInfoFromLocal()
        // Any exception from the lookup is turned into null, the same result as a missing key.
        try {
            return abTestInfoFromLocal?.data?.get(key)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * 是否存在该实验
     */
    fun isInABTest(key: String): Boolean {
        return getABTestDataByKey(key) != null
    }

    /**
     * 获取当前实验id
     */
    fun getExpId(): String? {
        return getABTestInfoFromLocal()?.getExpId()
    }

    /**
     * 获取当前隔离id
     */
    fun getIsolId(): String? {
        return getABTestInfoFromLocal()?.getIsolId()
    }

    /**
     * 转换ad实验数据
     */
    fun getAdExpList(): List<ABTestAdEntity> {
        return createAdExpList(getABTestInfoFromLocal())
    }
}
