package com.net.common.network

import com.net.common.manager.DataStoreManager
import com.xy.common.base.XBaseConfig
import java.io.IOException
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 实现重试3次功能
 */
class RetryInterceptor(var maxRetry: Int = 3, var retryNum: Int = 0) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        var response = chain.proceed(request)
        // Only unsuccessful HTTP responses are retried, while an IOException from proceed
        // propagates immediately. With the default of 3, a request gets at most 4 attempts.
        // Each request counts its own retries locally, starting from retryNum.
        var attempt = retryNum
        while (!response.isSuccessful && attempt < maxRetry) {
            attempt++
            response.close()
            var trackChannel = DataStoreManager.getCustomTrackChannel()
            if(trackChannel.isBlank()){
                trackChannel = if(XBaseConfig.trackChannel.isNullOrBlank()){
                    XBaseConfig.appChannel ?: ""
                }else{
                    XBaseConfig.trackChannel ?: ""
                }
            }
            val headers = request.headers
            val deviceId = headers["deviceId"]
            //net error, try again
            val random = UUID.randomUUID().toString()
            val time = System.currentTimeMillis().toString()

            // Each retry gets a fresh nonce, timestamp and sign. headers(headers) keeps the
            // original headers, and header() replaces these three.
            val sign = HeadInterceptor.getSign(request, random, time, deviceId,trackChannel)
            response = chain.proceed(
                request.newBuilder().headers(headers)
                    .header("timestamp", time)
                    .header("nonce", random)
                    .header("sign", sign)
                    .build()
            )
        }
        return response
    }
}
