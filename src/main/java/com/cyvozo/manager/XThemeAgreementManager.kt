/*
 * Fetches the agreement list from the network and keeps it as JSON text, both in memory and in a
 * disk cache store. It turns a single entry, looked up by code, into a navigation string. The
 * cacheData getter falls back to the disk copy, so getAgreement can answer from an earlier session
 * before requestAgreementList has finished.
 */
package com.cyvozo.manager

import com.alibaba.fastjson.JSON
import com.cyvozo.bean.XThemeAgreement
import com.cyvozo.ext.addParams
import com.cyvozo.ext.addRouterParam
import com.cyvozo.ext.withContextIO
import com.cyvozo.network.XThemeRequest
import com.xy.common.dataStore.CacheStore
import com.xy.network.ext.request

object XThemeAgreementManager {

    private val dataStore: CacheStore by lazy {
        CacheStore.getCacheStoreWithKey("AgreementFile")
    }

    private const val TAB_CACHE = "Agreement"

    /**
     * The getter reads the disk store every time the in-memory field is null or empty; only
     * requestAgreementList assigns the field.
     */
    private var cacheData : String? = null
        get() {
            if (field.isNullOrEmpty()) {
                return dataStore.readString(TAB_CACHE)
            }
            return field
        }

    fun requestAgreementList() {
        XThemeRequest.getAgreementList().request {
            withContextIO {
                // The response is serialized back to JSON so that memory and disk hold the same
                // text that getAgreement parses.
                val str = JSON.toJSONString(it)
                cacheData = str
                if (str != null) {
                    dataStore.write(TAB_CACHE, str)
                }
            }
        }
    }

    val userAgreement : String? get() = getAgreement("userAgreement")

    val privacyPolicyAgreement : String? get() = getAgreement("privacyPolicyAgreement")

    @JvmName("readUserAgreement") fun getUserAgreement() = userAgreement

    @JvmName("readPrivacyPolicyAgreement") fun getPrivacyPolicyAgreement() = privacyPolicyAgreement

    /**
     * Synchronized on the object, and the whole list is re-parsed on every call. The first entry
     * whose code matches decides the result, so a matching entry of any other type returns null
     * without looking at later entries.
     */
    @Synchronized
    fun getAgreement(key :String, h5Parameter : MutableMap<String, Any?>? = null, routerParameter : Map<String, Any?>? = null): String? {
        if(!cacheData.isNullOrEmpty()) {
            try {
                val list = JSON.parseArray(cacheData, XThemeAgreement::class.java)
                list.forEach {
                    if (it.code == key) {
                        when (it.type) {
                            "1" -> { //h5
                                var mParams = it.url
                                if (!h5Parameter.isNullOrEmpty()) {
                                    mParams = mParams?.addParams(h5Parameter)
                                }
                                val data = mutableMapOf<String, Any?>("url" to mParams)
                                if (!routerParameter.isNullOrEmpty()) {
                                    data.putAll(routerParameter!!)
                                }
                                return XThemeManger.ROUTER_WEB.addParams(data)
                            }

                            "2" -> { //路由跳转
                                // Type "2" treats url as a route and passes both parameter maps to
                                // addRouterParam.
                                return it.url?.addRouterParam(h5Parameter, routerParameter)
                            }
                            "3" -> { // h5和和路由跳转都有的情况
                                // Type "3" adds the H5 parameters to h5RawUrl and passes the
                                // result, with routerParameter, to the route held in url.
                                val mParams = it.h5RawUrl?.addParams(h5Parameter)
                                val data = mutableMapOf<String, Any?>("url" to mParams)
                                if (!routerParameter.isNullOrEmpty()) {
                                    data.putAll(routerParameter!!)
                                }
                                return it.url?.addParams(data)
                            }
                        }
                        return null
                    }
                }
            } catch (e: Exception) {
                // A parse error is only printed, and the call falls through to return null.
                e.printStackTrace()
            }
        }
        return null
    }
}
