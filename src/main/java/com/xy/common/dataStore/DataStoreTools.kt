/*
 * Supplies property delegates that persist values in a CacheStore chosen by storeKey, keyed by the
 * explicit key or else the property name. MMKVCommonProperty picks the format from its default's
 * runtime type: primitives and String directly, anything else as fastjson text. MMKVJsonProperty
 * always stores JSON and parses with a TypeReference, so generic types keep their type arguments.
 */
package com.xy.common.dataStore

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference

import kotlin.reflect.KProperty

class DataStoreTools {
    /**
     * 委托属性: 基本类型和String直接存储, 其他类型以JSON存储
     */
    open class MMKVCommonProperty<T>(val default:T, val key:String? = null, storeKey:String = "MMKVCommonProperty"){
        /***
         * 数据缓存实现类
         */
        private val cacheStore = CacheStore.getCacheStoreWithKey(storeKey)

        /**
         * The format follows the default's type, not the value's; a null value for a primitive or
         * String default throws at the non-null assertion.
         */
        private fun putValue(name:String,value:T){
            if(default is Int ||default is Long
                ||default is Double||default is Float
                ||default is Boolean ||default is String
            ){
                cacheStore.write(name,value!!)
            }else{
                val json = JSON.toJSONString(value)
                cacheStore.write(name,json)
            }
        }

        operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
            return getValue(key?:property.name,default)
        }

        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            putValue(key?:property.name,value)
        }

        @Suppress("UNCHECKED_CAST")
        fun getValue(name:String,default:T):T{
            // Float is read through readDouble and narrowed back to Float.
            return when(default){
                is Int->cacheStore.readInt(name,default)
                is Long->cacheStore.readLong(name,default)
                is Double->cacheStore.readDouble(name,default)
                is Float->cacheStore.readDouble(name,default.toDouble()).toFloat()
                is Boolean->cacheStore.readBool(name,default)
                is String->cacheStore.readString(name,default)
                else->{
                    val json = cacheStore.readString(name,"")
                    // A missing or blank entry yields the default; parsing uses the erased class
                    // of the default, so generic type arguments are not recovered.
                    if (json.isBlank())default else JSON.parseObject(json,default!!.javaClass)
                }
            } as T
        }
    }

    open class MMKVJsonProperty<T>(private val mTypeReference: TypeReference<T>, val default:T, val key:String? = null, storeKey:String = "MMKVJsonProperty"){
        /**
         * 数据缓存实现类
         */
        private val cacheStore = CacheStore.getCacheStoreWithKey(storeKey)

        private fun putValue(name:String,value:T):Boolean{
            // Null is written as an empty string, which getValue treats as absent and answers with
            // the default.
            val json = if (value == null)"" else JSON.toJSONString(value)
            return cacheStore.write(name,json)
        }

        operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
            return getValue(default,key?:property.name)
        }

        /**
         * Returns the result of the underlying cacheStore write.
         */
        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T):Boolean {
            return putValue(key?:property.name,value)
        }

        /**
         * Arguments come in (default, name) order, the reverse of MMKVCommonProperty.getValue.
         */
        fun getValue(default:T,name:String):T{
            val json = cacheStore.readString(name,"")
            return if (json.isBlank())default else JSON.parseObject(json,mTypeReference)
        }
    }
}
