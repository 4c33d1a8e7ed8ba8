/*
 * A manual test screen that starts each ad type on demand and reports loading progress to the
 * debug log. Each public method takes a View, the signature Android uses for layout click
 * handlers. Each one builds a new ad object and starts loading right away. Nothing is stored in
 * fields, so every tap sends a separate request. All result callbacks are empty. Apart from the ad
 * itself, the only output is a track listener that logs a "request started" message and an "ad
 * returned" message under the "adLoad" tag.
 */
package com.zalrotia.xadv3.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.zalrotia.xadv3.IBannerAdLoadListener
import com.zalrotia.xadv3.IFeedAdLoadListener
import com.zalrotia.xadv3.IInsertAdLoadListener
import com.zalrotia.xadv3.ISplashAdLoadListener
import com.zalrotia.xadv3.ITrackListener
import com.zalrotia.xadv3.IVerifyAdLoadListener
import com.zalrotia.xadv3.R
import com.zalrotia.xadv3.VerifyAd
import com.zalrotia.xadv3.XBanner
import com.zalrotia.xadv3.XFeedAd
import com.zalrotia.xadv3.XInsertAd
import com.zalrotia.xadv3.XSplashAd
import com.zalrotia.xadv3.bean.GainRewardBean
import com.zalrotia.xadv3.bean.RewardAdVerifyResult
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.screenWidth

class AdTestActivity : AppCompatActivity() {

    companion object {
        /**
         * Static entry point, so callers do not build the intent themselves; the intent also
         * carries FLAG_ACTIVITY_NEW_TASK.
         */
        fun start(activity: AppCompatActivity) {
            activity.startActivity(
                Intent(activity, AdTestActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The containers that the handlers look up by id come from this layout, so this call must
        // run before any handler does.
        setContentView(R.layout.ad_test)
    }

    fun openSplash(view: View) {
        // The splash ad is given splashContainer to draw into. Its click, close and show results
        // are ignored here.
        XSplashAd(this, false, findViewById<FrameLayout>(R.id.splashContainer)).loadAd(object : ISplashAdLoadListener {
            override fun onAdClick(adId: String?, codeBits: String?, ecpmInfo: MediationAdEcpmInfo?) {
            }

            override fun onAdClosed() {
            }

            override fun onShow(result: Boolean, adId: String?, ecpmInfo: MediationAdEcpmInfo?) {
            }

        }, object : ITrackListener {
            override fun adReturn(adId: String?, adCode: String?, platformName: String?) {
                "XSplashAd 广告返回".debugLog("adLoad")
            }

            override fun adRequest(adId: String) {
                "XSplashAd 开始请求广告".debugLog("adLoad")
            }
        })
    }

    fun openReward(view: View) {
        // The callback is attached inside apply, which runs before usePreLoadAdOrRequestAd is
        // called. This means the listener is registered before any loading starts.
        VerifyAd(this, "11").apply {
            setAdLoadCallback(object : IVerifyAdLoadListener {
                override fun onAdClick(
                    adType: Int,
                    adId: String?,
                    codeBits: String?,
                    adPrimeName: String?,
                    ecpmInfo: MediationAdEcpmInfo?
                ) {
                }

                override fun onAdClosed() {
                }

                override fun onAdLoad() {

                }

                // The reward result and its toast message are dropped, so this screen shows no
                // reward outcome.
                override fun onRewardVerify(result: GainRewardBean?, toastMsg: String?) {
                }

                override fun onShow(
                    adType: Int,
                    result: Boolean,
                    adId: String?,
                    adPrimeName: String?,
                    ecpmInfo: MediationAdEcpmInfo?,
                    errorMsg: String?
                ) {
                }

            })
        }.usePreLoadAdOrRequestAd(
            "bizSceneCode=101@popupUniqueId=2024032715154863233689a8",
            object : ITrackListener {
                override fun adReturn(adId: String?, adCode: String?, platformName: String?) {
                    "XRewardAd 广告返回".debugLog("adLoad")
                }

                override fun adRequest(adId: String) {
                    "XRewardAd 开始请求广告".debugLog("adLoad")
                }
            })
    }

    fun openInsert(view: View) {
        // The insert ad's listener also receives verifyAd with a RewardAdVerifyResult, which this
        // screen ignores as well.
        XInsertAd(this).loadAd(
            false,
            object : IInsertAdLoadListener {
                override fun onAdClick(adId: String?, codeBits: String?, ecpmInfo: MediationAdEcpmInfo?) {

                }

                override fun onAdClosed() {
                }

                override fun onShow(result: Boolean, adId: String?, ecpmInfo: MediationAdEcpmInfo?) {
                }

                override fun verifyAd(verifyResult: RewardAdVerifyResult) {
                }
            },
            object : ITrackListener {
                override fun adReturn(adId: String?, adCode: String?, platformName: String?) {
                    "XInsertAd 广告返回".debugLog("adLoad")
                }

                override fun adRequest(adId: String) {
                    "XInsertAd 开始请求广告".debugLog("adLoad")
                }
            })
    }

    fun openBanner(view: View) {
        // The banner is sized to the full screenWidth() with 150 as the next size argument, and it
        // fills bannerContainer.
        XBanner(this, screenWidth(), 150, findViewById<FrameLayout>(R.id.bannerContainer)).loadAd(
            object : IBannerAdLoadListener {
                override fun onAdClick(adId: String?, codeBits: String?, ecpmInfo: MediationAdEcpmInfo?) {
                }

                override fun onShow(result: Boolean, adId: String?, ecpmInfo: MediationAdEcpmInfo?) {
                }

            },
            object : ITrackListener {
                override fun adReturn(adId: String?, adCode: String?, platformName: String?) {
                    "XBanner 广告返回".debugLog("adLoad")
                }

                override fun adRequest(adId: String) {
                    "XBanner 开始请求广告".debugLog("adLoad")
                }
            })
    }

    fun openFeed(view: View) {
        // The feed ad takes its container in loadAd rather than in the constructor. It uses the
        // same bannerContainer as the banner, so both formats draw into one FrameLayout.
        XFeedAd(this, this.screenWidth(), 150).loadAd(
            findViewById<FrameLayout>(R.id.bannerContainer),
            object : IFeedAdLoadListener {
                override fun onAdClick(adId: String?, codeBits: String?, ecpmInfo: MediationAdEcpmInfo?) {
                }

                override fun onAdClosed() {
                }

                override fun onShow(result: Boolean, adId: String?, ecpmInfo: MediationAdEcpmInfo?) {
                }

            },
            object : ITrackListener {
                // Logs under the same "adLoad" tag as the other formats, so the class-name prefix
                // is the only way to tell their log lines apart.
                override fun adReturn(adId: String?, adCode: String?, platformName: String?) {
                    "XFeedAd 广告返回".debugLog("adLoad")
                }

                override fun adRequest(adId: String) {
                    "XFeedAd 开始请求广告".debugLog("adLoad")
                }
            })
    }
}
