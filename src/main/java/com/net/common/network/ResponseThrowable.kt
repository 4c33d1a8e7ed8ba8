/*
 * Error carrying a code, message, handled flag, cause and optional response.
 */
package com.net.common.network

/**
 *
 * 异常类处理
 */
data class ResponseThrowable(
    var code: Int? = null,
    var msg: String? = null,
    var handlered: Boolean = false,//异常是否处理了
    var e: Throwable? = null
) : Exception(msg, e) {
    var response: Any? = null
}
