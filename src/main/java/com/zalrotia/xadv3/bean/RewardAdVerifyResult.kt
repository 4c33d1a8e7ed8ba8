/*
 * Carries the outcome of a reward ad check: event, ids, platform, extra and error details, all
 * nullable.
 */
package com.zalrotia.xadv3.bean

class RewardAdVerifyResult {

    var eventCode: String? = null

    var adId: String? = null

    var transId: String? = null

    //平台
    var adPlatform: String? = null

    var extra: String? = null

    var errorCode: Int? = null

    var errorMsg: String? = null
}
