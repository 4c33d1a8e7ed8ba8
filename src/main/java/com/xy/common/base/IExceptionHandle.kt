/*
 * Callback for reporting a caught Throwable, optionally with a toast.
 */
package com.xy.common.base

/**
 * 异常处理
 */
interface IExceptionHandle {
    fun handleException(throwable: Throwable, showToast: Boolean)
}
