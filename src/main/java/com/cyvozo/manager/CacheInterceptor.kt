/*
 * Serves HTTP responses from files under the app cache directory and never forwards requests down
 * the chain. For GET and POST, getKey hashes the URL (plus the body text for POST) into a file
 * name. intercept reads that file under a per-path lock, parses it as a JSON array, a JSON object
 * or plain text, and wraps it in an XResponse marked as locally cached. createResponse turns that
 * into a 200 okhttp Response; a miss, another method or any read error gets one with no data,
 * carrying only the cache flag and the expected file path.
 */
package com.cyvozo.manager

import android.net.Uri

import com.alibaba.fastjson.JSON
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString
import com.xy.network.XResponse
import com.xy.xframework.base.XBaseApplication
import com.xy.xframework.extensions.getMD5

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.Serializable
import java.nio.charset.Charset

import kotlin.io.copyTo

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

import okio.Buffer

/**
 * -------------------------------------------------------------------
 * Description : Okhttp本地缓存拦截器（Key：缓存机制）
 * -------------------------------------------------------------------
 */
internal class CacheInterceptor : Interceptor {
    /**
     * Created on first access and made if absent; every cache file of this interceptor sits
     * directly inside it.
     */
    private val cacheDir: File by lazy { File(XBaseApplication.application.cacheDir, "net_cache_m").apply { if (!exists()) mkdirs() } }

    override fun intercept(chain: Interceptor.Chain): Response {
        with(chain.request()) {
            var response: Response? = null

            // 只针对POST/GET请求启用
            if (method == "GET" || method == "POST") {
                getKey(this).also {
                    if (it.isNotBlank()) {
                        try {
                            val cacheFile = File(cacheDir, it)
                            // An empty file counts as a miss, so a zero-length entry yields the
                            // data-less response instead of an empty string body.
                            if (cacheFile.exists() && cacheFile.length() > 0) {
                                // Interning makes equal paths share one monitor object, so threads
                                // in this process read the same entry one at a time, while
                                // different keys do not block each other.
                                synchronized(cacheFile.absolutePath.intern()) {
                                    ByteArrayOutputStream().also { bos ->
                                        FileInputStream(cacheFile).use { fis ->
                                            fis.copyTo(bos)
                                            fis.close()
                                            bos.close()

                                            debugLog("url=$url key=$it cache response", "@@W")
                                            bos.toByteArray().run {
                                                // The first non-space character picks the parse: '['
                                                // gives a JSON array, '{' gives an object, and
                                                // anything else stays a String, so a file holding
                                                // true becomes the text "true".
                                                val json = String(this, Charset.forName("UTF-8")).trim()
                                                when {
                                                    json.startsWith("[") -> JSON.parseArray(json)
                                                    json.startsWith("{") -> JSON.parseObject(json)
                                                    else -> json
                                                }
                                            }.also { data ->
                                                response = createResponse(this, XResponse<Any>().apply {
                                                    code = 1
                                                    this.data = data as Serializable
                                                    message = "Cache read success"
                                                    mLocalCached = true
                                                    mLocalCacheFileName = cacheFile.absolutePath
                                                })
                                            }
                                        }
                                    }
                                }
                            } else {
                                debugLog("url=$url key=$it no cache response", "@@W")
                            }
                        } catch (ex: Exception) {
                            // Malformed JSON, a failed Serializable cast or an I/O error all end
                            // here, leaving response null so the request gets the data-less
                            // fallback.
                            ex.printStackTrace()
                            debugLog("url=$url Exception->${ex.message}", "@@W")
                        }
                    }
                }
            }

            return response?.let { return it } ?: createResponse(this, null)
        }
    }

    /**
     * 封装响应Response
     * @param data 数据
     * @return 作用于okhttp的响应Response
     */
    private fun createResponse(request: Request, data: XResponse<Any>?): Response {
        val mediaType = "application/x-www-form-urlencoded".toMediaTypeOrNull()

        // The status is always 200 and the message is fixed, so callers can tell a miss only from
        // the missing data in the body.
        return Response.Builder()
            .code(200)
            .protocol(Protocol.HTTP_1_1)
            .body(ResponseBody.create(mediaType, (data ?: XResponse<Any>().apply {
                mLocalCached = true
                // On a miss the body still names the file the key maps to, which calls getKey
                // again; for POST that reads the request body a second time.
                mLocalCacheFileName = File(cacheDir, getKey(request)).absolutePath
            }).toJsonString() ?: ""))
            .message("local cache")
            .request(request)
            .build()
    }

    /**
     * Every hashed string starts with "#1.0#", so changing that prefix orphans all existing cache
     * files. A GET to url U hashes "#1.0#" + U, a POST to U with body x=1 hashes "#1.0#" + U +
     * "?body=x=1", and other methods get an empty key.
     */
    private fun getKey(request: Request): String {
        return when (request.method) {
            "GET" -> ("#1.0#" + request.url).getMD5(false)
            "POST" -> ("#1.0#" + request.url + "?body=" + request.getBodyContent()).getMD5(false)
            else -> ""
        }
    }

    /**
     * 获取GET请求参数
     * @param request
     * @return 返回参数Map
     */
    private fun getQueryParameters(request: Request): MutableMap<String, String?>? {
        try {
            return mutableMapOf<String, String?>().also { map ->
                Uri.parse(request.url.toString()).also { uri ->
                    uri.queryParameterNames.forEach {
                        map[it] = uri.getQueryParameter(it)
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
    }

    /**
     * 获取POST请求参数
     * @param request 请求
     * @return 返回内容
     */
    private fun Request.getBodyContent(): String? = try {
        // 将RequestBody转为Buffer
        Buffer().also { body?.writeTo(it) }.run {
            // The charset comes from the content type and defaults to UTF-8. Without a content
            // type the result is null, so the key text ends in "?body=null", as it does for a POST
            // with no body or a body that fails to write.
            body?.contentType()?.charset(Charset.forName("UTF-8"))?.run {
                readString(this)
            }
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
        null
    }
}
