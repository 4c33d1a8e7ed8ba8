/*
 * Mirrors a LiveData value in a key-value CacheStore: the value is loaded from the store at
 * construction and every setValue writes it back. The key is the canonical class name of the
 * default's runtime class, so instances whose defaults share a class share one stored entry. Int,
 * Long, Double, Float, Boolean and String are stored directly; any other type is stored as a
 * fastjson string.
 */
package com.net.common.util

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.xy.common.dataStore.CacheStore

/**
 * 使用类型T的类名作为key缓存
 * */
open class DataStoreLiveData<T>(private val typeValue: T) : MutableLiveData<T>() {

    private val cacheStore = CacheStore.getCacheStoreWithKey("XComDataStoreLiveData")
    /**
     * A class with no canonical name, such as an anonymous one, gives an empty key, so reads
     * return the default and writes do nothing.
     */
    private val keyName = typeValue!!::class.java.canonicalName?.toString() ?: ""

    init {
        try {
            val value = readFromDataStore(typeValue)
            // The default is applied without being stored, so it is not written back at
            // construction.
            if (value != typeValue) {
                setValue(value)
            } else {
                super.setValue(value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setValue(value: T) {
        // Observers are notified before persisting, so a failed write is only printed and the new
        // value still stands.
        super.setValue(value)
        try {
            writeToDateStore(value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun readFromDataStore(defValue: T): T {
        if (keyName.isBlank()) return defValue
        if (!cacheStore.containsKey(keyName)) return defValue
        return when (defValue) {
            is Int -> {
                cacheStore.readInt(keyName, defValue)
            }
            is Long -> {
                cacheStore.readLong(keyName, defValue)
            }
            is Double -> {
                cacheStore.readDouble(keyName, defValue)
            }
            is Float -> {
                // Float has no reader of its own and is read back through the double entry.
                cacheStore.readDouble(keyName, defValue.toDouble()).toFloat()
            }
            is Boolean -> {
                cacheStore.readBool(keyName, defValue)
            }
            is String -> {
                cacheStore.readString(keyName, defValue)
            }
            else -> {
                val result = cacheStore.readString(keyName, "")
                if (result.isBlank()) {
                    return defValue
                }
                return JSON.parseObject(result, defValue!!::class.java)
            }
        } as? T ?: defValue
    }

    open fun writeToDateStore(value: T?) {
        if (keyName.isBlank()) return
        when {
            value == null -> {
                // Removing the entry makes the next read fall back to the default.
                cacheStore.removeValueForKey(keyName)
            }
            // The branch is chosen by the type of the constructor default, not by the type of
            // value.
            typeValue is Int ||
                    typeValue is Long ||
                    typeValue is Double ||
                    typeValue is Float ||
                    typeValue is Boolean ||
                    typeValue is String -> {
                cacheStore.write(keyName, value)
            }
            else -> {
                val result = JSON.toJSONString(value)
                cacheStore.write(keyName, result)
            }
        }
    }

}
