/*
 * Persists per-user values through delegated properties. Each read or write builds a new
 * DataStoreTools MMKV property, whose store name joins a fixed prefix with the current userId from
 * XThemeManger.mProxy. Because the name is rebuilt on every access, a user change applies from the
 * next access with no reset call. Plain values and JSON values use separate prefixes, so they
 * never share a store.
 */
package com.cyvozo.store

import com.alibaba.fastjson.TypeReference
import com.cyvozo.manager.XThemeManger
import com.xy.common.dataStore.DataStoreTools
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object XThemeUserStoreManager {
    private const val STORE_KEY = "AppCommonStore"
    private const val STORE_JSON_KEY = "AppJsonStore"

    /**
     * The store name ends with the userId current at each read or write, so each user keeps
     * separate values; a null proxy gives the suffix "null".
     */
    private fun <T> property(
        defaultValue: T,
        key: String? = null
    ) = object : ReadWriteProperty<Any?, T> {
        private fun store() = DataStoreTools.MMKVCommonProperty(defaultValue, key, "${STORE_KEY}${XThemeManger.mProxy?.getUserId()}")
        override fun getValue(thisRef: Any?, property: KProperty<*>) = store().getValue(thisRef, property)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            store().setValue(thisRef, property, value)
        }
    }

    /**
     * Uses the same per-user naming as property, under the JSON prefix. The TypeReference carries
     * the full generic type, so values such as HashMap<String, Long> can be rebuilt when read.
     */
    private fun <T> jsonProperty(
        typeReference: TypeReference<T>,
        defaultValue: T,
        key: String? = null
    ) = object : ReadWriteProperty<Any?, T> {
        private fun store() = DataStoreTools.MMKVJsonProperty(typeReference, defaultValue, key, "${STORE_JSON_KEY}${XThemeManger.mProxy?.getUserId()}")
        override fun getValue(thisRef: Any?, property: KProperty<*>) = store().getValue(thisRef, property)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            store().setValue(thisRef, property, value)
        }
    }

    var operationDialogShowTimeList by jsonProperty(object : TypeReference<HashMap<String, Long>>(){}, hashMapOf())

    var operationDialogShowList by jsonProperty(object : TypeReference<MutableList<String>>(){}, mutableListOf())

    var operationDialogShowPageList by jsonProperty(object : TypeReference<HashMap<String, MutableList<String>>>(){}, hashMapOf())
}
