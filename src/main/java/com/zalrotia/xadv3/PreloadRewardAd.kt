/*
 * Wraps one XRewardAd in preload mode for a user, so the ad can be loaded ahead of time and shown
 * later. preloadAd builds and loads the ad, and the ready callback sets the ready state and its
 * timestamp. showAd then displays the ad on whichever activity is passed in. Listener callbacks
 * pass show, click and close events on to adLoadCallback, report a successful show to the server
 * in encrypted form, and ask the server to verify the reward. perloadReady tracks the lifecycle,
 * isValid rejects loads older than 40 minutes, and destroy releases the ad.
 */
package com.zalrotia.xadv3

import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.fastjson.JSON
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.zalrotia.xadv3.bean.GainRewardBean
import com.zalrotia.xadv3.bean.RewardAdVerifyResult
import com.zalrotia.xadv3.net.RequestAd
import com.xy.common.ext.debugLog
import com.xy.network.ext.request
import com.xy.xframework.extensions.getMD5
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * userId is sent in the show report and passed to XAdManager when the next ad is preloaded.
 */
class PreloadRewardAd (var activity: AppCompatActivity, var userId: String) {
    // 0 未初始化 1 加载完成 2 已调用showRewardAD 等待返回确认具体结果 -1 没能成功show或已result
    var perloadReady = 0

    // perloadReady=1时, 非0的生效时刻, 系统 currentTimeMillis
    var perloadTimestamp: Long = 0L
    /**
     * This is invoked after perloadReady has become 1 and the timestamp is set, so isValid returns
     * true inside it.
     */
    var perloadReadyCallback: (() -> Unit)? = null
    /**
     * orderNo is read only when a successful show is reported, so it must be set before the ad is
     * shown for it to appear in that report.
     */
    var orderNo: String? = null
    var adLoadCallback: IVerifyAdLoadListener? = null
    var xRewardAd: XRewardAd? = null
    var mAdPrimeName: String? = null

    /**
     * 预加载
     */
    @JvmOverloads
    fun preloadAd(bizParams: String? = null, trackListener: ITrackListener? = null) {
        // perloadMode is set on the new instance before loadAd is called below.
        xRewardAd = XRewardAd(activity)
        xRewardAd?.run {
            // 预加载
            perloadMode = true
        }

        xRewardAd?.perloadReadyCallback = {
            perloadReady = 1
            perloadTimestamp = System.currentTimeMillis()
            perloadReadyCallback?.invoke()
        }

        // 关闭回调与奖励校验都完成后才回调带结果的关闭
        var result: GainRewardBean? = null
        // These locals are captured by the listener and shared by onAdClosed and the verify
        // callbacks. The close with a result fires only once both the close and the verification
        // have happened, in whichever order they arrive.
        var toastMsg: String? = null
        var isClose = false
        var adCompleteV2Finish = false

        xRewardAd?.loadAd(bizParams, object : IRewardAdLoadListener {

            override fun onShow(result: Boolean, adId: String?, ecpmInfo: MediationAdEcpmInfo?) {
                //广告展示

                val sdkName = ecpmInfo?.sdkName
                val ecpm = ecpmInfo?.ecpm

                // Only a successful show is reported. A failed show sets the state to -1, which
                // makes isValid return false.
                if (result) {
                    postAdInfo(
                        userId,
                        adId,
                        ecpmInfo?.slotId,
                        sdkName.toString(),
                        ecpm,
                        orderNo
                    )
                } else {
                    perloadReady = -1
                    perloadTimestamp = 0
                }

                adLoadCallback?.onShow(1, result, adId, mAdPrimeName, ecpmInfo)
            }


            override fun onAdClosed() {
                //广告被关闭
                perloadReady = -1
                perloadTimestamp = 0

                adLoadCallback?.onAdClosed()
                // isClose is set after the plain close callback. If verification has already
                // finished, the close with a result is sent here. Otherwise the verify handlers
                // send it when they see isClose.
                isClose = true
                if (adCompleteV2Finish) {
                    adLoadCallback?.onAdClosed(result, toastMsg)
                }
            }

            override fun onAdClick(adId: String?, codeBits: String?, ecpmInfo: MediationAdEcpmInfo?) {
                //广告被点击
                adLoadCallback?.onAdClick(1, adId, codeBits, mAdPrimeName, ecpmInfo)
            }


            /**
             * 广告看完后查询服务端是否有奖励
             *
             * @param verifyResult
             */
            override fun verifyAd(verifyResult: RewardAdVerifyResult) {
                debugLog("RewardAd 查询订单接口 adId = ${verifyResult.adId}", "adLoad")
                // Both handlers set adCompleteV2Finish, so a failed request still lets the close
                // with a result go out, with null data and the error message.
                RequestAd.adCompleteV2(verifyResult).request(
                    isShowLoading = false,
                    onError = { error ->
                        debugLog("RewardAd 验证广告结果，callback=${adLoadCallback?.hashCode()} error = ${error.message}", "adLoad")
                        adLoadCallback?.onRewardVerify(null, error.message)

                        toastMsg = error.message
                        adCompleteV2Finish = true
                        if (isClose) {
                            adLoadCallback?.onAdClosed(null, error.message)
                        }
                    },
                    onResponse = { data ->
                        debugLog("RewardAd 验证广告结果:callback=${adLoadCallback?.hashCode()} $data", "adLoad")
                        if (data.data == null) {
                            // With no reward data, the next ad is preloaded at once. Otherwise
                            // requestNextAd runs first, with an empty adId if none is known, and
                            // preloading starts from its callback.
                            XAdManager.preLoadAd(activity, userId)
                        } else {
                            XAdManager.requestNextAd("rewardVideoAd", verifyResult.adId ?: "") {
                                XAdManager.preLoadAd(activity, userId)
                            }
                        }

                        data.data?.havePopupDataList =
                            data.extendData?.getJSONArray("popupDataList")?.isNotEmpty() ?: false

                        adLoadCallback?.onRewardVerify(data.data)

                        result = data.data
                        toastMsg = data.message
                        adCompleteV2Finish = true
                        if (isClose) {
                            adLoadCallback?.onAdClosed(data.data, data.message)
                        }
                    })
            }
        }, trackListener)
    }

