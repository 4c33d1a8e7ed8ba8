/*
 * Mirrors a LiveData value in a CacheStore: construction loads the stored value for the default's
 * class, and each later setValue notifies observers and then writes the value back. The key is the
 * default's class name, so instances whose defaults share a class share one stored entry.
 */
package com.xy.common.dataStore

import androidx.lifecycle.MutableLiveData

import com.alibaba.fastjson.JSON

/**
 *  @Description:数据缓存实现类
 *  继承 MutableLiveData, 复写setValue
 */
open class DataStoreLiveData<T>(private val typeValue: T):MutableLiveData<T>() {


    /**
     * 获取数据缓存实现类
     */
    private val cacheStore = CacheStore.getCacheStoreWithKey("XComDataStoreLiveData")
    /**
     * 存储的key
     */
    private val keyName:String

    /**
     * The default must be non-null, since its class gives the key; a local or anonymous class has
     * no canonical name, so the key is blank and nothing is read or written.
     */
    init {
        if(typeValue is List<*> || typeValue is Map<*,*>){
            throw RuntimeException("因为有泛型丢失的问题, 不支持任何有泛型的类, 例如List<E>, Map<K,V>, Response<T>等, 请包装成Bean使用")
        }
        keyName = typeValue!!::class.java.canonicalName?:""
        try {
            val data = readFromDataStore(typeValue)
            // When the stored value differs from the default, setValue also writes it back to
            // the store; otherwise the default is only held in memory.
            if (data != typeValue){
                setValue(data)
            } else {
                super.setValue(data)
            }
        }catch (e:Exception){
            // If loading throws, neither branch above runs, so the LiveData starts with no value
            // rather than the default.
            e.printStackTrace()
        }
    }

    open fun readFromDataStore(data:T):T{
        if (keyName.isBlank())return data
        if (cacheStore.containsKey(keyName)){
            // A missing entry returns the default. Float is read through the double accessor,
            // other objects are parsed from JSON into the default's runtime class, and a null read
            // falls back to the default.
            return when(data){
                is Int->cacheStore.readInt(keyName,data) as T?
                is Long->cacheStore.readLong(keyName,data)as T?
                is Double->cacheStore.readDouble(keyName,data) as T?
                is Float->cacheStore.readDouble(keyName,data.toDouble()).toFloat() as T?
                is Boolean->cacheStore.readBool(keyName,data) as T?
                is String->cacheStore.readString(keyName,data) as T?
                else->{
                    val json = cacheStore.readString(keyName,"")
                    if (json.isBlank())return data
                    return JSON.parseObject(json,data!!.javaClass)
                }
            }?:data
        }
        return data
    }

    override fun setValue(value: T?) {
        super.setValue(value)
        try {
            // Store errors are only printed, so observers still get the new value when the write
            // fails.
            writeToDateStore(value)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    open fun writeToDateStore(value: T?){
        if (keyName.isBlank())return
        // Null clears the stored entry, so the next construction falls back to the default.
        if (value == null){
            cacheStore.removeValueForKey(keyName)
            return
        }
        // The format follows the type of the default, matching the branch readFromDataStore uses
        // to read it back.
        if(typeValue is Int ||typeValue is Long
            ||typeValue is Double||typeValue is Float
            ||typeValue is Boolean||typeValue is String
        ){
            cacheStore.write(keyName,value)
        }else{
            val json = JSON.toJSONString(value)
            cacheStore.write(keyName,json)
        }
    }
}
