/*
 * Loads one full-screen video ad and shows it at once, either as a regular interstitial or as a
 * full-screen interstitial, depending on the flag passed to loadAd. loadAd picks the unit id,
 * stores the id, flag and listener in fields and requests the ad. When the SDK reports the video
 * cached, the ad is stored and showInterstitial attaches an interaction listener and displays it
 * on activity. The callbacks read the shared fields, so a later loadAd overwrites the state the
 * earlier one uses.
 */
package com.zalrotia.xadv3

import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.zalrotia.xadv3.manage.XAdDataStoreManager
import com.xy.common.ext.debugLog

class XInsertAd(var activity: FragmentActivity) {

    /**
     * Set only by the cached callback; showInterstitial does nothing while it is null.
     */
    var ttFullScreenVideoAd: TTFullScreenVideoAd? = null

    /**
     * Chooses both which configured id is loaded and which key is passed to requestNextAd on show.
     */
    var isInsertFullscreenAd: Boolean = false
    var adId: String = ""
    /**
     * Read by every asynchronous callback; destroy clears it, so later callbacks notify no one.
     */
    var adLoadCallback: IInsertAdLoadListener? = null

    fun loadAd(isInsertFullscreenAd: Boolean = false, insertAdLoadListener: IInsertAdLoadListener? = null, trackListener: ITrackListener? = null) {
        this.isInsertFullscreenAd = isInsertFullscreenAd

        val  adId = if (isInsertFullscreenAd){
            XAdDataStoreManager.getAdConfig().insertFullScreenAd ?: ""
        }else{
            XAdDataStoreManager.getAdConfig().insertAd ?: ""
        }

        // On this path the stored adId and listener keep their previous values; only the listener
        // passed in is told onShow(false).
        if (adId.isEmpty()) {
            "XInsertAd 广告id is null".debugLog("adLoad")
            insertAdLoadListener?.onShow(false)
            return
        }

        this.adId = adId
        this.adLoadCallback = insertAdLoadListener

        val adSlot: AdSlot = AdSlot.Builder().setCodeId(adId)
            // 1: vertical orientation
            .setOrientation(1)
            .setAdLoadType(TTAdLoadType.LOAD)
            .setMediationAdSlot(MediationAdSlot.Builder()
                .setMuted(true)
                .build())
            .build()

        // The request is tracked only after the id check passes, before the SDK call.
        trackListener?.adRequest(adId)

        val ttan: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        ttan.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {

            override fun onError(errorCode: Int, errorMsg: String?) {
                "XInsertAd 广告加载失败 : adId = ${this@XInsertAd.adId} , code = $errorCode,message = $errorMsg".debugLog("adLoad")
                // This uses the stored listener field rather than the parameter, so a newer loadAd
                // call would receive this error.
                adLoadCallback?.onShow(false)
            }

            // The delivered ad is only logged here; storing and showing wait for
            // onFullScreenVideoCached below.
            override fun onFullScreenVideoAdLoad(ttFullScreenVideoAd: TTFullScreenVideoAd?) {

                "XInsertAd 广告加载成功 广告ID = ${this@XInsertAd.adId} ".debugLog("adLoad")


            }

            override fun onFullScreenVideoCached() {

            }

            // The cached ad replaces any earlier one and is shown at once, without a separate call
            // from the caller.
            override fun onFullScreenVideoCached(fullScreenVideoAd: TTFullScreenVideoAd?) {
                "XInsertAd 广告缓存成功 广告ID = ${this@XInsertAd.adId} ".debugLog("adLoad")
                fullScreenVideoAd?.mediationManager?.showEcpm?.let {
                    trackListener?.adReturn(this@XInsertAd.adId, it.slotId, it.sdkName)
                }

                ttFullScreenVideoAd = fullScreenVideoAd

                showInterstitial()

            }

        })


    }

    fun showInterstitial() {

        // run makes the ad the receiver, so setFullScreenVideoAdInteractionListener applies to it;
        // when it is null both this block and the show call below are skipped.
        ttFullScreenVideoAd?.run {

            setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {


                override fun onAdShow() {
                    "XInsertAd : 广告展示成功 广告ID = $adId".debugLog("adLoad")
                    adLoadCallback?.onShow(true, adId, ttFullScreenVideoAd?.mediationManager?.showEcpm)
                    // For example, a load started with isInsertFullscreenAd = true reports with
                    // key "insertFullScreenAd", otherwise with "insertAd".
                    if (isInsertFullscreenAd){
                        XAdManager.requestNextAd("insertFullScreenAd", adId)

                    }else {
                        XAdManager.requestNextAd("insertAd", adId)
                    }
                }





                override fun onAdVideoBarClick() {
                    "XInsertAd : 点击广告 广告ID = ${adId}".debugLog("adLoad")
                    val showEcpm = ttFullScreenVideoAd?.mediationManager?.showEcpm
                    adLoadCallback?.onAdClick(adId, showEcpm?.slotId, showEcpm)
                }

                override fun onAdClose() {
                    "XInsertAd : 关闭广告 广告ID = ${adId}".debugLog("adLoad")
                    adLoadCallback?.onAdClosed()
                }

                override fun onVideoComplete() {
                    "XInsertAd 视频播放完成 广告ID = $adId".debugLog("adLoad")
                }

                override fun onSkippedVideo() {

                    "XInsertAd 广告跳过 广告ID = $adId".debugLog("adLoad")
                }


            })
        }

        ttFullScreenVideoAd?.showFullScreenVideoAd(activity)

    }

    /**
     * Only references are dropped; a load still in progress is not cancelled, so a later cached
     * callback stores the ad and shows it again.
     */
    fun destroy() {
        ttFullScreenVideoAd = null
        adLoadCallback = null
    }
}
