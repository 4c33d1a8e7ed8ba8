/*
 * An OkHttp interceptor that stamps each outgoing request with app, device, user and ad-tracking
 * headers plus a signature, and may then append an extend_param query value. intercept gets the
 * header map from commonHead, which caches the device id on the instance and creates a fresh nonce
 * and timestamp. getSign then hashes sorted base fields, URL query values and top-level JSON body
 * fields together with the app secret. Because getSign lives in the companion object, it can also
 * be called on its own to re-sign a request with a new nonce and timestamp.
 */
package com.net.common.network

import android.net.Uri
import android.util.Log
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.net.common.manager.AppManager
import com.net.common.manager.DataStoreManager
import com.net.common.manager.UserManager
import com.net.common.util.SmAntiFraudUtil
import com.cyvozo.store.XThemeDataStoreManager
import com.xy.common.base.XBaseConfig
import com.xy.common.device.DeviceInfo
import com.xy.xframework.extensions.getMD5
import com.xy.xframework.lifecycle.ActivityManager
import java.nio.charset.Charset
import java.util.Arrays
import java.util.TreeMap
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class HeadInterceptor : Interceptor {
    /**
     * Filled from DeviceInfo by commonHead on the first request and reused afterwards; while it
     * stays null, the lookup is repeated on each request.
     */
    var deviceId: String? = null
    var trackChannel: String = ""

    companion object {

        /**
         * Later sources overwrite earlier ones on equal keys: query values replace base fields,
         * and body fields replace both, so a query parameter named nonce would replace the
         * generated nonce in the signed string.
         */
        fun getSign(request: Request, random: String, time: String, deviceId: String?, trackChannel: String): String {

            val map = TreeMap<String, Any?>().apply {
                put("appKey", XBaseConfig.appKey ?: "")
                put("appPackage", XBaseConfig.appPackage)
                put("appVersion", XBaseConfig.appVersion ?: "")
                put("deviceId", deviceId ?: "")
                put("platform", "android")
                put("clientChannel", XBaseConfig.appChannel ?: "")
                // Requests without a login sign the literal token "anonymous", matching the
                // uaToken header that commonHead sends.
                put("uaToken", if (UserManager.isLogin) UserManager.getUserToken() else "anonymous")
                put("uaUserId", UserManager.getUserID())

                // A blank trackChannel falls back to the app channel.
                if (trackChannel.isBlank()) {
                    put("channel", XBaseConfig.appChannel ?: "")
                } else {
                    put("channel", trackChannel)
                }
                put("nonce", random)
                put("timestamp", time)
            }
            // urlparams
            val params = getQueryParameters(request)
            // Query entries with a null value are skipped, and a failed URL parse yields null,
            // which adds nothing.
            if (!params.isNullOrEmpty()) {
                params.forEach {
                    if (it.value != null) {
                        map[it.key] = it.value
                    }
                }
            }
            //bodyParams
            val bodyContent = getBodyContent(request)
            // Only a body that parses as a JSON object contributes; form or other non-JSON bodies
            // throw inside the try and are ignored, so their fields are not signed.
            if (!bodyContent.isNullOrEmpty()) {
                var map2: Map<String, Any>? = null
                try {
                    if(!bodyContent.isNullOrBlank()){
                        map2 = JSON.parseObject(bodyContent,
                            object : TypeReference<Map<String, Any>>() {})
                    }
                } catch (e: Exception) {
                }
                map2?.let {
                    it.forEach {
                        map[it.key] = it.value
                        Log.d("getBodyContent", "key = ${it.key}")
                    }
                }
            }

            map.let {
                //遍历key
                val arr = it.keys.toTypedArray()
                //给key排序
                Arrays.sort(arr)
                // Pairs are joined as key=value& in ascending key order, skipping null values; for
                // example {a=1, b=null, c=2} gives "a=1&c=2&".
                val buffer = StringBuilder()
                //拼接参数
                for (i in arr.indices) {
                    val key = arr[i]
                    if (it.get(key) != null) {
                        buffer.append(arr[i]).append("=").append(it[key]).append("&")
                    }
                }
                //参数拼接appSecret后进行MD5加密生成sign
                val sign = (buffer.toString().substring(0, buffer.length - 1) + AppManager.getAppSecret()).getMD5(
                    true
                )
                // The sign is getMD5(true) of the joined pairs with the trailing & cut off and the
                // app secret appended; platform is always present, so the buffer is never empty
                // before the cut.
                return sign
            }
        }

        /**
         * Uses Android's Uri to take the first decoded value of each parameter name; any exception
         * is printed and null is returned.
         */
        private fun getQueryParameters(request: Request): Map<String, String?>? {
            try {
                val map = mutableMapOf<String, String?>()
                val httpUrl = Uri.parse(request.url.toString())
                val keySet = httpUrl.queryParameterNames
                keySet.forEach {
                    map[it] = httpUrl.getQueryParameter(it)
                }
                return map
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Writes the body into a fresh Buffer and decodes it with the content type's charset, or
         * UTF-8 when none is declared; returns null when there is no body or no content type, or
         * when writing fails.
         */
        private fun getBodyContent(request: Request?): String? {
            try {
                val copyRequest = request?.body
                val buffer = Buffer()
                copyRequest?.writeTo(buffer)
                val  type = copyRequest?.contentType()
                type?.let {
                    val charset = type.charset(Charset.forName("UTF-8"))
                    charset?.let {
                        return buffer.readString(charset)
                    }
                }
            } catch (e: Exception) {

                e.printStackTrace()
            }
            return null
        }

    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        request.url.toUri()
        val heads = commonHead(request)
        val copyRequest = request.newBuilder()
        heads.keys.forEach {
            val value = heads[it]
            if (value != null) {
                // addHeader throws for characters OkHttp rejects in header values; the retry keeps
                // only tab and space through tilde, so "Pixel 7 é" becomes "Pixel 7 ", and a value
                // left blank is dropped.
                try {
                    copyRequest.addHeader(it, value)
                } catch (e: Exception) {
                    e.printStackTrace()
                    //清洗非法字符
                    val buffer = StringBuilder(value.length)
                    for (c in value) {
                        if (c == '\t' || c in ' '..'~')
                            buffer.append(c)
                    }
                    if (buffer.isBlank()) return@forEach
                    val cleanValue = buffer.toString()
                    copyRequest.addHeader(it, cleanValue)
                }
            }
        }
        // Runs on the same builder after the headers are set; the sign was already computed from
        // the original URL, so extend_param is not among the signed parameters.
        addRemoteParam(request, copyRequest)
        return chain.proceed(copyRequest.build())
    }
    /**
     * Adds a stored string, keyed by the current activity's simple class name, as extend_param
     * unless the URL already has one; with no current activity or an empty value the URL is
     * unchanged, and errors are only printed.
     */
    private fun addRemoteParam(request: Request, requestNew: Request.Builder) {
        try {
            val activity =  ActivityManager.getCurrentActivity()
            activity?.let {
                val simpleName = it.javaClass.simpleName
                val json = XThemeDataStoreManager.readExtendParam(simpleName)
                if(!json.isNullOrEmpty() && request.url.queryParameter("extend_param") == null){
                    val urlBuilder = request.url.newBuilder()
                    urlBuilder.addQueryParameter("extend_param", json)
                    val newUrl = urlBuilder.build()
                    requestNew.url(newUrl)
                    Log.d("RemoteParamManager", "uri = $newUrl")
                }else{
                    Log.d("RemoteParamManager", "uri = ${request.url}")
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Insertion order decides the order in which headers are added; null values are skipped later
     * in intercept.
     */
    private fun commonHead(request: Request): LinkedHashMap<String, String?> {
        val map = LinkedHashMap<String, String?>().apply {
            put("appKey", XBaseConfig.appKey ?: "")
            put("appPackage", XBaseConfig.appPackage)
            put("appVersion", XBaseConfig.appVersion)
            put("clientChannel", XBaseConfig.appChannel ?: "")
            put("ab-exp", XBaseConfig.abExp ?: "")
            put("ab-isol", XBaseConfig.abIsol ?: "")
            put("platform", "android")
            put("user_agent", DeviceInfo.userAgent)
            put("clientSystemVersion", DeviceInfo.osVersion)
            put("clientModel", DeviceInfo.model)
            put("clientCurrentPage", AppManager.getActivityPageCode())
            if (this@HeadInterceptor.deviceId == null) {
                this@HeadInterceptor.deviceId = DeviceInfo.deviceId
            }
            put("deviceId", this@HeadInterceptor.deviceId ?: "")
            put("clientShuMeiID", SmAntiFraudUtil.getDeviceId())
            put("uaToken", if (UserManager.isLogin) UserManager.getUserToken() else "anonymous")
            put("uaUserId", UserManager.getUserID())
            put("mapingFlag", if (XThemeDataStoreManager.trackSuccess) "1" else "0")
            put("adPlatform", XThemeDataStoreManager.trackAdPlatform)
            put("advertiserId", XThemeDataStoreManager.trackAdvertiserId)
            put("adCampaignId", XThemeDataStoreManager.trackAdCampaignId)
            put("adCreativeId", XThemeDataStoreManager.trackAdCreativeId)

            // Channel precedence is the stored custom channel, then XBaseConfig.trackChannel, then
            // appChannel; the same resolved value goes into the channel header and into getSign.
            var trackChannel = DataStoreManager.getCustomTrackChannel()
            if(trackChannel.isBlank()){
                trackChannel = if(XBaseConfig.trackChannel.isNullOrBlank()){
                    XBaseConfig.appChannel ?: ""
                }else{
                    XBaseConfig.trackChannel ?: ""
                }
            }

            put("channel", trackChannel)

            // Created once per request and used for both the headers and the signature, so the
            // nonce and timestamp the server receives match the signed ones.
            val nonce = UUID.randomUUID().toString()
            val timestamp = System.currentTimeMillis().toString()
            put("timestamp", timestamp)
            put("nonce", nonce)
            put(
                "sign",
                getSign(request, nonce, timestamp, this@HeadInterceptor.deviceId, trackChannel)
            )
        }

        return map
    }
}
