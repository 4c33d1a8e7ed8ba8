/*
 * Callback contract for passing a response's extendData object, which may be null, to an
 * implementer.
 */
package com.xy.common.base

import com.alibaba.fastjson.JSONObject

/**
 * 接口响应里 extendData 的统一处理
 */
interface IExtendDataHandle {
    fun handleExtendData(extendData: JSONObject?)
}
