/*
 * Generic response envelope holding a code, an optional payload and a message.
 */
package com.xy.trackInstall.bean

class TResponse<T> {
    /**
     * The default of 99999 keeps an unset code from counting as success, since isSuccess is true
     * only for 200.
     */
    var code = 99999
    var data: T? = null
    var msg: String? = null

    val isSuccess: Boolean
        get() = code == 200

    override fun toString(): String {
        return "BaseResponse(code=$code, data=$data, msg='$msg')"
    }
}
