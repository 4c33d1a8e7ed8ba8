/*
 * Builds one Retrofit for a base URL and caches it. Its OkHttp client has fixed timeouts, the
 * added interceptors in order, an optional timing logger and an optional bypass of the system
 * proxy. addInterceptor clears the cache, so the next createService rebuilds, while services
 * created earlier keep the old client. Bodies are converted with one shared Gson, except String
 * responses, which are returned as raw text.
 */
package com.xy.network

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.xy.common.base.XBaseConfig
import com.xy.common.ext.debugLog
import java.lang.reflect.Type
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * 一个 baseUrl 对应的 Retrofit：先 addInterceptor，再 createService；JSON 用 Gson 转换
 */
class RetrofitClient(val baseUrl: String, val tag: String) {

    /**
     * Kept in insertion order; build adds them in that order, ahead of the logging interceptor.
     */
    private val interceptors = mutableListOf<Interceptor>()

    /**
     * Null until the first createService, and again after each addInterceptor.
     */
    private var retrofit: Retrofit? = null

    fun addInterceptor(interceptor: Interceptor): RetrofitClient {
        interceptors.add(interceptor)
        // 之后创建的 service 才用到新的拦截器
        retrofit = null
        return this
    }

    @Synchronized
    fun <T> createService(service: Class<T>): T {
        // The XBaseConfig flags are read only during build, so a change to them takes effect only
        // when the cache is next rebuilt.
        val client = retrofit ?: build().also { retrofit = it }
        return client.create(service)
    }

    private fun build(): Retrofit {
        // 15 s to connect, and 20 s each to read and to write.
        val builder = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
        interceptors.forEach { builder.addInterceptor(it) }
        if (XBaseConfig.isWatchRequestLog) {
            // Added after the custom interceptors, so the time it measures covers only the rest of
            // the chain and the network call. It logs method, URL, status and elapsed
            // milliseconds.
            builder.addInterceptor(Interceptor { chain ->
                val request = chain.request()
                val start = System.currentTimeMillis()
                val response = chain.proceed(request)
                "${request.method} ${request.url} -> ${response.code} (${System.currentTimeMillis() - start}ms)".debugLog(tag)
                response
            })
        }
        // When the proxy is disabled, requests skip any system proxy; otherwise OkHttp chooses the
        // proxy as it normally would.
        if (!XBaseConfig.enableProxy) {
            // 不走系统代理
            builder.proxy(Proxy.NO_PROXY)
        }
        // Retrofit rejects a base URL without a trailing slash, so one is appended when missing;
        // e.g. a base ending in "/api" becomes ".../api/".
        val url = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"
        return Retrofit.Builder()
            .baseUrl(url)
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory(gson))
            .build()
    }

    /**
     * Gson 的请求体/响应体转换；String 类型的响应直接返回原文
     */
    private class GsonConverterFactory(private val gson: Gson) : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *> {
            // A String return type skips Gson and returns the raw body text.
            if (type == String::class.java) {
                return Converter<ResponseBody, String> { body -> body.use { it.string() } }
            }
            // Any other type, generic ones included, is read from the body stream by Gson's
            // adapter for that type; use closes the body afterwards.
            val adapter = gson.getAdapter(TypeToken.get(type))
            return Converter<ResponseBody, Any?> { body ->
                body.use { adapter.fromJson(it.charStream()) }
            }
        }

        override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<*, RequestBody> {
            // Used for every body type, so each request body is serialized to JSON with a UTF-8
            // JSON media type.
            return Converter<Any?, RequestBody> { value ->
                gson.toJson(value).toRequestBody(JSON_TYPE)
            }
        }
    }

    companion object {
        private val JSON_TYPE = "application/json; charset=UTF-8".toMediaType()
        /**
         * One Gson instance, shared by all clients and created on first use.
         */
        val gson: Gson by lazy { Gson() }
    }
}
