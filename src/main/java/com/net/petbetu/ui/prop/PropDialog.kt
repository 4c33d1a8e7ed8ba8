/*
 * Shows a prop-confirmation dialog for a game, picking its title, image, tip text and tracking
 * name from a type argument of "1" to "4", and loading a feed ad into its ad container. Confirming
 * either uses the prop at once through a request or plays a reward ad first, depending on a shared
 * button-type flag, then notifies the game that the prop effect has finished. Declining or closing
 * simply dismisses, except that type "4" then opens the game-fail dialog. Each button reports its
 * choice to the optional callback before anything else happens, and every dismissal through this
 * class may show an interstitial ad.
 */
package com.net.petbetu.ui.prop

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.hjq.toast.ToastUtils
import com.zalrotia.xadv3.IFeedAdLoadListener
import com.zalrotia.xadv3.ITrackListener
import com.zalrotia.xadv3.XFeedAd
import com.zalrotia.xadv3.manage.XAdDataStoreManager
import com.net.common.R
import com.net.common.ad.AdManager
import com.net.common.base.MBBaseDialog
import com.net.common.databinding.DialogPropBinding
import com.net.common.ext.toIntOrZero
import com.net.common.manager.UserManager
import com.net.common.manager.WebEventManager
import com.net.common.network.Request
import com.net.common.util.TrackUtil
import com.net.petbetu.ui.game.GameFailDialog
import com.xy.common.ext.debugLog
import com.xy.network.ext.request
import com.xy.xframework.extensions.setSingleClick

class PropDialog : MBBaseDialog<DialogPropBinding>() {
    companion object {
        /**
         * Null arguments are stored as null, so the lazy getters below fall back to their defaults
         * for them.
         */
        fun newInstance(
            type: String?,
            num: String?,
            failTip: String?,
            failBtnType: String?
        ): PropDialog {
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString("num", num)
            bundle.putString("failTip", failTip)
            bundle.putString("failBtnType", failBtnType)
            return PropDialog().also {
                it.arguments = bundle
            }
        }
    }

    /**
     * Receives "1" for the confirm button, "0" for the second button and "-1" for close, before
     * the dialog dismisses.
     */
    var block: ((btn: String) -> Unit)? = null
    fun setBtnCallBack(block: (btn: String) -> Unit) = apply {
        this.block = block
    }

    /**
     * Bundle.getString with a default also returns the default when the stored value is null, so a
     * null type from newInstance reads as "1".
     */
    val type by lazy { dialogArgument.getString("type", "1") }
    val num by lazy { dialogArgument.getString("num", "0") }
    val failTip by lazy { dialogArgument.getString("failTip", "") }
    val failBtnType by lazy { dialogArgument.getString("failBtnType", "") }
    /**
     * Set in initView and reused as the tracking name by the click handlers, so it stays empty for
     * any type outside "1" to "4".
     */
    var popName = ""
    override fun initView() {
        super.initView()
        // Hidden first so that only types "1" to "3" show the remaining-uses count.
        binding.tvNum.visibility = View.GONE
        binding.tvNum.text = "本局还剩${num}次"
        if (type == "1") {
            binding.ivTitle.setImageResource(R.drawable.prop_refresh_car)
            binding.ivImg.setImageResource(R.drawable.prop_refresh_car_img)
            binding.tvTip.text = "刷新当前3辆车并退回箱子"
            binding.tvNum.visibility = View.VISIBLE
            popName = "刷新车"
            TrackUtil.popShow(popName)
        } else if (type == "2") {
            binding.ivTitle.setImageResource(R.drawable.prop_super_car)
            binding.ivImg.setImageResource(R.drawable.prop_super_car_img)
            binding.tvTip.text = "选择一辆车切换为万能车"
            binding.tvNum.visibility = View.VISIBLE
            popName = "万能车"
            TrackUtil.popShow(popName)
        } else if (type == "3") {
            binding.ivTitle.setImageResource(R.drawable.prop_reset)
            binding.ivImg.setImageResource(R.drawable.prop_reset_img)
            binding.tvTip.text = "重新洗牌场上的箱子"
            binding.tvNum.visibility = View.VISIBLE
            popName = "洗牌"
            TrackUtil.popShow(popName)
        } else if (type == "4") {
            binding.ivTitle.setImageResource(R.drawable.prop_none_box)
            binding.ivImg.setImageResource(R.drawable.prop_refresh_car_img)
            binding.tvTip.text = "是否刷新当前3辆车并继续游戏"
            binding.tvNum.visibility = View.GONE
            popName = "无可分类箱子"
            TrackUtil.deathShow(popName)
        }
        showAd()
    }

