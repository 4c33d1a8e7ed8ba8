package com.xy.xframework.command

import androidx.lifecycle.MutableLiveData

import com.alibaba.fastjson.JSON

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 去重，new的值与当前的值相同时就不会发送数据
 */
open class DiffValueLiveData<T> : MutableLiveData<T>() {

    override fun postValue(t: T) {
        // The comparison runs off the main thread, and the value is posted only when its JSON text
        // differs.
        GlobalScope.launch(Dispatchers.Default) {
            if (!sameValue(t)) {
                super.postValue(t)
            }
        }
    }

    /**
     * Values are compared by their JSON text. Returns false when there is no current value or when
     * serialization throws.
     */
    open fun sameValue(t: T?): Boolean {
        try {
            return JSON.toJSONString(value ?: return false).intern() == JSON.toJSONString(t).intern()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun setValue(t: T?) {
        GlobalScope.launch(Dispatchers.Default) {
            if (!sameValue(t)) {
                withContext(Dispatchers.Main) {
                    super.setValue(t)
                }
            }
        }
    }
}
