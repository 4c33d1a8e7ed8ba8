/*
 * Holds a pre-payment response: trade number, payment launch string, referer and two integer flags
 * defaulting to 0. toString omits httpExeFlag.
 */
package com.zalrotia.pay

class PrePayResult {
    /**
     * outTradeNo
     */
    var outTradeNo: String? = null

    /**
     * 唤起支付 字符串
     */
    var prePayStr: String? = null

    /**
     * 是否请求成功
     */
    var successFlag: Int? = 0

    /**
     * httpReferer
     */
    var httpReferer: String? = null

    /**
     *
     * http是否执行成功
     */
    var httpExeFlag:Int? = 0

    override fun toString(): String {
        return "outTradeNo = ${outTradeNo} , prePayStr = ${prePayStr} ，successFlag = ${successFlag} , httpReferer = $httpReferer"
    }

}
