package com.cyvozo.network

import com.alibaba.fastjson.JSONObject
import com.cyvozo.bean.LogReportBean
import com.cyvozo.bean.XThemeAgreement
import com.cyvozo.bean.XThemeFloatBean
import com.cyvozo.bean.XThemeOperationData
import com.cyvozo.bean.XThemePreloadResourcesBean
import com.cyvozo.bean.XThemeProtocolResultBean
import com.cyvozo.bean.XThemeStartJumpBean
import com.cyvozo.bean.XThemeTabBean
import com.cyvozo.bean.XthemeThirdAConfigBean
import com.xy.network.XResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Retrofit service for the theme backend. Every call is a suspend function, so it must run inside
 * a coroutine, and each result comes wrapped in XResponse. Fixed paths resolve against the
 * Retrofit base URL, while the calls with a @Url parameter take their URL per call. Optional query
 * parameters passed as null are dropped by Retrofit, so the server sees them as absent rather than
 * empty.
 */
interface XThemeApi {
    // 启动时设备上报
    @POST("api/appDevice/deviceReportV2")
    suspend fun startUp(@Body map: HashMap<String, Any?>?): XResponse<String>

    /**
     * Takes no parameters, and the config comes back as a plain String, so callers must parse it
     * themselves.
     */
    @GET("api/globalConfig/getConfigInfo")
    suspend fun getConfigInfo(): XResponse<String>

    // 开屏获取跳链地址
    @POST("api/appDevice/attributeBizV2")
    suspend fun startJump(@Body map: HashMap<String, String?>?): XResponse<List<XThemeStartJumpBean>>

    //埋点响应
    @POST("api/awsLogTool/reportLog")
    suspend fun reportLog(@Body jsonObject: JSONObject?): XResponse<String>

    //日志开关请求
    @GET("api/awsLogTool/uploadCheck")
    suspend fun uploadCheck(): XResponse<LogReportBean>

    //上报静默登录 支付风控
    @POST("api/apprch/fxjc")
    suspend fun requestRisk(@Body jsonObject: JSONObject?): XResponse<String>

    //预请求资源
    @GET("api/appDevice/getPreloadResource")
    suspend fun getPreloadResource(): XResponse<XThemePreloadResourcesBean>

    //获取tab bar 配置
    @GET("api/resourceData/footerNavigationData")
    suspend fun getTabList(): XResponse<List<XThemeTabBean>>

    //获取协议链接
    @GET("api/sysConfig/getUrlConfigList")
    suspend fun getAgreementList(): XResponse<List<XThemeAgreement>>


    //通用 GET 请求
    @GET
    suspend fun <T> getRequest(
        @Url url: String,
        @QueryMap queryMap: MutableMap<String, Any> = mutableMapOf()
    ): XResponse<T>

    //根据url请求弹窗内容
    @GET
    suspend fun getOperationDialog(
        @Url url: String,
        @QueryMap queryMap: MutableMap<String, Any> = mutableMapOf()
    ): XResponse<XThemeOperationData>

    //根据url请求运营协议
    @GET
    suspend fun requestOperationProtocol(@Url url: String): XResponse<XThemeProtocolResultBean>

    //通用 POST 请求
    @POST
    suspend fun <T> postRequest(
        @Url url: String,
        @Body bodyMap: MutableMap<String, Any> = mutableMapOf()
    ): XResponse<T>

    //查询功能开关列表
    @GET("api/appFunctionSwitch/getFunctionSwitchList")
    suspend fun getFunctionConfigInfo(
        @Query("pageCode") pageCode: String
    ): XResponse<Map<String, Any>>

    //查询第三方业务配置信息
    @GET("api/sysConfig/thirdServiceData")
    suspend fun getThirdService(
        @Query("keys") keys: String?
    ): XResponse<XthemeThirdAConfigBean>

    //查询页面是否开启浮标信息
    @GET("api/moduleFloatConfig/getOpenFloatList")
    suspend fun getOpenFloatList(
        @Query("effectPage") pageCode: String,
        @Query("extendParams") extendParams: String? = null,
        @Query("businessParams") businessParams: String? = null,
    ): XResponse<List<XThemeFloatBean>>

    //查询对话框弹窗信息
    @GET("api/dialogData/getDialogData")
    suspend fun getOperationDialog(
        @Query("pageCode") pageCode: String,
        @Query("positionCode") positionCode: String?,
        @Query("extendParams") extendParams: String? = null,
        @Query("businessParams") businessParams: String? = null,
    ): XResponse<XThemeOperationData>

}
