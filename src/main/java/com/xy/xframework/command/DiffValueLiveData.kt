/*
 * Extends MutableLiveData so that main-thread writes are dropped when the new value serializes to
 * the same JSON as the current one. Writes from other threads are posted and come back through
 * setValue on the main thread, where the same check applies.
 */
package com.xy.xframework.command

import android.os.Looper
import androidx.lifecycle.MutableLiveData

import com.alibaba.fastjson.JSON

/**
 * 去重，new的值与当前的值相同时就不会发送数据
 */
open class DiffValueLiveData<T> : MutableLiveData<T>() {

    open fun sameValue(t: T?): Boolean {
        try {
            // A null current value or a serialization error counts as different, so the new value
            // is set.
            return JSON.toJSONString(value ?: return false).intern() == JSON.toJSONString(t).intern()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun setValue(t: T?) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Calls from other threads are handed to the main thread in order.
            super.postValue(t)
            return
        }
        if (!sameValue(t)) {
            super.setValue(t)
        }
    }
}
