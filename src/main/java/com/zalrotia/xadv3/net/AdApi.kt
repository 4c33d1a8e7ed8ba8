/*
 * Declares the Retrofit suspend endpoints of the ad backend: one GET with a query parameter and
 * five POSTs that send either a JSON object or a string map as the body. Each one returns its
 * payload wrapped in XResponse.
 */
package com.zalrotia.xadv3.net

import com.alibaba.fastjson.JSONObject
import com.zalrotia.xadv3.bean.GainRewardBean
import com.zalrotia.xadv3.bean.OrderPreBeanV2
import com.xy.network.XResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AdApi {
    @GET("api/adprimeuser/getAdDataOfStart")
    suspend fun getAdConfig(@Query("clientFirstFlag") clientFirstFlag: String?): XResponse<String>

    @POST("api/apprch/fxjc")
    suspend fun requestRisk(@Body jsonBody: JSONObject): XResponse<String>

    @POST("api/adprimeuser/getAdOfferPage")
    suspend fun getNextAd(@Body map: HashMap<String, String>): XResponse<Map<String,String>>

    @POST("api/order/orderPreV2")
    suspend fun orderPreV2(@Body map: HashMap<String, String?>): XResponse<OrderPreBeanV2>

    @POST("api/order/adCompleteV2")
    suspend fun adCompleteV2(@Body map: HashMap<String, String?>):XResponse<GainRewardBean>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, while the other
     * relative paths resolve against the base URL's path.
     */
    @POST("/api/adcmm/aupec")
    suspend fun postAdInfo(@Body map: HashMap<String, String?>):XResponse<String>
}
