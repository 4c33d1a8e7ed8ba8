/*
 * Decides when to show interstitial ads and plays rewarded video ads, sending ad events to
 * TrackUtil and results to caller lambdas. showInsertAdForRandom reads the current game level and
 * a JSON list of level ranges with percentages from DataStoreManager. It rolls a random number and
 * only then hands off to showInsertAd, which loads through XInsertAd. playRewardAd loads through
 * VerifyAd and reports show, verification and close to its three callbacks. The shared loadingAd
 * flag is set just before a reward request starts and cleared by the SDK callbacks, so a second
 * request is refused while one is pending.
 */
package com.net.common.ad

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.fastjson.JSON
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.hjq.toast.ToastUtils
import com.zalrotia.xadv3.IInsertAdLoadListener
import com.zalrotia.xadv3.ITrackListener
import com.zalrotia.xadv3.IVerifyAdLoadListener
import com.zalrotia.xadv3.VerifyAd
import com.zalrotia.xadv3.XAdManager
import com.zalrotia.xadv3.XInsertAd
import com.zalrotia.xadv3.bean.GainRewardBean
import com.zalrotia.xadv3.manage.XAdDataStoreManager
import com.net.common.bean.AdPercentage
import com.net.common.manager.DataStoreManager
import com.net.common.manager.UserManager
import com.net.common.util.TrackUtil
import com.cyvozo.ext.isNull
import com.xy.common.ext.debugLog

import java.util.Random

object AdManager {

    /**
     * 按关卡配置的概率随机显示插屏广告
     */
    fun showInsertAdForRandom(
        activity: AppCompatActivity,
        adName: String? = null,
        callback: ((Boolean) -> Unit)? = null,
    ) {
        val gameLevel = DataStoreManager.gameLevel
        // A level of -1 means no level is known, so no interstitial is attempted; the callback is
        // not invoked on this or any of the later early returns.
        if (gameLevel == -1) return

        val insert_ad_percentage_config =
            DataStoreManager.globalConfig.insert_ad_percentage_config
        if (insert_ad_percentage_config.isNullOrEmpty()) return

        val adPercentageList = JSON.parseArray(insert_ad_percentage_config, AdPercentage::class.java)
        var odds = 0
        // Every entry is checked and a later matching range overwrites an earlier one, so with
        // level 5 and entries 1–10 at 30 and 5–8 at 50 the odds end up 50; a matching entry
        // without adPercentage sets them back to 0.
        adPercentageList.forEach {
            val minBarrierSortNo = it.minBarrierSortNo ?: -1
            // A missing bound becomes -1, so an entry without a maximum can only match negative
            // levels.
            val maxBarrierSortNo = it.maxBarrierSortNo ?: -1
            if (gameLevel <= maxBarrierSortNo &&
                minBarrierSortNo <= gameLevel
            ) {
                odds = it.adPercentage ?: 0
            }
        }

        //如果为0表示不出插屏广告了，直接返回
        if (odds == 0) return

        //产生一个1-100的随机数
        val randomNumber = Random().nextInt(100) + 1

        debugLog("randomNumber = $randomNumber , odds = $odds ,gameLevel = $gameLevel", "adLoad")

        // With odds 30, rolls 1 through 30 show the ad, about 30 in 100; odds of 100 or more
        // always show it. Interstitials chosen here are never full screen.
        if (randomNumber <= odds) {
            showInsertAd(
                activity, adName, false, callback
            )
        }
    }

    /**
     * 加载插屏广告
     */
    @Synchronized
    fun showInsertAd(
        activity: AppCompatActivity,
        adName: String?,
        isFullScreen: Boolean = false,
        callback: ((Boolean) -> Unit)? = null,
    ) {
        // The lock from @Synchronized only covers starting the load; the listener methods run
        // later, outside it. The callback is only ever given false, once when the ad fails to show
        // and again when it is closed, while a successful show is only tracked.
        XInsertAd(activity).loadAd(isFullScreen, object : IInsertAdLoadListener {
            override fun onShow(result: Boolean, adId: String?, ecpmInfo: MediationAdEcpmInfo?) {
                if (result) {
                    // show_num is read from the SDK's stored counter at the moment of the event,
                    // not when the load started.
                    TrackUtil.adShow(
                        DataStoreManager.gameLevel.toString(),
                        adId,
                        adName,
                        advertising_type = "插屏广告",
                        show_num = XAdDataStoreManager.adShowTime.insertAd,
                        ecpmInfo = ecpmInfo
                    )
                } else {
                    callback?.invoke(false)
                }
            }

            override fun onAdClick(adId: String?, codeBits: String?, ecpmInfo: MediationAdEcpmInfo?) {
                TrackUtil.adClick(
                    DataStoreManager.gameLevel.toString(),
                    adId,
                    adName,
                    advertising_type = "插屏广告",
                    show_num = XAdDataStoreManager.adShowTime.insertAd,
                    ecpmInfo = ecpmInfo
                )
            }

            override fun onAdClosed() {
                callback?.invoke(false)
            }
        }, object : ITrackListener {
            // Request and return events use the same interstitial label as the show and click
            // events, so all four can be grouped together.
            override fun adReturn(adId: String?, adCode: String?, platformName: String?) {
                TrackUtil.adReturn(adId, "插屏广告")
            }

            override fun adRequest(adId: String) {
                TrackUtil.adRequest(adId, "插屏广告")
            }
        })
    }

