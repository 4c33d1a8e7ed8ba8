/*
 * Loads one express banner through `TTAdSdk` and places its rendered view into `adContainer`.
 * `loadAd` takes the banner code id from the stored ad config, builds an `AdSlot` sized from the
 * dp width and height, and requests it. On load, the new ad replaces any earlier one in `mTTAd`,
 * gets interaction and dislike listeners, reports success, is rendered, and `XAdManager` is asked
 * to request the next ad. The view enters the container only in `onRenderSuccess`. Errors, empty
 * results and render failures clear the container and report `onShow(false)`.
 */
package com.zalrotia.xadv3

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.zalrotia.xadv3.manage.XAdDataStoreManager
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx

class XBanner(
    var activity: FragmentActivity,
    var withDp: Int,
    var heightDp: Int = 0,
    var adContainer: FrameLayout
) {

    var adId: String? = null

    var mTTAd: TTNativeExpressAd? = null

    fun loadAd(adLoadCallback: IBannerAdLoadListener? = null, trackListener: ITrackListener? = null) {
        // A null or empty id reports failure and returns before the container or `adId` is
        // touched.
        val bannerAdId = XAdDataStoreManager.getAdConfig().bannerAd
        if (bannerAdId.isNullOrEmpty()) {
            debugLog("XBanner 广告id is null", "adLoad")
            adLoadCallback?.onShow(false)
            return
        }
        adContainer.removeAllViews()
        adId = bannerAdId
        // The image size is given in pixels via `dpToPx`, while the express view size stays in dp.
        val adSlot = AdSlot.Builder()
            .setCodeId(bannerAdId)
            .setAdCount(1)
            .setImageAcceptedSize(withDp.dpToPx(), heightDp.dpToPx())
            .setExpressViewAcceptedSize(withDp, heightDp)
            .build()
        trackListener?.adRequest(bannerAdId)
        val ttAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        ttAdNative.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(errorCode: Int, errorMsg: String?) {
                debugLog("XBanner 广告加载失败 : 广告ID = $bannerAdId , code = $errorCode , message = $errorMsg ", "adLoad")
                adContainer.removeAllViews()
                adLoadCallback?.onShow(false)
            }

            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                if (ads.isNullOrEmpty()) {
                    debugLog("XBanner 广告返回空 : 广告ID = $bannerAdId", "adLoad")
                    adContainer.removeAllViews()
                    adLoadCallback?.onShow(false)
                    return
                }
                // Destroys the ad from a previous `loadAd` before replacing it, so repeated loads
                // do not keep several ads alive.
                mTTAd?.destroy()
                mTTAd = ads[0]
                debugLog("XBanner 广告加载成功 : 广告ID = $bannerAdId", "adLoad")
                // `adReturn` is tracked only when the mediation manager supplies a `showEcpm`
                // entry.
                mTTAd!!.mediationManager?.let { mediationManager ->
                    mediationManager.showEcpm?.let {
                        trackListener?.adReturn(bannerAdId, it.slotId, it.sdkName)
                    }
                }
                //设置广告互动监听回调
                setListener(mTTAd!!, adLoadCallback)
                // Success is reported before `render`, so it means loaded rather than displayed,
                // and a later render failure can still call `onShow(false)`.
                adLoadCallback?.onShow(true, bannerAdId, mTTAd!!.mediationManager?.showEcpm)
                mTTAd?.render()
                XAdManager.requestNextAd("bannerAd", adPrimeId = bannerAdId)
            }

        })
    }

    /**
     * The callbacks read the `adId` field when they fire, so a later `loadAd` changes the id they
     * log and pass on.
     */
    private fun setListener(ad: TTNativeExpressAd, adLoadCallback: IBannerAdLoadListener?) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
                debugLog("XBanner 点击广告 广告ID = $adId", "adLoad")
                val showEcpm = ad.mediationManager?.showEcpm
                adLoadCallback?.onAdClick(adId, showEcpm?.slotId, showEcpm)
            }

            override fun onAdShow(view: View?, type: Int) {
                debugLog("XBanner : 广告展示 广告ID = $adId", "adLoad")
            }

            override fun onRenderFail(view: View?, message: String?, code: Int) {
                debugLog("XBanner 广告渲染失败 : 广告ID = $adId , code = $code , message = $message", "adLoad")
                adContainer.removeAllViews()
                adLoadCallback?.onShow(false)
            }


            // A null `expressAdView` leaves the container as it was.
            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                debugLog("XBanner : 广告渲染成功 广告ID = $adId", "adLoad")
                val expressView = ad.expressAdView
                if (expressView != null) {
                    adContainer.visibility = View.VISIBLE
                    adContainer.removeAllViews()
                    adContainer.addView(expressView)
                }

            }
        })

        ad.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {

            }

            // Only the view is removed, and the ad stays in `mTTAd` until the next load or
            // `destroy`.
            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                debugLog("XBanner : 点击了dislike按钮 广告ID = $adId", "adLoad")
                adContainer.removeAllViews()
            }

            override fun onCancel() {

            }

        })
    }

    /**
     * `mTTAd` is not set to null here, so a later successful load calls `destroy` on it again.
     */
    fun destroy() {
        mTTAd?.destroy()
        adContainer.removeAllViews()
    }

}
