package com.zalrotia.pay

/**
 * 微信支付/授权回调结果
 */
class WeChatResp {
    var errorCode: Int = 0
    var message: String? = null
    /**
     * Set only for auth responses.
     */
    var authCode: String? = null
}
