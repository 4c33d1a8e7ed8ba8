/*
 * Declares the Retrofit endpoints the payment module calls for Alipay and WeChat login or binding,
 * order pre-payment, and reporting payment results and client-side payment errors. Every call is a
 * suspend function that returns an XResponse wrapper with a nullable payload.
 */
package com.zalrotia.pay.net

import com.alibaba.fastjson.JSONObject
import com.zalrotia.pay.PrePayResult
import com.xy.network.XResponse
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Bodies are fastjson JSONObject values except in payResult, which posts a string map. Only
 * authAliLogin is a GET, and it passes the code as a query parameter.
 */
interface PayApi {

    /**
     * 支付宝授权登录
     */
    @GET("api/alipayServer/alipayAuthorizedLogin")
    suspend fun authAliLogin(@Query("authCode") authCode: String): XResponse<Boolean?>

    /**
     * 支付宝登录/绑定
     */
    @POST("api/appUser/alipayUserAuth")
    suspend fun alipayUserAuth(@Body jsonBody: JSONObject): XResponse<String?>

    /**
     * 微信登录/绑定
     */
    @POST("api/login/wechatUserAuth")
    suspend fun wechatUserAuth(@Body jsonBody: JSONObject): XResponse<String?>

    /**
     * 下单
     */
    @POST("api/pay/prePay")
    suspend fun prePay(@Body jsonBody: JSONObject): XResponse<PrePayResult?>

    /**
     * 支付结果通知
     */
    @POST("api/pay/completeOrder")
    suspend fun payResult(@Body map: HashMap<String, String>): XResponse<Boolean?>

    /**
     * 支付错误通知
     */
    @POST("api/pay/clientPayErrorNotify")
    suspend fun payErrorNotify(@Body jsonBody: JSONObject): XResponse<String?>
}
