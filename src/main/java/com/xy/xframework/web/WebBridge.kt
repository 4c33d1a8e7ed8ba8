/*
 * Plain holder describing a call between two web pages, each identified by a UUID, with a method
 * name and parameter per side.
 */
package com.xy.xframework.web

/**
 *
 * web 调用桥
 *
 */
class WebBridge {
    // 唯一标志
    var fromWebUUID: String? = null
    // 唯一标志
    var toWebUUID: String? = null

    // 调用方法名
    var fromMethodName: String? = null
    // 调用参数
    var fromMethodParam: String? = null

    // 调用方法名
    var toMethodName: String? = null
    // 调用参数
    var toMethodParam: String? = null

    /**
     * Puts all six fields on one line; unset fields print as null.
     */
    override fun toString(): String {
        return "fromWebUUID = $fromWebUUID , fromMethodName = $fromMethodName , fromMethodParam = $fromMethodParam," +
                " toWebUUID = $toWebUUID , toMethodName = $toMethodName , toMethodParam = $toMethodParam"
    }
}
