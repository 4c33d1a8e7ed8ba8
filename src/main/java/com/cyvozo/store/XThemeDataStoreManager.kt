/*
 * Persists app-wide settings and records through delegated properties, plus a separate store of
 * per-page strings. Plain values such as flags, tracking fields, ids and config go through
 * property, which binds each one to the STORE_KEY group. Collections and beans go through
 * jsonProperty, which carries a TypeReference so their generic types survive JSON encoding under
 * STORE_JSON_KEY. Page extra parameters live in a CacheStore keyed by a page name, and
 * readCurrentActivityExtendParam looks one up by the foreground activity's simple class name, so
 * writers must use that same name as the key.
 */
package com.cyvozo.store

import android.app.Activity
import com.alibaba.fastjson.TypeReference
import com.cyvozo.bean.XThemeTabBean
import com.cyvozo.bean.XThemeWebPreload
import com.xy.common.dataStore.CacheStore
import com.xy.common.dataStore.DataStoreTools
import com.xy.xframework.lifecycle.ActivityManager

/**
 * A singleton, so every caller reads and writes through the same delegates and the same
 * extend-param store.
 */
object XThemeDataStoreManager {

    /**
     * Group names handed to the stores; plain properties and JSON-encoded properties are kept
     * under different groups.
     */
    private const val STORE_KEY = "AppCommonStore"
    private const val STORE_JSON_KEY = "AppJsonStore"
    private const val STORE_EXTEND_PARAM_KEY = "ExtendParam"

    /**
     * Created on the first call to an extend-param method rather than when the object is
     * initialised.
     */
    private val extendParamStore: CacheStore by lazy {
        CacheStore.getCacheStoreWithKey(STORE_EXTEND_PARAM_KEY)
    }

    private fun <T> property(defaultValue: T, key: String? = null) =
        DataStoreTools.MMKVCommonProperty(defaultValue, key, STORE_KEY)

    /**
     * The TypeReference is needed because generic arguments such as HashMap<String, Long> are
     * erased at runtime; without it the stored JSON could not be read back as the declared type.
     */
    private fun <T> jsonProperty(type: TypeReference<T>, defaultValue: T, key: String? = null) =
        DataStoreTools.MMKVJsonProperty(type, defaultValue, key, STORE_JSON_KEY)

    fun writeExtendParam(pagerName: String, value: String?) {
        // A null value is written as an empty string, so writeExtendParam("MainActivity", null)
        // stores "" under "MainActivity", overwriting any earlier value instead of leaving it in
        // place.
        extendParamStore.write(pagerName, value ?: "")
    }

    fun readExtendParam(pagerName: String): String? {
        return extendParamStore.readString(pagerName)
    }

    fun removeExtendParam(pagerName: String) {
        extendParamStore.removeValueForKey(pagerName)
    }

    fun clearExtendParam() {
        extendParamStore.clearAll()
    }

    fun readCurrentActivityExtendParam(): String? {
        var extendParam: String? = null
        val topActivity: Activity? = ActivityManager.currentActivity
        // Only the simple class name is used, so a value written with
        // writeExtendParam("MainActivity", ...) comes back while a MainActivity instance is
        // current; with no current activity the result stays null.
        topActivity?.let { activity ->
            extendParam = readExtendParam(activity.javaClass.simpleName)
        }
        return extendParam
    }

    /**
     * 是否同意用户协议和隐私政策
     */
    var isAgreeFirstRule: Boolean by property(false)

    /**
     * 用户跟踪上报是否成功
     */
    var trackSuccess: Boolean by property(false)

    /**
     * 用户跟踪渠道ID
     */
    var trackChannel: String by property("")

    /**
     * 用户跟踪安装结果
     */
    var trackInstallResult: String by property("")

    /**
     * 用户跟踪广告渠道
     */
    var trackAdPlatform: String by property("")

    /**
     * 用户跟踪广告主ID
     */
    var trackAdvertiserId: String by property("")

    /**
     * 用户跟踪广告创意id
     */
    var trackAdCreativeId: String by property("")

