/*
 * Checks the sign header HeadInterceptor adds: each request is run through a client whose last
 * interceptor captures the outgoing request and answers 200 itself, and the captured headers feed
 * a separate recomputation of the signature. The cases cover a JSON POST whose body overrides the
 * query, a GET with only a query, distinct nonces, and a form body left out of the sign.
 */
package com.net.common.network

import com.net.common.AppHost
import com.net.common.manager.AppManager
import java.security.MessageDigest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HeadInterceptorTest {
    @After
    fun tearDown() = AppHost.finish()

    /** Sends [request] through the app's header interceptor and returns the request as it leaves the app. */
    private fun signed(request: Request): Request {
        var out: Request? = null
        // The capturing interceptor never calls proceed, so no connection is made and the URL's
        // host is never contacted; the response is closed at once.
        OkHttpClient.Builder().addInterceptor(HeadInterceptor()).addInterceptor { chain ->
            out = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{}".toResponseBody(null)).build()
        }.build().newCall(request).execute().close()
        return out!!
    }

    /** The backend's check: MD5 (upper case) of the sorted key=value pairs of the signed headers, the query and the JSON body (body over query, nulls left out), then the app secret. */
    private fun expectedSign(sent: Request, params: Map<String, String>): String {
        val signedHeaders = listOf("appKey", "appPackage", "appVersion", "deviceId", "platform", "clientChannel",
            "uaToken", "uaUserId", "channel", "nonce", "timestamp")
        val all = sortedMapOf<String, String>()
        // The !! makes the test fail if any signed header is missing from the request.
        signedHeaders.forEach { all[it] = sent.header(it)!! }
        all.putAll(params)
        // The map sorts the keys, so for the POST below the text starts a=body&appKey=… and the
        // secret follows the last pair with no separator.
        val text = all.entries.joinToString("&") { "${it.key}=${it.value}" } + AppManager.getAppSecret()
        return MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02X".format(it) }
    }

    @Test
    fun signCoversHeadersQueryAndJsonBody() {
        val json = "application/json; charset=utf-8".toMediaType()
        val post = signed(Request.Builder().url("http://127.0.0.1:9/api/x?b=2&a=1")
            .post("""{"z":"3","a":"body","n":null}""".toRequestBody(json)).build())
        // The query's a=1 is replaced by the body's a=body and n is dropped for being null,
        // leaving a, b and z.
        assertEquals(expectedSign(post, mapOf("a" to "body", "b" to "2", "z" to "3")), post.header("sign"))

        val get = signed(Request.Builder().url("http://127.0.0.1:9/api/y?pageNum=1").build())
        assertEquals(expectedSign(get, mapOf("pageNum" to "1")), get.header("sign"))
        assertNotEquals(post.header("nonce"), get.header("nonce"))

        // a form body is not signed
        val form = signed(Request.Builder().url("http://127.0.0.1:9/api/z")
            .post("k=v".toRequestBody("application/x-www-form-urlencoded; charset=utf-8".toMediaType())).build())
        assertEquals(expectedSign(form, emptyMap()), form.header("sign"))
    }
}
