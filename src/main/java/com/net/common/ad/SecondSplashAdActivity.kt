package com.net.common.ad

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.zalrotia.xadv3.ISplashAdLoadListener
import com.zalrotia.xadv3.ITrackListener
import com.zalrotia.xadv3.XSplashAd
import com.zalrotia.xadv3.manage.XAdDataStoreManager
import com.net.common.R
import com.net.common.base.MBBaseActivity
import com.net.common.base.MBBaseViewModel
import com.net.common.databinding.ActivitySecondSplashAdBinding
import com.net.common.ext.navigation
import com.net.common.util.TrackUtil

/**
 * Splash ad shown when the app comes back from the background; closes itself when the ad ends or
 * none is shown, then opens the held "routerUrl" if one was passed.
 */
class SecondSplashAdActivity : MBBaseActivity<ActivitySecondSplashAdBinding, MBBaseViewModel>() {

    private var closed = false

    override fun getLayoutId() = R.layout.activity_second_splash_ad

    override fun fitsSystemWindows() = false

    override fun showTitleBar() = false

    override fun getPageName(): String = "二次开屏页"

    override fun initView() {
        super.initView()
        XSplashAd(this, true, binding.splashContainer).loadAd(object : ISplashAdLoadListener {
            override fun onShow(result: Boolean, adId: String?, ecpmInfo: MediationAdEcpmInfo?) {
                if (result) {
                    TrackUtil.adShow(null, adId, "二次开屏--开屏广告", "开屏广告", null, XAdDataStoreManager.adShowTime.splashAd, null, ecpmInfo)
                } else {
                    close()
                }
            }

            override fun onAdClosed() {
                close()
            }

            override fun onAdClick(adId: String?, codeBits: String?, ecpmInfo: MediationAdEcpmInfo?) {
                TrackUtil.adClick(null, adId, "二次开屏--开屏广告", "开屏广告", null, XAdDataStoreManager.adShowTime.splashAd, null, ecpmInfo)
            }
        }, object : ITrackListener {
            override fun adRequest(adId: String) {
                TrackUtil.adRequest(adId, "开屏广告")
            }

            override fun adReturn(adId: String?, adCode: String?, platformName: String?) {
                TrackUtil.adReturn(adId, "开屏广告")
            }
        })
    }

    private fun close() {
        if (closed) return
        closed = true
        intent.getStringExtra("routerUrl")?.takeIf { it.isNotBlank() }?.navigation()
        finish()
    }
}
