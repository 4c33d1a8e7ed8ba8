/*
 * Splash ad callbacks for clicks, closing, load completion and show results; every method is an
 * empty default, so listeners override only what they use.
 */
package com.zalrotia.xadv3

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo

interface ISplashAdLoadListener {

    fun onAdClick(
        adId: String?,
        codeBits: String?,
        ecpmInfo: MediationAdEcpmInfo? = null
    ) {}

    fun onAdClosed(){}

    //加载完成
    fun onLoadFinish(result: Boolean){}

    fun onShow(
        result: Boolean,
        adId: String? = null,
        ecpmInfo: MediationAdEcpmInfo? = null
    ){}

}
