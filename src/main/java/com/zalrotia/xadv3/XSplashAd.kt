/*
 * Loads a splash ad through the CSJ SDK and shows it inside the supplied container. loadAd reads
 * the splash code id from XAdDataStoreManager. It can attach a fallback network request built from
 * XAdManager settings, then calls loadSplashAd with a listener. A successful load puts the ad view
 * into the container. A successful render hands the ad to showSplashAd, which forwards show, click
 * and close events to ISplashAdLoadListener. A show also triggers XAdManager.requestNextAd, and
 * trackListener receives the request and the returned network.
 */
package com.zalrotia.xadv3

import androidx.fragment.app.FragmentActivity
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager
import com.zalrotia.xadv3.manage.XAdDataStoreManager
import com.xy.common.device.DeviceInfo
import com.xy.common.ext.debugLog

/**
 * isAgain chooses the "again" set of default-network settings instead of the first set when loadAd
 * builds the mediation slot.
 */
class XSplashAd(var activity: FragmentActivity, var isAgain:Boolean = false, var container: FrameLayout) {

    fun loadAd(adLoadCallback: ISplashAdLoadListener? = null, trackListener: ITrackListener? = null) {
        val splashAd = XAdDataStoreManager.adConfig.splashAd
        // With no code id nothing is requested, and the caller gets onShow(false) at once so it
        // can continue without an ad.
        if (splashAd.isNullOrEmpty()) {
            debugLog("XSplashAd 广告id is null","adLoad")
            adLoadCallback?.onShow(false)
            return
        }
        val slotBuilder = MediationAdSlot.Builder()
        // A fallback request is attached only when the matching app id is set; a missing type
        // becomes 1, which getAdn turns into "pangle".
        if(isAgain){
            if(XAdManager.adConfig?.splashAgainDefaultAdnAppID!=null){
                val mMediationSplashRequestInfo = object : MediationSplashRequestInfo(getAdn(XAdManager.adConfig?.splashAgainDefaultAdnType?:1), XAdManager.adConfig?.splashAgainDefaultAdnAdId, XAdManager.adConfig?.splashAgainDefaultAdnAppID, "") {}
                slotBuilder.setMediationSplashRequestInfo(mMediationSplashRequestInfo)
            }
        }else{
            if(XAdManager.adConfig?.splashDefaultAdnAppID!=null){
                val mMediationSplashRequestInfo = object : MediationSplashRequestInfo(getAdn(XAdManager.adConfig?.splashDefaultAdnType?:1), XAdManager.adConfig?.splashDefaultAdnAdId, XAdManager.adConfig?.splashDefaultAdnAppID, "") {}
                slotBuilder.setMediationSplashRequestInfo(mMediationSplashRequestInfo)
            }
        }
        // The requested image size is the full screen from DeviceInfo, converted to Int.
        val adSlot = AdSlot.Builder()
            .setCodeId(splashAd)
            .setImageAcceptedSize(DeviceInfo.screenWidth.toInt(), DeviceInfo.screenHeight.toInt())
            .setMediationAdSlot(slotBuilder.build())
            .build()
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        val csjSplashAdListener: TTAdNative.CSJSplashAdListener = object : TTAdNative.CSJSplashAdListener{
            override fun onSplashLoadSuccess(p0: CSJSplashAd?) {
                val splashManager: MediationSplashManager? = p0?.getMediationManager()
                // Tracking fires only when the mediation manager reports showEcpm; without it the
                // ad is still shown.
                if(splashManager!=null && splashManager.showEcpm!=null){
                    val adnName = splashManager.showEcpm.sdkName
                    val slotId = splashManager.showEcpm.slotId
                    trackListener?.adReturn(splashAd,slotId,adnName)
                    debugLog("XSplashAd 广告加载成功 广告ID = $splashAd","adLoad")
                }
                // The container is made visible before showSplashView adds the ad to it;
                // onLoadFinish reports true only when the ad object is non-null.
                container.visibility=FrameLayout.VISIBLE
                p0?.showSplashView(container)
                adLoadCallback?.onLoadFinish(p0!=null)
            }

            override fun onSplashLoadFail(p0: CSJAdError?) {
                debugLog("XSplashAd 广告加载失败 : 广告ID = $splashAd ,错误 code = ${p0?.code},错误 message = ${p0?.msg}","adLoad")
                // A load failure reports both the finished load and a failed show, so the caller
                // can stop waiting.
                adLoadCallback?.onLoadFinish(false)
                adLoadCallback?.onShow(false)
            }

            override fun onSplashRenderSuccess(p0: CSJSplashAd?) {
                showSplashAd(splashAd, p0, adLoadCallback)
            }

            override fun onSplashRenderFail(p0: CSJSplashAd?, p1: CSJAdError?) {
                debugLog("XSplashAd 广告渲染失败 : 广告ID = $splashAd ,错误 code = ${p1?.code},错误 message = ${p1?.msg}","adLoad")
                // Only onShow(false) is sent here, because onLoadFinish was already called in
                // onSplashLoadSuccess.
                adLoadCallback?.onShow(false)
            }

        }
        // The timeout falls back to 3000 when the config or its value is null; the adRequest
        // tracking is sent after the load call is issued.
        ttAdNative.loadSplashAd(adSlot, csjSplashAdListener,XAdManager.adConfig?.timeOut?:3000)
        trackListener?.adRequest(splashAd)
    }

    /**
     * When mSplashAd is null no listener is set, so the caller gets no show, click or close events
     * from this method.
     */
    fun showSplashAd(adId: String, mSplashAd: CSJSplashAd?, adLoadCallback: ISplashAdLoadListener?) {
        mSplashAd?.let {
            it.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                override fun onSplashAdShow(ad: CSJSplashAd?) {
                    debugLog("XSplashAd 广告展示成功 广告ID = $adId","adLoad")
                    val cpm = ad?.mediationManager?.showEcpm
                    adLoadCallback?.onShow(true, adId, cpm)
                    // After a successful display, the next splash ad is requested under the
                    // "splashAd" key with the same id.
                    XAdManager.requestNextAd("splashAd", adId)
                }

                override fun onSplashAdClick(ad: CSJSplashAd?) {
                    debugLog("XSplashAd 广告点击 广告ID = $adId","adLoad")
                    val cpm = ad?.mediationManager?.showEcpm
                    // The slot id comes from showEcpm and is null when the mediation data is
                    // absent.
                    adLoadCallback?.onAdClick(adId, cpm?.slotId,cpm)
                }

                override fun onSplashAdClose(ad: CSJSplashAd?, type: Int) {
                    debugLog("XSplashAd 广告关闭 广告ID = $adId","adLoad")
                    adLoadCallback?.onAdClosed()
                }
            })
        }
    }

    // Maps the configured default ADN type to the mediation network name.
    private fun getAdn(adnType: Int) : String{
        var adn = "pangle"
        // Any type outside 1 to 4, for example 5 or 0, keeps the starting "pangle" value, so it
        // behaves like type 1.
        when(adnType){
            1->{
                adn = "pangle"
            }
            2->{
                adn = "gdt"
            }
            3->{
                adn = "ks"
            }
            4->{
                adn = "baidu"
            }
        }
        return adn
    }

}
