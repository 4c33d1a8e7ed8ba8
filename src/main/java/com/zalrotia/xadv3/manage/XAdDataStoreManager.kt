/*
 * Keeps ad data in persistent storage through property delegates from DataStoreTools. JSON-typed
 * values go to one store name and plain values to another, and each property access goes through
 * its delegate.
 */
package com.zalrotia.xadv3.manage

import com.alibaba.fastjson.TypeReference
import com.zalrotia.xadv3.bean.AdIdBean
import com.xy.common.dataStore.DataStoreTools

object XAdDataStoreManager {

    private const val STORE_JSON_KEY = "XAdJsonStore"
    private const val STORE_KEY = "XAdStore"
    private fun <T> property(o: T, key: String? = null) = DataStoreTools.MMKVCommonProperty<T>(
        o, key, STORE_KEY
    )

    private fun <T> jsonProperty(type: TypeReference<T>, o: T, key: String? = null) =
        DataStoreTools.MMKVJsonProperty<T>(type, o, key, STORE_JSON_KEY)


    //---------------AdConfig----------------
    @get:JvmName("adConfigValue")
    var adConfig: AdIdBean by jsonProperty(object :
        TypeReference<AdIdBean>(){}, AdIdBean())

    /**
     * Both JSON properties rename their getters, so explicit functions like this one compile
     * without a JVM signature clash.
     */
    fun getAdConfig(): AdIdBean = adConfig

    @get:JvmName("adShowTimeValue")
    var adShowTime: AdIdBean by jsonProperty(object :
        TypeReference<AdIdBean>(){}, AdIdBean())

    fun getAdShowTime(): AdIdBean = adShowTime

    /**
     * Hands true to the common-store delegate as its initial value.
     */
    var firstFlag: Boolean
            by property(true)
}
