/*
 * Tracking hooks fired when an ad request starts and returns.
 */
package com.zalrotia.xadv3

interface ITrackListener {

    //请求接口
    fun adRequest(adId: String) {}

    //接口返回
    fun adReturn(adId: String?, adCode: String? = null, platformName: String? = null) {}

}