    /**
     * 用户跟踪广告推广计划id
     */
    var trackAdCampaignId: String by property("")

    /**
     * 用户跟踪安装上报
     */
    var postTrackInstall: Boolean by property(false)

    /**
     * 是否已获取OAID
     */
    var isGetOAID: Boolean by property(false)

    /**
     * 预加载数据
     */
    var webPreload: MutableMap<String, XThemeWebPreload> by jsonProperty(
        object : TypeReference<MutableMap<String, XThemeWebPreload>>() {},
        LinkedHashMap<String, XThemeWebPreload>()
    )

    /**
     * 标识ID
     */
    var deviceUniqueId: String by property("")

    /**
     * 全局配置
     */
    var globalConfig: String by property("")

    /**
     * 启动页弹窗展示时间
     */
    var startJumpShowTimeList: HashMap<String, Long> by jsonProperty(
        object : TypeReference<HashMap<String, Long>>() {},
        HashMap<String, Long>()
    )

    /**
     * 主导航数据
     */
    var mainTabList: List<XThemeTabBean> by jsonProperty(
        object : TypeReference<List<XThemeTabBean>>() {},
        ArrayList<XThemeTabBean>()
    )

    /**
     * 角标id记录
     */
    var cornerMarkIdList: MutableList<String> by jsonProperty(
        object : TypeReference<MutableList<String>>() {},
        ArrayList<String>()
    )

    /**
     * 角标信息记录
     */
    var cornerMarkIdMap: MutableMap<String, String> by jsonProperty(
        object : TypeReference<MutableMap<String, String>>() {},
        LinkedHashMap<String, String>()
    )

    /**
     * 悬浮窗展示页面记录
     */
    var floatViewShowPageList: HashMap<String, MutableList<String>> by jsonProperty(
        object : TypeReference<HashMap<String, MutableList<String>>>() {},
        HashMap<String, MutableList<String>>()
    )

    /**
     * 悬浮窗展示记录
     */
    var floatViewShowList: MutableList<String> by jsonProperty(
        object : TypeReference<MutableList<String>>() {},
        ArrayList<String>()
    )

    /**
     * 悬浮窗展示时间
     */
    var floatViewShowTimeList: HashMap<String, Long> by jsonProperty(
        object : TypeReference<HashMap<String, Long>>() {},
        HashMap<String, Long>()
    )

    /**
     * 被拒绝了的权限
     */
    var permissionDenyList: Map<String, Int> by jsonProperty(
        object : TypeReference<Map<String, Int>>() {},
        LinkedHashMap<String, Int>()
    )

    /**
     * 图片缓存文件路径
     */
    var imgCacheFilePath: MutableMap<String, String> by jsonProperty(
        object : TypeReference<MutableMap<String, String>>() {},
        mutableMapOf()
    )

    // Java-style accessors some callers use
    @JvmName("readTrackSuccess") fun getTrackSuccess() = trackSuccess
    @JvmName("readTrackChannel") fun getTrackChannel() = trackChannel
    @JvmName("readTrackInstallResult") fun getTrackInstallResult() = trackInstallResult
    @JvmName("readTrackAdPlatform") fun getTrackAdPlatform() = trackAdPlatform
    @JvmName("readTrackAdvertiserId") fun getTrackAdvertiserId() = trackAdvertiserId
    @JvmName("readTrackAdCreativeId") fun getTrackAdCreativeId() = trackAdCreativeId
    @JvmName("readTrackAdCampaignId") fun getTrackAdCampaignId() = trackAdCampaignId
    @JvmName("readCornerMarkIdList") fun getCornerMarkIdList() = cornerMarkIdList
    /**
     * Assigns the whole property, so the delegate's setter runs and the new list is encoded and
     * stored under the JSON group.
     */
    @JvmName("writeCornerMarkIdList") fun setCornerMarkIdList(list: MutableList<String>) { cornerMarkIdList = list }
    @JvmName("readCornerMarkIdMap") fun getCornerMarkIdMap() = cornerMarkIdMap
}
