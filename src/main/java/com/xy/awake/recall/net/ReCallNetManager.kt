/*
 * Sends push device data to the push service: uploadPushDevice launches a coroutine that creates
 * the PushApiService from the shared Retrofit client, posts the caller's JSON and passes the
 * CommonResponse to the optional callback, or the error to onFail.
 */
package com.xy.awake.recall.net

import com.alibaba.fastjson.JSONObject
import com.xy.awake.recall.net.bean.CommonResponse
import com.xy.awake.recall.net.service.PushApiService
import com.xy.common.base.XBaseConfig
import com.xy.network.NetworkManager
import com.xy.network.RetrofitClient
import kotlinx.coroutines.GlobalScope

/**
 * Lazily created singleton. The base URL is chosen from XBaseConfig.isDev on first access and
 * never rechecked.
 */
class ReCallNetManager private constructor() {
    /**
     * Built once in init and reused for every upload.
     */
    private var mRetrofitClient: RetrofitClient


    init {
        val baseUrl = if (XBaseConfig.isDev) {
            "http://localdev.pushservice-java.company.example"
        } else {
            "https://pushservice-java.company.example"
        }
        mRetrofitClient = NetworkManager.buildWithBaseUrl(baseUrl,"XPush")
    }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ReCallNetManager() }
    }

    /**
     * Returns immediately; with a null callback, the result and any error go nowhere.
     */
    fun uploadPushDevice(jsonObject: JSONObject, reCallBack: ReCallBack<CommonResponse>? = null) {
        GlobalScope.safeLaunch({
            val api = mRetrofitClient.createService(PushApiService::class.java)
            val beans = api.uploadPushDeivce(jsonObject)
            reCallBack?.onSuccess(beans)
        },
            {
                reCallBack?.onFail(it)
            })
    }
}
