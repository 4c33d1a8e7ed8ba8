package com.zalrotia.pay

/**
 * 下单参数，由H5传入：payType 1 微信，2 支付宝
 */
class PayParams {
    var payType: Int = 0
}
