/*
 * Loads a single feed ad through the TTAdSdk and renders it as an express (template) ad into a
 * FrameLayout supplied by the caller. loadAd reads the unit id from XAdDataStoreManager, builds
 * the AdSlot and requests the ad. The load listener takes the first returned ad and hands it to
 * showExPressRenderAd, which registers dislike and render listeners and then calls render().
 * Results reach the caller only through IFeedAdLoadListener. It gets onShow(false) for a missing
 * id, a load error, an empty list, a non-express ad or a render failure, onShow(true) when the SDK
 * reports the ad shown, and onAdClick and onAdClosed for user actions.
 */
package com.zalrotia.xadv3

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.zalrotia.xadv3.manage.XAdDataStoreManager
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx

/**
 * withDp and heightDp are dp values that are converted to pixels for the requested image size;
 * heightDp defaults to 0.
 */
class XFeedAd (
    var activity: FragmentActivity,
    var withDp: Int,
    var heightDp: Int = 0,


    ) {


    /**
     * Each call creates a new TTAdNative and starts a fresh asynchronous request; both listeners
     * may be null, in which case outcomes are only logged.
     */
    fun loadAd(adContainer: FrameLayout, adLoadCallback: IFeedAdLoadListener? = null, trackListener: ITrackListener? = null) {
        val  adId = XAdDataStoreManager.getAdConfig().feedAd ?: ""

        // A null configured id was turned into an empty string above, so both cases end here
        // before any request is tracked.
        if (adId.isEmpty()) {
            "XFeedAd 广告id is null".debugLog("adLoad")
            adLoadCallback?.onShow(false)
            return
        }

        val adSlot: AdSlot = AdSlot.Builder().setCodeId(adId)
            .setImageAcceptedSize(withDp.dpToPx(), heightDp.dpToPx())
            .setAdCount(1)
            .setMediationAdSlot(MediationAdSlot.Builder()
                .setMuted(true)
                .build())
            .build()

        // The request is tracked only after the id check passes and before the SDK call.
        trackListener?.adRequest(adId)
        val ttan: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        ttan.loadFeedAd(adSlot, object : TTAdNative.FeedAdListener {
            override fun onError(erroCode: Int, errorMsg: String?) {
                "XFeedAd 广告加载失败 : 广告ID = $adId , code = $erroCode , message = $errorMsg ".debugLog("adLoad")

                adLoadCallback?.onShow(false)
            }

            override fun onFeedAdLoad(list: MutableList<out TTFeedAd>?) {
                if (list != null && list.isNotEmpty()) {
                    "XFeedAd : 广告加载成功 广告ID = $adId".debugLog("adLoad")
                    // Only the first ad is used; setAdCount(1) asks for a single ad anyway.
                    val ttFeedAd: TTFeedAd = list[0]
                    ttFeedAd.let { ad ->
                        ad.mediationManager?.showEcpm?.let {
                            trackListener?.adReturn(adId,it.slotId, it.sdkName)
                        }
                        showExPressRenderAd(adId, ad, adContainer, adLoadCallback)
                    }

                } else {
                    "XFeedAd 广告返回空 : 广告ID = $adId".debugLog("adLoad")
                    adLoadCallback?.onShow(false)
                }
            }

        })

    }


    fun showExPressRenderAd(adId: String, feedAd: TTFeedAd, adContainer: FrameLayout, adLoadCallback: IFeedAdLoadListener?) {
        val mediationManager = feedAd.mediationManager
        // Non-express ads are not rendered here; the caller gets onShow(false).
        if (!mediationManager.isExpress) {
            "XFeedAd 非模板广告 广告ID = $adId".debugLog("adLoad")
            adLoadCallback?.onShow(false)
            return
        }

        feedAd.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {

            }

            // Choosing a dislike reason only reports onAdClosed; the ad view is left in the
            // container.
            override fun onSelected(p0: Int, p1: String?,enforce: Boolean) {

                "XFeedAd 点击不喜欢 广告ID = $adId".debugLog("adLoad")
                adLoadCallback?.onAdClosed()
            }


            override fun onCancel() {
                "XFeedAd dislike 点击了取消 广告ID = $adId".debugLog("adLoad")
            }

        })

        feedAd.setExpressRenderListener(object : MediationExpressRenderListener {

            override fun onRenderSuccess(
                view: View?,
                width: Float,
                height: Float,
                isExpress: Boolean

            ) {
                // The view passed to this callback is not used; feedAd.adView is what gets
                // attached.
                val adView: View = feedAd.adView
                // detach the ad view from any previous parent before adding it here
                removeFromParent(adView)

                // The container is made visible and cleared so the new ad is its only child;
                // success reaches the caller later through onAdShow, not here.
                adContainer.apply {
                    visibility = View.VISIBLE
                    removeAllViews()
                    addView(adView)
                }
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                "XFeedNativeAd 广告渲染失败 广告ID = $adId ，code = $code ,msg = $msg ".debugLog("adLoad")
                adLoadCallback?.onShow(false)
            }

            override fun onAdClick() {
                "XFeedAd 广告被点击 广告ID = $adId".debugLog("adLoad")
                val showEcpm = feedAd.mediationManager?.showEcpm
                adLoadCallback?.onAdClick(adId, showEcpm?.slotId, showEcpm)
            }

            // onShow(true) is sent only on actual display, together with the showEcpm data, and
            // requestNextAd is called with the key "feedAd".
            override fun onAdShow() {
                "XFeedAd 广告展示 广告ID = $adId".debugLog("adLoad")
                adLoadCallback?.onShow(true, adId, feedAd.mediationManager?.showEcpm)
                XAdManager.requestNextAd("feedAd", adId)
            }

        })



        // Both listeners are attached before render() so its callbacks reach them.
        feedAd.render()

    }

    /**
     * Accepts null, and leaves a view alone when it has no ViewGroup parent.
     */
    fun removeFromParent(view: View?) {
        view?.also {
            val parent = it.parent
            if (parent is ViewGroup) {
                parent.removeView(it)
            }
        }
    }
}
