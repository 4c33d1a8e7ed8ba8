/*
 * Sends real requests through HeadInterceptor and RetryInterceptor to the test backend and counts
 * how often each path arrives: a successful answer is sent once, while a 404 is sent four times
 * and its final code is returned.
 */
package com.net.common.network

import com.net.backend.Backend
import com.net.common.AppHost
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RetryInterceptorTest {
    @After
    fun tearDown() = AppHost.finish()

    @Test
    fun failedAnswerIsRetriedThreeTimesAndSuccessIsNot() {
        AppHost.backend()
        val client = OkHttpClient.Builder().addInterceptor(HeadInterceptor()).addInterceptor(RetryInterceptor()).build()
        fun get(path: String) = client.newCall(Request.Builder().url(Backend.baseUrl() + path).build()).execute().use { it.code }
        fun sent(path: String) = Backend.requests().count { it.path == path }
        assertEquals(200, get("/api/awsLogTool/uploadCheck"))
        assertEquals(1, sent("/api/awsLogTool/uploadCheck"))
        assertEquals(404, get("/h5/missing"))
        // Four arrivals: the first attempt plus three retries.
        assertEquals(4, sent("/h5/missing"))
        // each request gets its own three retries
        assertEquals(404, get("/h5/missing2"))
        // A new path so the count covers only this call's attempts.
        assertEquals(4, sent("/h5/missing2"))
    }
}
