/*
 * Callbacks for the verified ad flow: load, close, click and show, where click and show carry an
 * integer ad type and prime name, plus reward verification carrying a GainRewardBean. All default
 * to no-ops; PreLoadAd hands an implementation to its preloaded ad as adLoadCallback.
 */
package com.zalrotia.xadv3

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.zalrotia.xadv3.bean.GainRewardBean

interface IVerifyAdLoadListener {

    fun onAdLoad() {}

    fun onAdClosed() {}

    /**
     * A no-argument onAdClosed() call resolves to the parameterless overload above.
     */
    fun onAdClosed(
        result: GainRewardBean? = null,
        toastMsg: String? = null
    ){}

    fun onAdClick(
        adType: Int,
        adId: String?,
        codeBits: String?,
        adPrimeName: String? = null,
        ecpmInfo: MediationAdEcpmInfo? = null
    ) {}

    fun onShow(
        adType: Int,
        result: Boolean,
        adId: String? = null,
        adPrimeName: String? = null,
        ecpmInfo: MediationAdEcpmInfo? = null,
        errorMsg: String? = null
    ){}

    fun onRewardVerify(
        result: GainRewardBean? = null,
        toastMsg: String? = null
    ){}

}
