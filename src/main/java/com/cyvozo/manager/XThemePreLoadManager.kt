/*
 * Runs the app's startup network calls and caches or preloads what they return. Each public method
 * sends one request through the shared request helper and reports back through an optional
 * callback, whose Boolean is false when the call is treated as failed. Results go to
 * XThemeDataStoreManager (global config, tab list, device id, start-jump show times), and tab
 * images are fetched with Glide, with their local file paths recorded in XThemeManger. The
 * start-up retry count lives in currentTime and is shared across calls. startJump depends on
 * isUsed and on the show times it records to decide which entry may be shown again.
 */
package com.cyvozo.manager

import android.content.Context
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.cyvozo.bean.XThemeStartJumpBean
import com.cyvozo.ext.launchIOCatch
import com.cyvozo.network.XThemeRequest
import com.cyvozo.store.XThemeDataStoreManager
import com.cyvozo.util.TimeUtil
import com.xy.common.device.DeviceInfo
import com.xy.common.ext.beginMonitor
import com.xy.common.ext.continueMonitor
import com.xy.common.ext.debugLog
import com.xy.common.utils.DeviceUtils
import com.xy.common.utils.EmutorUtils
import com.xy.network.ext.request
import com.xy.xframework.base.XBaseApplication
import com.xy.xframework.extensions.fileIsExists
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object XThemePreLoadManager {

    //预加载请求启动页异常重试次数
    var currentTime = 0
    /**
     * A public var already generates a JVM setter named setCurrentTime(int), so this explicit
     * function needs a different JVM name to avoid a signature clash; from Kotlin both assign the
     * same counter that requestStartUp checks.
     */
    @JvmName("writeCurrentTime") fun setCurrentTime(value: Int) { currentTime = value }

    /**
     * 预加载 图片 和 webview
     */
    fun preloadResource(callback: ((isSuccess: Boolean, any: Any?) -> Unit)? = null){
        // The callback gets true whenever the request succeeds, even if the result is null and
        // nothing was preloaded.
        request(XThemeRequest.getPreloadResource(), onError = {
            callback?.invoke(false, null)
        }, onSuccess = {
            if (it != null) {
                // withContext can be called here because the onSuccess block is a suspend lambda.
                // Both handlers get the same result and run one after the other on the IO
                // dispatcher, and the callback fires only after both have returned.
                withContext(Dispatchers.IO){
                    XThemePreloadPic().handleData(it)
                    XThemePreloadWeb().handleData(it)
                }
            }
            callback?.invoke(true, it)
        })
    }

    /**
     * 风控接口
     */
    fun requestRisk(context: Context, callback: (()->Unit)? = null){
        val map = mutableMapOf<String,String>()
        val resultData = JSONObject().apply {
            // Each device check is sent as the string "1" or "0", not as a boolean.
            put("applsDebugVersion", if (DeviceUtils.isDebugVersion(context)) "1" else "0")
            put("devicelsRoot", if (DeviceUtils.isRooted()) "1" else "0")
            put("deviceAdbEnable", if (DeviceUtils.isOpenDeveloperMode(context)) "1" else "0")
            put("deviceWifiProxy", if (DeviceUtils.isWifiProxy()) "1" else "0")
            put("deviceRunningInEmulator", if (EmutorUtils.isEmulator(context)) "1" else "0")
            put("isVirtualDoubleOpen", if (DeviceUtils.isDoubleOpen(context)) "1" else "0")
        }

        map["deviceExistSim"] = if (DeviceUtils.hasSim(context)) "1" else "0"
        val params =  JSONObject().apply {
            // The signing certificate's MD5 is sent beside the check results. The request's
            // outcome is ignored: the callback fires the same way on error and success, so callers
            // can go on either way.
            put("clientpks", DeviceUtils.getSignatureMD5(context))
            put("resultData",resultData)
        }

        request(XThemeRequest.requestRisk(params), onError = {
            callback?.invoke()
        }, onSuccess = {
            callback?.invoke()
        })
    }

    /**
     * 全局配置
     */
    fun requestGlobalConfig(callback: ((isSuccess: Boolean, any: Any?) -> Unit)? = null){
        request(XThemeRequest.getGlobalConfigInfo(), onError = {
            callback?.invoke(false, null)
        }, onSuccess = {
            if (it != null) {
                // Only a non-null result replaces the stored config. A null result leaves the
                // previous config in place but is still reported as a success.
                XThemeDataStoreManager.globalConfig = it
                debugLog("requestConfig : $it", "XTheme")
            }
            callback?.invoke(true, it)
        })
    }

    /**
     * 底部tab配置
     */
    fun requestTabList(callback: ((isSuccess: Boolean, any: Any?) -> Unit)? = null){
        beginMonitor("request TabList start", "requestTabList")
        request(XThemeRequest.getTabList(), onError = {
            callback?.invoke(false, null)
        }, onSuccess = {
            if (!it.isNullOrEmpty()) {
                continueMonitor("request TabList success", "requestTabList")
                // Saving the list runs in its own coroutine that is not awaited, so the callback
                // below may fire before the save has finished.
                CoroutineScope(Dispatchers.Default).launch {
                    XThemeDataStoreManager.mainTabList = it
                    continueMonitor("save mainTabList success", "requestTabList")
                }
                continueMonitor("start preload TabList", "requestTabList")
                // All downloads run on this coroutine, and the callback is invoked from it, not
                // from the request's own context.
                CoroutineScope(Dispatchers.Default).launch {
                    val taskList = arrayListOf<Deferred<Int>>()
                    // futureTarget.get() blocks the calling thread until Glide finishes the
                    // download, which is why every call is wrapped in an async block on
                    // Dispatchers.IO.
                    fun downLoadWrapper(url: String?) {
                        if (!url.isNullOrBlank()) {
                            val futureTarget = Glide.with(XBaseApplication.application)
                                .downloadOnly()
                                .priority(Priority.IMMEDIATE)
                                .load(url)
                                .submit()
                            val filePath = futureTarget.get()
                            filePath?.apply {
                                XThemeManger.saveImgCacheFilePath(url, absolutePath)
                            }
                        }
                    }
                    // Only the first tab gets its selected image preloaded, and every other tab
                    // gets its unselected image. darkTheme == 1 switches to the dark variant. For
                    // example, a three-tab list with darkTheme 1 fetches chooseImgDark for tab 0
                    // and unChooseImgDark for tabs 1 and 2.
                    it.forEachIndexed { index, xThemeTabBean ->
                        if (index == 0) {
                            //选中图片
                            if (xThemeTabBean.darkTheme == 1) {
                                if (!xThemeTabBean.chooseImgDark.isNullOrBlank()) {
                                    continueMonitor(
                                        "request TabList chooseImgDark = " + xThemeTabBean.chooseImgDark,
                                        "requestTabList"
                                    )
                                    // A download starts only when no existing file is recorded for
                                    // that URL, so images cached on an earlier launch are skipped.
                                    if (!XThemeManger.imgCacheFilePath[xThemeTabBean.chooseImgDark]
                                            .fileIsExists()
                                    ) {
                                        // Each task catches its own exception and still returns 0,
                                        // so one failed image cannot make the awaits below throw
                                        // or stop the other downloads.
                                        taskList.add(CoroutineScope(Dispatchers.IO).async {
                                            try {
                                                downLoadWrapper(xThemeTabBean.chooseImgDark)
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                            0
                                        })
                                    }
                                }
                            } else {
                                if (!xThemeTabBean.chooseImg.isNullOrBlank()) {
                                    if (!XThemeManger.imgCacheFilePath[xThemeTabBean.chooseImg]
                                            .fileIsExists()
                                    ) {
                                        taskList.add(CoroutineScope(Dispatchers.IO).async {
                                            try {
                                                downLoadWrapper(xThemeTabBean.chooseImg)
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                            0
                                        })
                                    }
                                }
                            }
                        } else {
                            //未选中图片
                            if (xThemeTabBean.darkTheme == 1) {
                                if (!xThemeTabBean.unChooseImgDark.isNullOrBlank()) {
                                    continueMonitor(
                                        "request TabList unChooseImgDark = " + xThemeTabBean.unChooseImgDark,
                                        "requestTabList"
                                    )
                                    if (!XThemeManger.imgCacheFilePath[xThemeTabBean.unChooseImgDark]
                                            .fileIsExists()
                                    ) {
                                        taskList.add(CoroutineScope(Dispatchers.IO).async {
                                            try {
                                                downLoadWrapper(xThemeTabBean.unChooseImgDark)
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                            0
                                        })
                                    }
                                }
                            } else {
                                if (!xThemeTabBean.unChooseImg.isNullOrBlank()) {
                                    if (!XThemeManger.imgCacheFilePath[xThemeTabBean.unChooseImg]
                                            .fileIsExists()
                                    ) {
                                        taskList.add(CoroutineScope(Dispatchers.IO).async {
                                            try {
                                                downLoadWrapper(xThemeTabBean.unChooseImg)
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                            0
                                        })
                                    }
                                }
                            }
                        }
                    }
                    // Awaiting every task means the callback waits for the slowest download. If
                    // nothing needed downloading, the list is empty and the callback fires at
                    // once.
                    for (task in taskList) {
                        task.await()
                    }
                    continueMonitor("request TabList resource taskList finish", "requestTabList")
                    callback?.invoke(true, it)
                }
                continueMonitor("preload TabList", "requestTabList")
            } else {
                continueMonitor("request TabList resource finish", "requestTabList")
                // A null or empty tab list skips all preloading and is passed straight to the
                // callback as a success.
                callback?.invoke(true, it)
            }
        })
    }

    /**
     * 开屏广告判断条件
     */
    fun isUsed(startJumpBean: XThemeStartJumpBean): Boolean {
        // An entry without an id can never be shown, because show times are recorded by id.
        val id = startJumpBean.id
        if (id.isNullOrEmpty()) {
            return false
        }
        // Frequencies 1 and 2 are always allowed. 3 allows one showing per calendar day: a time
        // recorded today gives false, while a time from yesterday or none at all gives true. 4
        // allows only one showing ever, rejecting any id already recorded. Any other value is
        // rejected.
        return when (startJumpBean.frequency) {
            1, 2 -> {
                true
            }
            3 -> {
                val timeMap = XThemeDataStoreManager.startJumpShowTimeList
                val time = timeMap[id]
                if (time == null || !TimeUtil.isToday(time)) {
                    true
                } else {
                    false
                }
            }
            4 -> {
                val timeMap = XThemeDataStoreManager.startJumpShowTimeList
                if (!timeMap.containsKey(id)) {
                    true
                } else {
                    false
                }
            }
            else -> {
                false
            }
        }
    }

    /**
     * 开屏广告
     */
    fun startJump(isFirst: String, trackExtendParams: String? = null, callback: ((isSuccess: Boolean, XThemeStartJumpBean?) -> Unit)? = null){
        request(XThemeRequest.startJump(trackExtendParams, isFirst), onError = {
            it.printStackTrace()
            debugLog("parseExtra : error = " + it, "startJump")
            callback?.invoke(false, null)
        }, onSuccess = {
            var startJumpBean :XThemeStartJumpBean? = null
            if(!it.isNullOrEmpty()){
                debugLog("dataList = " + JSON.toJSONString(it), "startJump")
                // Only entries that pass isUsed are kept, and of these only the first is used.
                val filterList = it.filter { startJumpBean ->
                    isUsed(startJumpBean)
                }
                if(filterList.isNotEmpty()){
                    val jumpUrl = filterList[0].linkUrl
                    // An entry with a blank link is not shown and its time is not recorded, so
                    // startJumpBean stays null and the callback still reports success.
                    if(!jumpUrl.isNullOrBlank()){
                        //记录展示时间
                        GlobalScope.launchIOCatch {
                            // apply changes the map returned by the getter, and assigning it back
                            // through the property hands it to the store's setter. This runs in a
                            // separate coroutine, so the record may be written after the callback
                            // has already fired.
                            XThemeDataStoreManager.startJumpShowTimeList = XThemeDataStoreManager.startJumpShowTimeList.apply {
                                set(filterList[0].id ?: "", System.currentTimeMillis())
                            }
                        }
                        debugLog("jumpUrl = " + jumpUrl, "startJump")
                        // The callback gets a new bean with only the link and preload URLs copied
                        // from the chosen entry. Its id and frequency are not carried over.
                        startJumpBean = XThemeStartJumpBean().apply {
                            linkUrl = jumpUrl
                            preloadImgUrl = filterList[0].preloadImgUrl
                            preloadVideoUrl = filterList[0].preloadVideoUrl
                        }
                    }
                }
            }
            callback?.invoke(true, startJumpBean)
        })
    }

    /**
     * 启动接口
     */
    fun requestStartUp(callback: ((isSuccess: Boolean, any: Any?) -> Unit)? = null) {
        // The counter is only raised here and never reset inside this object. On repeated
        // failures: the first call moves 0 to 1, the retry moves 1 to 2, and the next retry sees 2
        // and reports false. So at most two requests are sent until setCurrentTime resets the
        // count.
        if(currentTime >= 2){
            callback?.invoke(false, null)
            return
        }
        currentTime++
        //获取设备唯一标识
        var deviceUniqueId = XThemeDataStoreManager.deviceUniqueId
        // The device id is computed once and then persisted, so later launches reuse the stored
        // value.
        if (deviceUniqueId == "") {
            deviceUniqueId = DeviceInfo.getDeviceUniqueId(XBaseApplication.application)
            XThemeDataStoreManager.deviceUniqueId = deviceUniqueId
        }
        debugLog(
            "deviceUniqueId = " + deviceUniqueId + " , oaid = " + DeviceInfo.oaid,
            "requestStartUp"
        )
        val map = hashMapOf<String, Any?>()
        map["deviceId"] = DeviceInfo.deviceId
        map["clientDeviceUniqueId"] = deviceUniqueId
        map["oaid"] = DeviceInfo.oaid
        // Both an error and a null result call this method again with the same callback, so the
        // retry count above is what ends the recursion.
        request(XThemeRequest.startUp(map),
            onError = {
                requestStartUp(callback)
            }, onSuccess = {
                if(it == null){
                    requestStartUp(callback)
                } else{
                    callback?.invoke(true, it)
                }

        })
    }
}
