/*
 * Builds deferred API calls: each member returns a suspend lambda that, when invoked, makes one
 * call through NetServiceManager.apiService and returns its result, so the caller chooses when and
 * in which coroutine the request runs. Arguments are captured when the factory is called, and most
 * request bodies (JSONObject or HashMap) are built inside the lambda, so each invocation sends a
 * newly built body. Members written as properties use custom getters, so every read creates a new
 * block instead of reusing one.
 */
package com.net.common.network

import com.alibaba.fastjson.JSONObject
import com.net.common.bean.UserLoginTokenBean
import com.net.common.manager.DataStoreManager
import com.net.common.manager.NetServiceManager
import com.cyvozo.manager.CacheStage
import com.xy.network.XResponse

object Request {


    val wechatConfig get() = suspend {
        NetServiceManager.apiService.getWechatConfig()
    }

    fun bindWechat(wechatCode: String): suspend () -> XResponse<UserLoginTokenBean> {
        // The map is built once and shared by every invocation of the returned block
        val map = hashMapOf<String, String>().apply {
            put("wechatCode", wechatCode)
        }
        return suspend {
            NetServiceManager.apiService.bindWechat(map)
        }
    }

    fun getRealNameVerifyStatus(name: String?, cardNum: String?) =
        suspend {
            // The nullable name and card number are put into the body as given, with no check
            // here, so a null argument still reaches the JSON object as a null entry.
            NetServiceManager.apiService.getRealNameVerifyStatus(JSONObject().apply {
                put("realName", name)
                put("idCardNo", cardNum)
            })
        }

    fun getTxRecodeList(pageNum: Int, pageSize: Int) =
        suspend {
            NetServiceManager.apiService.getTxRecodeList(JSONObject().apply {
                put("pageNum", pageNum)
                put("pageSize", pageSize)
            })
        }

    fun gameWithdrawalApply(bizMetaId: Int?, bizType: Int?) =
        suspend {
            NetServiceManager.apiService.gameWithdrawalApply(JSONObject().apply {
                put("bizMetaId", bizMetaId)
                put("bizType", bizType)
            })
        }

    val dailyTaskList get() =
        suspend {
            NetServiceManager.apiService.getDailyTaskList()
        }

    val challengeRecord get() =
        suspend {
            NetServiceManager.apiService.getChallengeRecord()
        }

    fun challengeWithdrawalApply() =
        suspend {
            NetServiceManager.apiService.challengeWithdrawalApply()
        }

    fun getAppUpdate() =
        suspend {
            NetServiceManager.apiService.getAppUpdate()
        }

    /**
     * The property getter would otherwise compile to a JVM method named getAppUpdate, clashing
     * with the getAppUpdate() function above; renaming it lets both exist, and both build the same
     * kind of block.
     */
    @get:JvmName("appUpdateBlock")
    val appUpdate get() = getAppUpdate()


    val userInfo get() =
        suspend {
            NetServiceManager.apiService.getUserInfo()
        }


    fun <T : Any> getRequest(
        url: String,
        queryMap: HashMap<String, Any?>? = null
    ) =
        suspend {
            // T is only forwarded to apiService to pick the result type; a null queryMap is passed
            // through unchanged.
            NetServiceManager.apiService.getRequest<T>(url, queryMap)
        }


    fun <T : Any> postRequest(
        url: String,
        bodyMap: HashMap<String, Any?>? = null
    ) =
        suspend {
            NetServiceManager.apiService.postRequest<T>(url, bodyMap)
        }

    fun saveUserPrivacySwitchConfig(
        messageNotifyFlag: Int?,
        personalRecommendationFlag: Int?,
    ) =
        suspend {
            // Both this and saveUserInfoData below call the same apiService.saveUserInfoData
            // endpoint, each with a different set of keys.
            NetServiceManager.apiService.saveUserInfoData(JSONObject().apply {
                put("messageNotifyFlag", messageNotifyFlag)
                put("personalRecommendationFlag", personalRecommendationFlag)
            })
        }

    fun getFunctionConfigInfo(pageCode: String? = null) =
        suspend {
            NetServiceManager.apiService.getFunctionConfigInfo(pageCode)
        }

    /**
     * Because this is a getter, every read constructs a new AppCacheProxy, so nothing that proxy
     * holds is shared between two reads of userCenterFunc.
     */
    val userCenterFunc get() = AppCacheProxy(CacheStage.RESPONSE_DIF_TWICE, {
        this.getUserCenterFunc()
    })


    val articleList get() =
        suspend {
            NetServiceManager.apiService.getArticleList()
        }

    fun cancelUser() =
        suspend {
            NetServiceManager.apiService.cancelAppUser()
        }

    fun userLoginOut() =
        suspend {
            NetServiceManager.apiService.userLoginOut()
        }

    /**
     * 获取弹窗
     */
    fun getFunDialog(pageCode: String?) =
        suspend {
            NetServiceManager.apiService.getFunDialog(hashMapOf<String, String?>().apply {
                put("pageCode", pageCode)
                // The start counts are read from DataStoreManager when the block runs, not when
                // getFunDialog is called, so a block created early and invoked later sends the
                // counts current at invocation time.
                put("startTimes", DataStoreManager.appTodayStartTimes.toString())
                put("appTotalStartTimes", DataStoreManager.appTotalStartTimes.toString())
            })
        }

    fun diamondWithdrawalTask() =
        suspend {
            NetServiceManager.apiService.diamondWithdrawalTask()
        }

    fun prizeDialog(orderNo: String? = null, bonusType: String? = null) =
        suspend {
            NetServiceManager.apiService.prizeDialog(hashMapOf<String, String?>().apply {
                // Both keys are always put, even when left at their null defaults, so the map
                // always has two entries.
                put("orderNo", orderNo)
                put("bonusType", bonusType)
            })
        }

    fun getCleanCarReward(popupCode: String? = null, popupUniqueId: String? = null) =
        suspend {
            NetServiceManager.apiService.getCleanCarReward(hashMapOf<String, String?>().apply {
                put("popupCode", popupCode)
                put("popupUniqueId", popupUniqueId)
            })
        }

    fun gameUseProp(propType: String? = null) =//道具
        suspend {
            NetServiceManager.apiService.gameUseProp(hashMapOf<String, String?>().apply {
                put("propType", propType)
            })
        }


    fun saveUserInfoData(flag: Int) =
        suspend {
            NetServiceManager.apiService.saveUserInfoData(JSONObject().apply {
                put("autoWithdrawalFlag", flag)
            })
        }

    fun levelTaskList() =
        suspend {
            NetServiceManager.apiService.levelWithdrawalTask()
        }

    fun levelGetReward(id: String?) =//领取奖励
        suspend {
            NetServiceManager.apiService.levelGetReward(hashMapOf<String, String?>().apply {
                // As in the other map-based calls, a null id is still sent under its key rather
                // than being left out.
                put("id", id)
            })
        }


    fun coinWithdrawalTask() =//金币提现 红包
        suspend {
            NetServiceManager.apiService.coinWithdrawalTask()
        }

    fun challengeDailyData() =
        suspend {
            NetServiceManager.apiService.challengeDailyData()
        }

    fun resourceDataAgreement(key: String? = null) =//用户协议
        suspend {
            NetServiceManager.apiService.resourceDataAgreement(key)
        }

}
