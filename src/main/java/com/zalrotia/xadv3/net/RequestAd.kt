/*
 * Wraps each AdApi endpoint in a factory that packs the caller's arguments into the request body
 * and returns a suspend lambda, so no request is sent until the caller invokes that lambda inside
 * a coroutine. All calls go through the one API instance read from XAdManager when this object is
 * first initialized.
 */
package com.zalrotia.xadv3.net

import com.alibaba.fastjson.JSONObject
import com.zalrotia.xadv3.XAdManager
import com.zalrotia.xadv3.bean.GainRewardBean
import com.zalrotia.xadv3.bean.OrderPreBeanV2
import com.zalrotia.xadv3.bean.RewardAdVerifyResult
import com.xy.network.XResponse

object RequestAd {
    //内部定义私有的 ApiService
    private val apiService = XAdManager.mAdApi

    /**
     * 获取广告配置
     */
    fun getAdConfig(clientFirstFlag: String?) = suspend {
        // Retrofit leaves out a null query parameter, so a null flag sends no clientFirstFlag at
        // all.
        apiService.getAdConfig(clientFirstFlag)
    }

    /**
     * 广告风控上报
     */
    fun requestRisk(jsonBody: JSONObject) = suspend {
        apiService.requestRisk(jsonBody)
    }

    /**
     * 获取下一个广告
     */
    fun getNextAd(bizAdType: String, adPrimeId: String) = suspend {
        val map = HashMap<String, String>()
        map["adPrimeId"] = adPrimeId
        map["bizAdType"] = bizAdType
        apiService.getNextAd(map)
    }

    /**
     * 广告预请求
     */
    fun orderPreV2(adPrimeId: String?, bizParams: String? = null) = suspend {
        // Both keys are always put in the map, even when adPrimeId is null or bizParams keeps its
        // null default.
        val map = HashMap<String, String?>()
        map["adPrimeId"] = adPrimeId
        map["bizParams"] = bizParams
        apiService.orderPreV2(map)
    }


    /**
     * 广告-结果通知
     */
    fun adCompleteV2(verifyResult: RewardAdVerifyResult) = suspend {
        val map = HashMap<String, String?>()
        map["transId"] = verifyResult.transId
        map["extra"] = verifyResult.extra
        map["adPlatform"] = verifyResult.adPlatform
        // The error code is turned into a string to fit the all-string body map, and a null code
        // stays null instead of becoming the text "null".
        map["errorCode"] = verifyResult.errorCode?.toString()
        map["errorMsg"] = verifyResult.errorMsg
        apiService.adCompleteV2(map)
    }

    /**
     * 广告后台上报
     */
    fun postAdInfo(aupecTimestamp: String? = null, data: String? = null, aupecKey: String? = null) = suspend {
        val map = HashMap<String, String?>()
        map["aupecTimestamp"] = aupecTimestamp
        map["data"] = data
        map["aupecKey"] = aupecKey
        apiService.postAdInfo(map)
    }

}
