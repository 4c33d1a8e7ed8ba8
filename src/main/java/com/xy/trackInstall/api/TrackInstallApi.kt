/*
 * Declares the Retrofit endpoints for install attribution reporting and for fetching AB test data,
 * both as suspend calls.
 */
package com.xy.trackInstall.api

import com.xy.trackInstall.bean.ABTestBaseEntity
import com.xy.trackInstall.bean.TResponse
import com.xy.trackInstall.bean.TrackInstallBean
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap

/**
 * trackInstall sends each map entry as a GET query parameter, while getUserABTestData sends its
 * map entries as request headers.
 */
interface TrackInstallApi {


    // 安装归因上报
    @GET("/track_install")
    suspend fun trackInstall(@QueryMap map: MutableMap<String, Any?>): TResponse<TrackInstallBean>

    // 获取用户 AB 测试数据
    @GET("/v1/init")
    suspend fun getUserABTestData(@HeaderMap headerMap: MutableMap<String, String>): ABTestBaseEntity
}
