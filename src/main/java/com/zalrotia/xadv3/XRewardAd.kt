/*
 * Loads and shows a rewarded video ad from the TTAdSdk for one FragmentActivity and reports each
 * stage to an IRewardAdLoadListener. loadAd reads the ad id from XAdDataStoreManager, builds the
 * slot and requests the ad; once cached, the ad is either shown at once or kept in ttRewardVideoAd
 * while perloadReadyCallback tells the caller to call showRewardAD later. showRewardAD attaches
 * the interaction listeners, adds a floating overlay view when the ad appears, and passes close
 * and reward events to verifyAd, which forwards only the first result per load. adId, serviceData,
 * isVerifying and the callbacks are shared mutable state that each loadAd overwrites and destroy
 * clears.
 */
package com.zalrotia.xadv3

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdInteractionListener
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.hjq.toast.ToastUtils
import com.zalrotia.xadv3.bean.RewardAdVerifyResult
import com.zalrotia.xadv3.manage.XAdDataStoreManager
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.lifecycle.ActivityManager

class XRewardAd(
    var activity: FragmentActivity) {                                                   //激励视频广告
    /**
     * Must be set before loadAd: when true the request uses PRELOAD, load errors show no toast,
     * and the cached ad waits for an explicit showRewardAD call.
     */
    var perloadMode = false
    var isVerifying = false
    var adId = ""
    var serviceData: String? = null
    var ttRewardVideoAd: TTRewardVideoAd? = null
    var perloadReadyCallback: (() -> Unit)? = null
    /**
     * Replaced on every loadAd that finds an ad id; the SDK callbacks read this field, so a later
     * loadAd redirects events from an earlier ad too.
     */
    var adLoadCallback: IRewardAdLoadListener? = null

    fun loadAd(customData: String? = null,rewardAdLoadListener: IRewardAdLoadListener? = null, trackListener: ITrackListener?=null) {
        // When no id is configured, only the passed listener hears onShow(false); the fields,
        // including an earlier adLoadCallback, stay unchanged.
        val adId = XAdDataStoreManager.adConfig.rewardVideoAd
        if (adId.isNullOrEmpty()) {
            debugLog("XRewardAd 广告id is null", TAG)
            rewardAdLoadListener?.onShow(false)
            return
        }
        this.adId = adId
        this.adLoadCallback = rewardAdLoadListener
        this.serviceData = customData
        // Re-arms verifyAd so this load can report one verification result.
        this.isVerifying = false

        val mediationAdSlot = MediationAdSlot
            .Builder()
            .setMuted(true).also {
                it.setRewardName("金币") //奖励的名称
                it.setRewardAmount(1)   //奖励的数量
            }
        // The server-side verification extra is only attached when customData is non-empty.
        if (!serviceData.isNullOrEmpty()) {
            mediationAdSlot.setExtraObject("gromoreExtra", serviceData) //服务端验证自定义参数
        }
                
        val adSlot = AdSlot
            .Builder()
            .setCodeId(adId)
            .setOrientation(1) // 竖屏
            .setAdLoadType(if (perloadMode) TTAdLoadType.PRELOAD else TTAdLoadType.LOAD)
            .setMediationAdSlot(
                mediationAdSlot.build()
            )
            .build()
            
        trackListener?.adRequest(adId)
        TTAdSdk.getAdManager()
            .createAdNative(activity)
            .loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {

                override fun onError(code: Int, msg: String?) {
                    val errorMsg =
                        "XRewardAd 广告加载失败 : 广告ID = $adId , code = $code ，message = $msg "
                    // Preloads fail silently so the user sees no toast for a request they did not
                    // make.
                    if (!perloadMode) {
                        ToastUtils.show("请休息一下再试～")
                    }
                    debugLog(errorMsg, TAG)
                    adLoadCallback?.onShow(false)
                }

                // Nothing is stored here; the ad is only used once onRewardVideoCached delivers
                // it.
                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                    debugLog("XRewardAd 广告加载成功 广告ID = $adId ", TAG)
                }

                override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                    val showEcpm = ad?.mediationManager?.showEcpm
                    if (showEcpm != null) {
                        trackListener?.adReturn(adId ?: "", showEcpm.getSlotId(), showEcpm.getSdkName())
                    }
                    // Stored before showRewardAD runs, because showRewardAD reads this field
                    // rather than the callback argument.
                    ttRewardVideoAd = ad
                    if (!perloadMode) {
                        showRewardAD()
                    } else {
                        debugLog("XRewardAd 广告缓存成功 广告ID = $adId ", TAG)
                        perloadReadyCallback?.invoke()
                    }
                }

                // The no-argument overload is ignored; only the overload that receives the ad
                // drives showing.
                override fun onRewardVideoCached() {}

            })
    }


    //自定义浮层按钮
    fun showCustomImage() {
        if (XAdManager.flowViewResourceId == null) return
        // Uses the foreground activity from ActivityManager, which may differ from the activity
        // field.
        val currentActivity = ActivityManager.getCurrentActivity()
        currentActivity?.runOnUiThread {
            // 如果浮层已经存在，直接返回
            if (currentActivity.findViewById<View>(R.id.reward_flow_view) != null) {
                return@runOnUiThread
            }
            
            val decorView = currentActivity.window.decorView as? ViewGroup ?: return@runOnUiThread
            val flowView = View(currentActivity).apply {
                id = R.id.reward_flow_view
                setBackgroundResource(XAdManager.flowViewResourceId!!)
            }

            val childCount = decorView.childCount // 获取当前子View的数量
            val params = ViewGroup.MarginLayoutParams(
                210.dpToPx(), // 宽度
                34.dpToPx() // 高度
            ).apply {
                topMargin = 69.dpToPx() // 顶部间距
            }
            
            // Inserting at index childCount places the 210 by 34 dp view last, so it draws above
            // the other decor children, 69 dp from the top.
            decorView.addView(flowView, childCount, params)
        }
    }

    fun showRewardAD() {
        // Also fails when no ad is cached, since a null ad makes the check null rather than true.
        if (ttRewardVideoAd?.mediationManager?.isReady != true) {
            debugLog("XRewardAd 广告显示失败 : 广告ID = $adId ,广告已经无效", TAG)
            adLoadCallback?.onShow(false)
            return
        }

        ttRewardVideoAd?.setRewardAdInteractionListener(object :
            TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
                debugLog("XRewardAd 广告展示成功 广告ID　= $adId", TAG)
                adLoadCallback?.onShow(true, adId, ttRewardVideoAd?.mediationManager?.showEcpm)
                showCustomImage()
            }

            override fun onAdVideoBarClick() {
                debugLog("XRewardAd : 点击广告 广告ID = $adId", TAG)
                val showEcpm = ttRewardVideoAd?.mediationManager?.showEcpm
                adLoadCallback?.onAdClick(adId, showEcpm?.slotId, showEcpm)
            }

            override fun onAdClose() {
                debugLog("XRewardAd : 关闭广告 广告ID = $adId", TAG)
                adLoadCallback?.onAdClosed()
                // If onRewardArrived already reported, isVerifying drops this close event, so the
                // listener sees only one of the two.
                verifyAd(RewardAdVerifyResult().also {
                    it.extra = serviceData
                    it.adId = adId // 广告变现的ID
                    it.eventCode = "rewardedAdClosed"
                })
            }

            // Left empty; reward results are handled in onRewardArrived.
            override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String, errorCode: Int, errorMsg: String?) {
            }

            override fun onVideoComplete() {
                debugLog("XRewardAd : 视频播放完成 广告ID = $adId", TAG)
            }

            override fun onVideoError() {
                debugLog("XRewardAd : 视频播放错误 广告ID = $adId", TAG)
                // Can follow an earlier onShow(true), so the listener may receive both values for
                // one ad.
                adLoadCallback?.onShow(false)
            }

            override fun onRewardArrived(
                isRewardValid: Boolean,  //广告的播放奖励是否有效
                rewardType: Int,    //广告的奖励行为
                extraInfo: Bundle?  //广告透传的奖励信息(如错误信息等)
            ) {
                // With no Bundle these are null; with a Bundle lacking the key, getInt yields 0
                // and getString yields null.
                val errorCode = extraInfo?.getInt("errorCode")
                val errorMsg = extraInfo?.getString("errorMsg")
                val transId = extraInfo?.getString("transId")
                var verifyPlatform = ttRewardVideoAd?.mediationManager?.showEcpm?.sdkName ?: ""
                // Sent whether or not the reward is valid, so the listener must check errorCode
                // itself.
                verifyAd(RewardAdVerifyResult().also {
                    it.extra = serviceData
                    it.transId = transId
                    it.adId = adId // 广告变现的ID
                    it.adPlatform = verifyPlatform
                    it.errorCode = errorCode
                    it.errorMsg = errorMsg
                    it.eventCode = "rewardVerify"
                })
                if (isRewardValid) {
                    debugLog("XRewardAd : 发送奖励成功 广告ID = $adId ， transId = $transId", TAG)
                } else {
                    debugLog(
                        "XRewardAd 发送奖励失败 : 广告ID = $adId , code = $errorCode ，message = $errorMsg ",
                        TAG
                    )
                }
            }

            override fun onSkippedVideo() {
                debugLog("XRewardAd : 激励视频跳过 广告ID = $adId", TAG)
            }
        })
        ttRewardVideoAd?.setAdInteractionListener(TTAdInteractionListener { type, map ->
            if (type == 1 && map != null) {
                val openUid = map["open_uid"] as String?
            }
        })

        // Shows on the activity field, not on the foreground activity used for the overlay.
        ttRewardVideoAd?.showRewardVideoAd(activity)
    }

    /**
     * Only the first call per load reaches the listener: isVerifying is set here and cleared only
     * when loadAd starts a new load, not by destroy(). Whichever of onAdClose or onRewardArrived
     * fires first is the one reported.
     */
    @Synchronized
    private fun verifyAd(verifyResult: RewardAdVerifyResult) {        //是否重复校验
        if (isVerifying) {
            return
        }
        // For example, extra "abc" and adId "123" give "abc@adPrimeId=123", and a null extra gives
        // "null@adPrimeId=123" because the string template prints null as text.
        verifyResult.extra = "${verifyResult.extra}@adPrimeId=$adId"
        isVerifying = true
        adLoadCallback?.verifyAd(verifyResult)
    }

    /**
     * After this, SDK callbacks still in flight find null callbacks and report nothing, and
     * showRewardAD reports nothing either.
     */
    fun destroy() {
        ttRewardVideoAd = null
        perloadReadyCallback = null
        adLoadCallback = null
    }

    companion object {
        /**
         * Shared log tag for every debugLog call in this class.
         */
        private const val TAG = "adLoad"
    }
}
