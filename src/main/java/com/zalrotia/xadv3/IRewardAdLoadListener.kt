/*
 * Reward ad callbacks for clicks, closing, reward verification and show results, all defaulting to
 * no-ops.
 */
package com.zalrotia.xadv3

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.zalrotia.xadv3.bean.GainRewardBean
import com.zalrotia.xadv3.bean.RewardAdVerifyResult

interface IRewardAdLoadListener {

    fun onAdClick(
        adId: String?,
        codeBits: String?,
        ecpmInfo: MediationAdEcpmInfo? = null
    ) {}

    fun onAdClosed(){}

    /**
     * A bare onAdClosed() call binds to the parameterless overload, because Kotlin prefers it over
     * one completed by default arguments.
     */
    fun onAdClosed(
        result: GainRewardBean? = null,
        toastMsg: String? = null
    ){}

    fun verifyAd(verifyResult: RewardAdVerifyResult){}

    fun onShow(
        result: Boolean,
        adId: String? = null,
        ecpmInfo: MediationAdEcpmInfo? = null
    ){}


}
