/*
 * Callbacks for an insert ad: clicks, closing, reward verification through RewardAdVerifyResult,
 * and show results; each has an empty default, so implementers override only the events they need.
 */
package com.zalrotia.xadv3

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.zalrotia.xadv3.bean.RewardAdVerifyResult

interface IInsertAdLoadListener {

    fun onAdClick(
        adId: String?,
        codeBits: String?,
        ecpmInfo: MediationAdEcpmInfo? = null
    ) {}

    fun onAdClosed(){}

    fun verifyAd(verifyResult: RewardAdVerifyResult){}

    fun onShow(
        result: Boolean,
        adId: String? = null,
        ecpmInfo: MediationAdEcpmInfo? = null
    ){}


}