    override fun initListener() {
        binding.vBtn2.setSingleClick {
            block?.invoke("1")
            // Type "4" offers the same action as refreshing cars, so it is sent as prop "1"; for
            // example, type "4" yields type1 = "1", while type "2" yields "2".
            val type1 = if (type == "4") {
                TrackUtil.deathClick(popName, "1")
                "1"
            } else {
                TrackUtil.popClick(popName, "1")
                type
            }
            // When the flag is "1", the prop is used without an ad, and the game is notified only
            // after the request succeeds.
            if (WebEventManager.propAdButtonType == "1") {
                // Use the prop directly without a reward ad
                Request.gameUseProp(type1).request(onSuccess = {
                    dismissAllowingStateLoss()
                    WebEventManager.notifyCocosDynamicEnd(propType = type1.toIntOrZero())
                })
            } else {
                // The scene string carries the resolved prop type, so a type "4" dialog requests
                // the ad as propType=1.
                AdManager.playRewardAd(
                    currentActivity,
                    "bizSceneCode=114@propType=$type1",
                ) { success, adId, isAdOpen ->
                    //激励视频播放
                    if (success) {
                        dismissAllowingStateLoss()
                        // This dialog notifies the game only when the callback reports isAdOpen as
                        // false; a stampFlag of 1 additionally shows a test toast.
                        if (!isAdOpen) {
                            if (UserManager.userInfo.stampFlag == 1)
                                ToastUtils.show("测试提示：看完广告，没有动效弹窗")
                            WebEventManager.notifyCocosDynamicEnd(propType = type1.toIntOrZero())
                        }
                    }
                }
            }
        }
        binding.vBtn1.setSingleClick {
            block?.invoke("0")
            dismissAllowingStateLoss()
            // Declining the type "4" offer moves on to the fail dialog using the fail tip and
            // button type passed to newInstance.
            if (type == "4") {
                GameFailDialog.newInstance(failTip, failBtnType).show()
                TrackUtil.deathClick(popName, "2")
            } else TrackUtil.popClick(popName, "2")
        }
        // Close behaves like the second button, including the fail dialog for type "4", and
        // differs only in sending "-1" to the callback.
        binding.vClose.setSingleClick {
            block?.invoke("-1")
            dismissAllowingStateLoss()
            if (type == "4") {
                GameFailDialog.newInstance(failTip, failBtnType).show()
                TrackUtil.deathClick(popName, "2")
            } else TrackUtil.popClick(popName, "2")
        }
    }

    /**
     * The interstitial is attempted after every dismissal made through this override, but only
     * when the host activity is an AppCompatActivity.
     */
    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        val activity = activity
        if (activity is AppCompatActivity) {
            AdManager.showInsertAdForRandom(activity, "道具弹窗")
        }
    }

    override fun getLayoutId() = R.layout.dialog_prop

    /**
     * Not cancelable, so back presses or outside taps cannot dismiss the dialog without going
     * through a button and its callback.
     */
    override fun cancelable() = false

    override fun fitsSystemWindows() = false

    override fun getHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    private fun showAd() {
        // Called from initView, so the dialog must be attached; the !! throws otherwise.
        val requireActivity = activity!!
        val feedAd = XFeedAd(requireActivity, 331, 196)
        val adId = XAdDataStoreManager.getAdConfig().feedAd
        // Without a configured feed ad id, nothing is loaded and the container stays empty.
        if (adId.isNullOrEmpty()) return
        feedAd.loadAd(binding.adContainer, object : IFeedAdLoadListener {
            override fun onShow(
                result: Boolean,
                adId: String?,
                ecpmInfo: MediationAdEcpmInfo?
            ) {
                // Only successful shows are tracked, with the tip text identifying which prop
                // dialog showed the ad.
                if (result) TrackUtil.adShow(
                    null, adId, binding.tvTip.text.toString(),
                    "信息流广告", null, XAdDataStoreManager.getAdShowTime().feedAd, null, ecpmInfo
                )
            }

            override fun onAdClick(
                adId: String?,
                codeBits: String?,
                ecpmInfo: MediationAdEcpmInfo?
            ) {
                TrackUtil.adClick(
                    null, adId, binding.tvTip.text.toString(),
                    "信息流广告", null, XAdDataStoreManager.getAdShowTime().feedAd, null, ecpmInfo
                )
            }

            override fun onAdClosed() {
            }

        }, object : ITrackListener {
            // The request and return callbacks log and report the ad id under the feed-ad category
            // for load tracking.
            override fun adRequest(adId: String) {
                debugLog("XFeedAd 开始请求广告", "adLoad")
                TrackUtil.adRequest(
                    adId, "信息流广告"
                )
            }

            override fun adReturn(adId: String?, adCode: String?, platformName: String?) {
                debugLog("XFeedAd 广告返回", "adLoad")
                TrackUtil.adReturn(
                    adId, "信息流广告"
                )
            }

        })
    }
}
