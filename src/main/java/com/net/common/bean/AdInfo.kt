package com.net.common.bean

/**
 * Describes one ad event; adType uses the numeric codes listed on it.
 */
class AdInfo {
    var extra // 额外信息
            : String? = null
    var uniqueOrderId // 渠道方订单号
            : String? = null
    var adPrimeId // 标识id
            : String? = null
    var adType // 1=信息流, 2=激励视频, 3=插屏, 4=开屏, 5=banner
            : Int? = null
}
