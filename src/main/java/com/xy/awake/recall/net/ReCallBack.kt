/*
 * Receives an asynchronous upload's outcome: the result, or the failure.
 */
package com.xy.awake.recall.net

interface ReCallBack<in T> {
    fun onSuccess(beans: T)
    fun onFail(error: Throwable)
}
