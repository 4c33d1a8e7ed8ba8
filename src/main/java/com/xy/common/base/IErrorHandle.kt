/*
 * Callback that decides how an API error code is handled.
 */
package com.xy.common.base

/**
 * 错误信息回调
 */
interface IErrorHandle {

    fun handleErrorCode(code: Int?, message: String? = null, trackData: String? = null): Boolean
}
