/*
 * Holds one nullable id string for each ad format, and every field starts as null.
 */
package com.zalrotia.xadv3.bean

class AdIdBean {
    /**[闪屏广告]*/
    var splashAd: String? = null

    /**[信息流广告]*/
    var feedAd: String? = null

    /**[插屏广告]*/
    var insertAd: String? = null

    /**[全屏]*/
    var insertFullScreenAd: String? = null

    /**[激励视频广告]*/
    var rewardVideoAd: String? = null

    var bannerAd: String? = null
}
