/*
 * Wraps a preloaded PreloadRewardAd with the order and naming data needed to show it. While
 * mPreloadRewardAd is null, isValid returns false and the listener and show calls do nothing;
 * destroy returns the wrapper to that state.
 */
package com.zalrotia.xadv3

import androidx.appcompat.app.AppCompatActivity

class PreLoadAd {

    var orderNo: String? = null

    var extra: String? = null

    var adPrimeId: String? = null

    var mAdPrimeName: String? = null

    var mPreloadRewardAd: PreloadRewardAd? = null

    fun isValid(): Boolean{
        if (mPreloadRewardAd != null){
            return mPreloadRewardAd!!.isValid()
        }
        return false
    }

    fun setIVerifyAdLoadListener(call: IVerifyAdLoadListener?){
        if (mPreloadRewardAd != null){
            mPreloadRewardAd?.adLoadCallback = call
        }
    }

    fun showAd(activity: AppCompatActivity){
        if (mPreloadRewardAd != null){
            // Values are copied at show time, so later reassignments of orderNo or mAdPrimeName do
            // not reach the ad.
            mPreloadRewardAd?.mAdPrimeName = mAdPrimeName
            mPreloadRewardAd?.orderNo = orderNo
            mPreloadRewardAd?.showAd(activity)
        }
    }

    fun destroy(){
        if (mPreloadRewardAd != null){
            mPreloadRewardAd?.destroy()
        }
        mPreloadRewardAd = null
    }

}
