/*
 * Banner ad callbacks for clicks and show results; empty defaults let implementers override only
 * what they need.
 */
package com.zalrotia.xadv3

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo

interface IBannerAdLoadListener {

    fun onAdClick(
        adId: String?,
        codeBits: String?,
        ecpmInfo: MediationAdEcpmInfo? = null
    ){}

    fun onShow(
        result: Boolean,
        adId: String? = null,
        ecpmInfo: MediationAdEcpmInfo? = null
    ){}


}
