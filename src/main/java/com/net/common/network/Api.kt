/*
 * Declares the Retrofit service for the backend: login and account calls, user info, withdrawal
 * tasks and applications, dialogs, game rewards, config and agreements. Each method is a suspend
 * function, so it must be called from a coroutine, and each reply is wrapped in XResponse with the
 * payload type chosen per call. Request bodies are a HashMap or a fastjson JSONObject, encoded by
 * the converter the Retrofit instance is built with. getRequest and postRequest take their URL at
 * call time for endpoints not listed here.
 */
package com.net.common.network

import com.alibaba.fastjson.JSONObject
import com.net.common.bean.AppUpdateBean
import com.net.common.bean.ArticleListBean
import com.net.common.bean.FunDialogBean
import com.net.common.bean.UserCenterFuncBean
import com.net.common.bean.UserInfo
import com.net.common.bean.UserLoginTokenBean
import com.net.common.bean.WxConfigBean
import com.net.petbetu.bean.AgreementDataBean
import com.net.petbetu.bean.ChallengeRecordBean
import com.net.petbetu.bean.DailyTaskBean
import com.net.petbetu.bean.GamePlayBean
import com.net.petbetu.bean.GameWithdrawalApplyBean
import com.net.petbetu.bean.LevelBean
import com.net.petbetu.bean.TxRecodeApiBean
import com.net.petbetu.bean.TxRedMainDialogBean
import com.net.petbetu.bean.WithdrawRmbBean
import com.xy.network.XResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface Api {

    /**
     * Paths without a leading slash, like this one, resolve against the base URL's full path;
     * paths starting with "/" replace it from the host root, so the two styles agree only when the
     * base URL has no path.
     */
    @POST("api/login/wechatUserAuth")
    suspend fun bindWechat(@Body map: HashMap<String, String>): XResponse<UserLoginTokenBean>

    @POST("/api/login/cancel")
    suspend fun cancelAppUser(): XResponse<Any>

    @POST("/api/challenge/challengeDailyData")
    suspend fun challengeDailyData(): XResponse<GamePlayBean>

    @GET("/api/zApprove/getRandomList")
    suspend fun getArticleList(): XResponse<List<ArticleListBean>>

    @POST("/api/challenge/challengeRecord")
    suspend fun getChallengeRecord(): XResponse<ChallengeRecordBean>

    @GET("/api/resourceData/getUserCenterFunc")
    suspend fun getUserCenterFunc(): XResponse<List<UserCenterFuncBean>>

    @POST("/api/withdrawalApprovalData/withdrawalApplyRecord")
    suspend fun getTxRecodeList(@Body jsonBody: JSONObject): XResponse<TxRecodeApiBean>

    /**
     * Retrofit leaves a null pageCode out of the query string. The reply maps String keys to Int
     * values.
     */
    @GET("api/appFunctionSwitch/getFunctionSwitchList")
    suspend fun getFunctionConfigInfo(@Query("pageCode") pageCode: String?): XResponse<HashMap<String, Int>>

    @POST("api/dialogData/getFunDialog")
    suspend fun getFunDialog(@Body map: HashMap<String, String?>): XResponse<List<FunDialogBean>>

    /**
     * 获取微信配置信息
     */
    @GET("api/login/getWechatConfig")
    suspend fun getWechatConfig(): XResponse<WxConfigBean>

    /**
     * These three withdrawal-task calls send no body and differ only in path and in the bean the
     * reply is parsed into.
     */
    @POST("/api/configBizMeta/coinWithdrawalTask")
    suspend fun coinWithdrawalTask(): XResponse<WithdrawRmbBean>

    @POST("/api/configBizMeta/diamondWithdrawalTask")
    suspend fun diamondWithdrawalTask(): XResponse<TxRedMainDialogBean>

    @POST("/api/configBizMeta/levelWithdrawalTask")
    suspend fun levelWithdrawalTask(): XResponse<LevelBean>

    /**
     * The payload is declared as Any, so only the XResponse wrapper has a fixed shape for the
     * caller.
     */
    @POST("api/petGame/getCleanCarReward")
    suspend fun getCleanCarReward(@Body map: HashMap<String, String?>): XResponse<Any>

    @POST("/api/configBizMeta/levelWithdrawalTaskGetReward")
    suspend fun levelGetReward(@Body map: HashMap<String, String?>): XResponse<Any>

    @POST("/api/withdrawalApprovalData/gameWithdrawalApply")
    suspend fun gameWithdrawalApply(@Body jsonBody: JSONObject): XResponse<GameWithdrawalApplyBean>

    /**
     * Returns the same bean as gameWithdrawalApply but sends no body.
     */
    @POST("/api/withdrawalApprovalData/challengeWithdrawalApply")
    suspend fun challengeWithdrawalApply(): XResponse<GameWithdrawalApplyBean>

    @POST("api/appUser/realNameAuthentication")
    suspend fun getRealNameVerifyStatus(@Body jsonBody: JSONObject): XResponse<Boolean>

    @POST("/api/appUser/saveUserInfoData")
    suspend fun saveUserInfoData(@Body jsonBody: JSONObject): XResponse<String>

    @POST("/api/login/logOut")
    suspend fun userLoginOut(): XResponse<UserInfo>

    @GET("/api/appUser/getUserInfo")
    suspend fun getUserInfo(): XResponse<UserInfo>

    @POST("api/petGame/gameUseProp")
    suspend fun gameUseProp(@Body map: HashMap<String, String?>): XResponse<Any>

    @GET
    suspend fun <T> getRequest(
        @Url url: String,
        @QueryMap queryMap: HashMap<String, Any?>? = null
    ): XResponse<T?>


    @POST
    suspend fun <T>postRequest(
        @Url url: String,
        @Body bodyMap: HashMap<String, Any?>? = null
    ): XResponse<T?>

    @POST("/api/login/loginByPhoneVerify")
    suspend fun smsLogin(@Body jsonBody: JSONObject): XResponse<UserLoginTokenBean>

    @POST("api/dialogData/versionUpgrade")
    suspend fun getAppUpdate(): XResponse<AppUpdateBean>

    @GET("/api/resourceData/resourceDataAgreement")
    suspend fun resourceDataAgreement(@Query("key") key:String?): XResponse<AgreementDataBean>

    @POST("api/configBizMeta/carTaskList")
    suspend fun getDailyTaskList(): XResponse<List<DailyTaskBean>>

    /**
     * The payload is Any?, left for the caller to inspect.
     */
    @POST("api/lottery/getBonusPopInfo")
    suspend fun prizeDialog(@Body map: HashMap<String, String?>): XResponse<Any?>
}
