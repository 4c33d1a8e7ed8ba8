/*
 * Retrofit service that POSTs a JSON body to /recall and reads no reply body.
 */
package com.xy.awake.recall.net.service

import com.alibaba.fastjson.JSONObject
import retrofit2.http.Body
import retrofit2.http.POST

interface EventApiService {
    //上传数据
    @POST("/recall")
    suspend fun uploadEvent(@Body jsonBody: JSONObject)
}