    // 预加载结果 40 分钟内有效
    fun isValid(): Boolean {
        // 2,400,000 ms is 40 minutes. An ad that became ready at t=1,000,000 stays valid while the
        // current time is below 3,400,000.
        return (perloadReady == 1) && (System.currentTimeMillis() - perloadTimestamp) < 2400000L
    }

    fun showAd(activity: AppCompatActivity) {
        // If xRewardAd is null, before preloadAd or after destroy, nothing runs and perloadReady
        // is left unchanged.
        xRewardAd?.run {
            perloadReady = 2
            this.activity = activity
            showRewardAD()
        }
    }

    fun destroy() {
        // Setting -1 makes isValid return false even if a ready callback arrived earlier.
        perloadReady = -1
        xRewardAd?.destroy()
        xRewardAd = null
        perloadReadyCallback = null
    }

    private fun postAdInfo(
        userId: String,
        adPrimeId: String?,
        adCodeBits: String?,
        adPlatformId: String?,
        ecpm: String?,
        orderNo: String?,
        profitShareFlag: String? = "1"
    ) {
        try {
            val childMap = HashMap<String, Any?>()
            val timestamp = System.currentTimeMillis()
            childMap["userId"] = userId
            childMap["adPrime"] = adPrimeId
            childMap["adCodeBits"] = adCodeBits
            childMap["adPlatformId"] = adPlatformId
            childMap["ecpm"] = ecpm
            childMap["profitShareFlag"] = profitShareFlag
            childMap["orderNo"] = orderNo
            childMap["reqTimestamp"] = timestamp

            val childMapStr = JSON.toJSONString(childMap)
            // The JSON payload is AES-encrypted with the key bytes and then Base64-encoded without
            // line breaks. The MD5 is taken over a string joining the same timestamp with that
            // Base64 text, so the server receives three matching parts. Any exception here is
            // caught and printed and never reaches the ad flow.
            val encrypt = childMapStr.toByteArray().encrypt(XAdManager.ad_user_predict_ecpm_aes_key.toByteArray())
            val base64Str = Base64.encodeToString(encrypt, Base64.NO_WRAP)
            val md5Str = "aupecTimestamp=$timestamp&data=$base64Str".getMD5(true)
            debugLog("aupecTimestamp=$timestamp aupecKey=$md5Str data=$base64Str ", "adLoad")
            RequestAd.postAdInfo(timestamp.toString(), base64Str, md5Str).request(
                onSuccess = {

                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null when the cipher fails, for example when the key is not 16, 24 or 32 bytes long.
     */
    private fun ByteArray.encrypt(key: ByteArray): ByteArray? {
        try {
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            val secretKeySpec = SecretKeySpec(key, "AES")
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec)
            return cipher.doFinal(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
