/*
 * Shows a rewarded ad for `userId`, either from the shared preload held in `XAdManager.mPreLoadAd`
 * or by starting a new load. When that preload is valid, a prepaid order is created through
 * `RequestAd.orderPreV2`, and the ad is shown only if the order succeeds. Otherwise the preload is
 * cleared and a new `PreloadRewardAd` is stored as the shared preload. When it reports ready,
 * `usePreLoadAdOrRequestAd` runs again. `adLoadCallback` is read when the preload is built or
 * shown, so set it before calling.
 */
package com.zalrotia.xadv3

import androidx.appcompat.app.AppCompatActivity
import com.zalrotia.xadv3.manage.XAdDataStoreManager
import com.zalrotia.xadv3.net.RequestAd
import com.xy.common.ext.debugLog
import com.xy.network.ext.request

/** 激励广告：优先使用预加载的广告，否则重新请求广告 */
open class VerifyAd(
    var activity: AppCompatActivity,
    var userId: String
) {

    /**
     * Renames the generated setter on the JVM so it does not clash with the explicit
     * `setAdLoadCallback`, which has the same signature.
     */
    @set:JvmName("adLoadCallbackValue")
    var adLoadCallback: IVerifyAdLoadListener? = null

    fun setAdLoadCallback(callback: IVerifyAdLoadListener?) {
        adLoadCallback = callback
    }

    /**
     * 预加载广告有效时，先通过[RequestAd.orderPreV2]创建预付款订单再展示广告；
     * 否则清空预加载广告并请求新广告
     */
    open fun usePreLoadAdOrRequestAd(bizParams: String? = null, trackListener: ITrackListener? = null) {
        val preloadAd = XAdManager.mPreLoadAd
        if (preloadAd != null && preloadAd.isValid()) {
            // For example, `bizParams` "a" and extra "x" give "a@x", while null or empty
            // `bizParams` passes extra alone.
            val newBizParams = if (bizParams.isNullOrEmpty()) {
                preloadAd.extra
            } else {
                "$bizParams@${preloadAd.extra}"
            }
            debugLog("RewardAd 创建预付款订单参数，bizParams = $newBizParams", "adLoad")
            // On an order error the ad is not shown, and the caller gets `onAdLoad` followed by
            // `onShow(1, false)` with the error text.
            RequestAd.orderPreV2(preloadAd.adPrimeId, newBizParams).request(false, onError = {
                debugLog("RewardAd 创建预付款订单异常，error = ${it.msg}", "adLoad")
                adLoadCallback?.onAdLoad()
                adLoadCallback?.onShow(1, false, errorMsg = it.msg)
            }, onSuccess = {
                preloadAd.mAdPrimeName = it?.adPrimeName
                preloadAd.setIVerifyAdLoadListener(adLoadCallback)
                preloadAd.showAd(activity)
            })
        } else {
            XAdManager.preLoadClear()
            requestNewAd(bizParams, trackListener)
        }
    }

    private fun requestNewAd(bizParams: String? = null, trackListener: ITrackListener? = null) {
        val newPreloadRewardAd = PreloadRewardAd(activity, userId)
        newPreloadRewardAd.adLoadCallback = adLoadCallback
        // The second pass receives only `bizParams`, so `trackListener` is not forwarded to the
        // order path.
        newPreloadRewardAd.perloadReadyCallback = {
            usePreLoadAdOrRequestAd(bizParams)
        }
        val orderNoStr = XAdManager.createOrderNo(userId = userId)
        val serviceData = XAdManager.getServiceData(bizParams, orderNoStr)

        // Stored before loading starts, so the ready callback finds this preload through
        // `XAdManager`.
        XAdManager.mPreLoadAd = PreLoadAd().apply {
            mPreloadRewardAd = newPreloadRewardAd
            extra = serviceData
            adPrimeId = XAdDataStoreManager.getAdConfig().rewardVideoAd
            orderNo = orderNoStr
        }
        newPreloadRewardAd.preloadAd(serviceData, trackListener)
    }

    /**
     * Clears the shared preload too, so any other user of `XAdManager.mPreLoadAd` loses it.
     */
    fun destroy() {
        XAdManager.mPreLoadAd?.destroy()
        XAdManager.mPreLoadAd = null
        adLoadCallback = null
    }


}
