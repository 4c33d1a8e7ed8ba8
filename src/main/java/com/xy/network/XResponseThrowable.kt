/*
 * Exception carrying an error code, message, cause, raw response and a handled flag.
 */
package com.xy.network

data class XResponseThrowable(
    var code: Int? = null,
    var msg: String? = null,
    var handlered: Boolean = false,//有的异常统一处理过了，就不在再次通知
    var e: Throwable? = null
) : Exception(msg, e) {

    var response: Any? = null

}