    /**
     * Set just before a rewarded request starts and cleared in onShow, onRewardVerify and
     * onAdClosed; while true, playRewardAd only shows a toast and returns without calling any
     * callback.
     */
    var loadingAd = false

    /**
     * @param bizParams 埋点业务参数
     */
    fun playRewardAd(
        activity: AppCompatActivity?,
        bizParams: String? = null,
        adName: String? = null,
        gameLevel: String? = null,
        onShow: ((Boolean, String?) -> Unit)? = null,
        onClose: ((Boolean, Boolean) -> Unit)? = null,
        onResult: ((Boolean, String?, Boolean) -> Unit)? = null
    ) {
        //防止重复加载
        if (loadingAd) {
            ToastUtils.show("广告加载中，请稍后重试")
            return
        }

        // Without an activity no ad is requested and loadingAd stays unchanged; onShow, onResult
        // and onClose fire in that order, all reporting failure.
        if (activity == null) {
            onShow?.invoke(false, "activity == null")
            onResult?.invoke(false, "activity == null", false)
            onClose?.invoke(false, false)
            return
        }

        val xAd = VerifyAd(
            activity = activity,
            userId = UserManager.getUserID()
        )
        xAd.setAdLoadCallback(object : IVerifyAdLoadListener {
            // Kept on the listener object so onAdClosed can tell whether a reward was verified for
            // this particular play.
            var rewardResult: GainRewardBean? = null

            override fun onAdLoad() {
                debugLog("XRewardAd onAdLoad", "playRewardAd")
            }

            override fun onShow(
                adType: Int,
                result: Boolean,
                adId: String?,
                adPrimeName: String?,
                ecpmInfo: MediationAdEcpmInfo?,
                errorMsg: String?
            ) {
                // Any show outcome ends the loading state, so a new playRewardAd is accepted even
                // before this ad closes.
                loadingAd = false
                debugLog("XRewardAd onShow $result, $errorMsg", "playRewardAd")
                onShow?.invoke(result, errorMsg)
                if (result) {
                    TrackUtil.adShow(
                        gameLevel,
                        adId,
                        adName,
                        advertising_type = "激励视频广告",
                        advertising_id = XAdManager.mPreLoadAd?.orderNo,
                        show_num = XAdDataStoreManager.adShowTime.rewardVideoAd,
                        customdata = bizParams,
                        ecpmInfo = ecpmInfo
                    )
                } else {
                    // On a failed show the caller gets onShow, onResult and onClose in that order,
                    // all as failures.
                    ToastUtils.show(errorMsg ?: "广告显示异常")
                    onResult?.invoke(false, errorMsg ?: "广告显示异常", false)
                    onClose?.invoke(false, false)
                }
            }

            override fun onAdClick(
                adType: Int,
                adId: String?,
                codeBits: String?,
                adPrimeName: String?,
                ecpmInfo: MediationAdEcpmInfo?
            ) {
                debugLog("XRewardAd onAdClick $adType, $adId,$codeBits, $adPrimeName", "playRewardAd")
                TrackUtil.adClick(
                    gameLevel,
                    adId,
                    adName,
                    advertising_type = "激励视频广告",
                    advertising_id = XAdManager.mPreLoadAd?.orderNo,
                    show_num = XAdDataStoreManager.adShowTime.rewardVideoAd,
                    customdata = bizParams,
                    ecpmInfo = ecpmInfo
                )

            }

            // A null result means verification failed. onResult's message is toastMsg or the
            // default even on success, and its third value is havePopupDataList, false when
            // absent.
            override fun onRewardVerify(result: GainRewardBean?, toastMsg: String?) {
                loadingAd = false
                rewardResult = result
                debugLog("XRewardAd onRewardVerify $result, $toastMsg", "playRewardAd")

                if (result == null) {
                    ToastUtils.show(toastMsg ?: "广告校验异常")
                }

                onResult?.invoke(
                    result != null, toastMsg ?: "广告校验异常", result?.havePopupDataList ?: false
                )

            }

            override fun onAdClosed() {
                loadingAd = false
                debugLog("XRewardAd onAdClosed", "playRewardAd")
                // Close reports success only if onRewardVerify stored a non-null result earlier;
                // if the ad closes before verification, both values are false.
                onClose?.invoke(rewardResult != null, rewardResult?.havePopupDataList ?: false)
            }
        })
        // Raised only after the activity check has passed and the listener is attached, right
        // before the request.
        loadingAd = true
        // bizParams are passed to the request and also sent as customdata with every show and
        // click event of this play.
        xAd.usePreLoadAdOrRequestAd(bizParams, object : ITrackListener {
            override fun adReturn(adId: String?, adCode: String?, platformName: String?) {
                debugLog("XRewardAd 广告返回", "adLoad")
            }

            override fun adRequest(adId: String) {
                debugLog("XRewardAd 开始请求广告 adId=$adId", "adLoad")
                adId.isNull()
            }
        })
    }
}
