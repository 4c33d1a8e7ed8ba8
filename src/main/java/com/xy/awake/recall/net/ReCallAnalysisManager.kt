/*
 * Builds and uploads analytics tracking events. pushEvent hands the caller's properties to
 * uploadEvent, which launches a coroutine that wraps them in an envelope of event code, time, SDK
 * info and device info from DeviceInfo, XBaseConfig and the current KeyConst, posts it through
 * EventApiService and reports to an optional ReCallBack. The single instance shares one Retrofit
 * client and one KeyConst, which setKey can replace.
 */
package com.xy.awake.recall.net

import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.xy.awake.recall.consts.KeyConst
import com.xy.awake.recall.net.service.EventApiService
import com.xy.awake.recall.utils.NetUtils
import com.xy.common.base.XBaseConfig
import com.xy.common.device.DeviceInfo
import com.xy.network.NetworkManager
import com.xy.network.RetrofitClient
import kotlinx.coroutines.GlobalScope
import java.util.Random

class ReCallAnalysisManager private constructor() {
    private val baseUrl: String

    private var mRetrofitClient: RetrofitClient

    var keyConst: KeyConst

    init {
        // Chosen once from XBaseConfig.isDev when the instance is first created and never
        // rechecked.
        baseUrl = if (XBaseConfig.isDev) "http://localdev.da.company.example" else "https://da.company.example"

        mRetrofitClient = NetworkManager.buildWithBaseUrl(baseUrl, "XAnalytics")

        keyConst = KeyConst()
    }

    companion object {

        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ReCallAnalysisManager() }
    }

    // distinct id, current time and a four-digit random suffix
    private fun createSessionId(): String {
        // nextInt gives 0..9999 and the prefix pads it; for 42, "000042" is cut to its last four
        // characters, "0042".
        var suffix = "0000" + Random().nextInt(10000)
        if (suffix.length > 4)
            suffix = suffix.substring(suffix.length -4)
        return "${keyConst.DISTINCT_ID}_${System.currentTimeMillis()}_$suffix"
    }

    private fun getJsonObject(
        eventName: String,
        jsonObject: JSONObject
    ): JSONObject {
        val nowTime = System.currentTimeMillis()

        var fileString: String? = null
        // Element 0 is the frame where this Exception was constructed, so sdk_detail names
        // getJsonObject itself; with one frame or none it stays null.
        val stackTrace = Exception().stackTrace
        if (stackTrace.size > 1) {
            val item = stackTrace[0]
            fileString = String.format("%s##%s##%s##%s", item.className, item.methodName, item.fileName, item.lineNumber)
        }

        val sdkInfo = JSONObject().apply {
            put("\$sdk", "Android")
            put("\$sdk_version", "1.0.1")
            put("\$sdk_detail", fileString)
        }

        var carrier = DeviceInfo.getCarrier();
        val baseInfo = JSONObject().apply {
            put("\$os", "Android")
            put("\$os_version", DeviceInfo.getOsVersion())
            put("\$manufacturer", DeviceInfo.getManufacturer())
            put("\$os_firm", DeviceInfo.getBrand())
            put("\$os_firm_version", DeviceInfo.getOsVersion())
            put("\$brand", DeviceInfo.getBrand())
            put("\$app_version", XBaseConfig.getAppVersion())
            put("\$screen_width", XBaseConfig.getScreenWidth())
            put("\$screen_height", XBaseConfig.getScreenHeight())
            if (!TextUtils.isEmpty(carrier)) {
                put("\$carrier", carrier)
            }
            put("\$device_id", if (!keyConst.DEVICE_ID.isNullOrBlank()) keyConst.DEVICE_ID else DeviceInfo.getDeviceId())
            put("\$user_id", keyConst.USER_ID)
            // Falls back from USER_ID to DEVICE_ID to the device's own id; for a blank USER_ID and
            // DEVICE_ID "d1" the value is "d1".
            put("\$distinct_id", if (!keyConst.USER_ID.isNullOrBlank()) keyConst.USER_ID else if (!keyConst.DEVICE_ID.isNullOrBlank()) keyConst.DEVICE_ID else DeviceInfo.getDeviceId())
            if (!keyConst.DISTINCT_ID.isNullOrBlank()) {
                put("biz_distinct_id", keyConst.DISTINCT_ID)
            }
            put("\$user_agent", DeviceInfo.getUserAgent())
            put("\$model", DeviceInfo.getModel())
            put("\$esn", DeviceInfo.getEsn())
            // Requires XBaseConfig.application to be set, since the !! throws otherwise; the
            // network type is added only when non-null.
            NetUtils.networkType(XBaseConfig.application!!)?.let {
                put("\$network_type", it)
            }
            put("\$imei", DeviceInfo.getImei())
            put("\$imsi", DeviceInfo.getImei())
            put("\$mac", DeviceInfo.getMac())
            put("\$meid", DeviceInfo.getMeid())
            put("\$serial", DeviceInfo.getSerial())
            put("\$android_id", DeviceInfo.getAndroidId())
            // A new session id is generated for every event.
            put("\$session_id", createSessionId())
        }

        val dataInfo = JSONObject()
        // Copies the caller's properties into a fresh object nested under data_info.
        jsonObject.entries.forEach {
            dataInfo.put(it.key, it.value)
        }

        val i = JSONObject().apply {
            put("event_time", nowTime)
            put("type", "track")
            // Unlike $distinct_id above, this is the raw DISTINCT_ID with no fallback.
            put("distinct_id", keyConst.DISTINCT_ID)
            put("event_code", eventName)
            put("sdk_info", sdkInfo)
            put("base_info", baseInfo)
            put("data_info", dataInfo)
        }
        return i
    }

    private fun uploadEvent(eventName: String, jsonObject: JSONObject, reCallBack: ReCallBack<Unit>? = null) {
            // Returns at once; the payload, including event_time, is built inside the launched
            // block, and the second block passes its error to onFail.
            GlobalScope.safeLaunch({
                val api = mRetrofitClient.createService(EventApiService::class.java)
                val jb = getJsonObject(eventName, jsonObject)

                val beans = api.uploadEvent(jb)
                reCallBack?.onSuccess(beans)
            },
                {
                    reCallBack?.onFail(it)
                })
    }

    fun pushEvent(eventName: String, properties: JSONObject,reCallBack: ReCallBack<Unit>? = null){

        uploadEvent(eventName,properties,reCallBack)
    }

    /**
     * Later events read the replaced key values when their payload is built.
     */
    fun setKey(key: KeyConst) {
        keyConst = key
    }
}
