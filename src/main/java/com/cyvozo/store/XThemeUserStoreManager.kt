package com.cyvozo.store

import com.alibaba.fastjson.TypeReference
import com.cyvozo.manager.XThemeManger
import com.xy.common.dataStore.DataStoreTools

object XThemeUserStoreManager {
    private const val STORE_KEY = "AppCommonStore"
    private const val STORE_JSON_KEY = "AppJsonStore"

    /**
     * The store name ends with the current userId, so each user keeps separate values; a null
     * proxy gives the suffix "null".
     */
    private fun <T> property(
        defaultValue: T,
        key: String? = null
    ) = DataStoreTools.MMKVCommonProperty(defaultValue, key, "${STORE_KEY}${XThemeManger.mProxy?.getUserId()}")

    /**
     * JSON values share the same per-user naming as plain properties, under their own store.
     */
    private fun <T> jsonProperty(
        typeReference: TypeReference<T>,
        defaultValue: T,
        key: String? = null
    ) = DataStoreTools.MMKVJsonProperty(typeReference, defaultValue, key, "${STORE_JSON_KEY}${XThemeManger.mProxy?.getUserId()}")

    var operationDialogShowTimeList by jsonProperty(object : TypeReference<HashMap<String, Long>>(){}, hashMapOf())

    var operationDialogShowList by jsonProperty(object : TypeReference<MutableList<String>>(){}, mutableListOf())

    var operationDialogShowPageList by jsonProperty(object : TypeReference<HashMap<String, MutableList<String>>>(){}, hashMapOf())
}
