/*
 * Generic server reply with a status code, typed payload, message, extra JSON and local-cache
 * flags.
 */
package com.xy.network

import com.alibaba.fastjson.JSONObject

class XResponse<T> {

    var code   : Int     = 99999         //0不成功 1成功
    var data    : T?      = null          //数据主体 相当于 result/items
    var message: String? = null          //返回消息
    var extendData: JSONObject? = null    //可以扩展一些数据 比如 分页接口
    var mLocalCached: Boolean = false   //是否把内容缓存到本地
    var mLocalCacheFileName: String = ""
    /**
     * Only code 1 counts as success, so the 99999 default reads as failure.
     */
    val isSuccess: Boolean
        get() = code == 1

    override fun toString(): String {
        return "BaseResponse(code=$code, data=$data, message='$message')"
    }
}
