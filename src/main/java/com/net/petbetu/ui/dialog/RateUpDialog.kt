/*
 * Shows a full-screen, non-cancelable dialog with an old and a new withdrawal rate taken from a
 * DynamicDataBean in the fragment arguments. initView renders each rate as an image or as plain
 * text, wires the confirm button, and starts staggered fade-ins plus a repeating pulse that
 * onDestroyView cancels. Depending on WebEventManager.propAdButtonType and the bean's URL, the
 * confirm button closes at once, plays a reward ad, or navigates to the URL. Every path that
 * closes the dialog reports the bean through WebEventManager.notifyCocosDynamicEnd, except a
 * cancelled ad.
 */
package com.net.petbetu.ui.dialog

import android.animation.Animator
import android.os.Bundle
import android.view.ViewGroup
import com.hjq.toast.ToastUtils
import com.net.common.R
import com.net.common.base.MBBaseDialog
import com.net.common.bean.DynamicDataBean
import com.net.common.databinding.DialogRateUpBinding
import com.net.common.ext.isPlayRewardAd
import com.net.common.ext.navigation
import com.net.common.ext.playRewardAd
import com.net.common.manager.DataStoreManager
import com.net.common.manager.UserManager
import com.net.common.manager.WebEventManager
import com.net.common.util.AnimatorUtil
import com.cyvozo.ext.addAnimationListener
import com.xy.xframework.extensions.setSingleClick

class RateUpDialog : MBBaseDialog<DialogRateUpBinding>() {
    companion object {
        /**
         * Passing the bean as a Serializable argument lets the fragment framework restore it when
         * the dialog is recreated.
         */
        fun newInstance(bean: DynamicDataBean): RateUpDialog {
            val bundle = Bundle()
            bundle.putSerializable("bean", bean)
            val dialog = RateUpDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Null when the arguments are missing or hold another type; all reads below use safe calls.
     */
    val bean by lazy {
        arguments?.getSerializable("bean") as? DynamicDataBean
    }

    override fun getLayoutId(): Int = R.layout.dialog_rate_up
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun fitsSystemWindows(): Boolean = false
    override fun cancelable(): Boolean = false
    override val pageName: String get() = "提现比例提升弹窗"

    /**
     * Only these exact strings have images. "30%" shows raw_30 as the background, while "45%" or a
     * null rate finds no entry and falls back to text.
     */
    private val drawIds = hashMapOf(
        "1%" to R.drawable.raw_01,
        "1.5%" to R.drawable.raw_15,
        "30%" to R.drawable.raw_30,
        "60%" to R.drawable.raw_60,
        "100%" to R.drawable.raw_100
    )

    private var btnScaleAnim: Animator? = null

    /**
     * Cancelled before super so the endlessly repeating pulse stops before the view is destroyed.
     */
    override fun onDestroyView() {
        btnScaleAnim?.cancel()
        btnScaleAnim = null
        super.onDestroyView()
    }

    override fun initView() {
        super.initView()
        val oldId = drawIds[bean?.withdrawalRateOld]
        val newId = drawIds[bean?.withdrawalRateNew]
        // Without an image, the rate string is shown as text and the layout background is cleared;
        // with an image, only the background is set.
        if (oldId == null) {
            binding.tvRate.text = bean?.withdrawalRateOld
            binding.tvRate.background = null
        } else {
            binding.tvRate.setBackgroundResource(oldId)
        }
        if (newId == null) {
            binding.tvRate2.text = bean?.withdrawalRateNew
            binding.tvRate2.background = null
        } else {
            binding.tvRate2.setBackgroundResource(newId)
        }
        binding.tvSure.setSingleClick {
            // Type "1" skips the ad entirely: the dialog closes and reports the end at once.
            if (WebEventManager.propAdButtonType == "1") {
                dismissAllowingStateLoss()
                WebEventManager.notifyCocosDynamicEnd(bean)
            } else {
                if (bean?.buttonUrl.isPlayRewardAd()) {
                    // Handles the ad result the same way as GxRewardDialog.clickBtn.
                    bean?.buttonUrl?.playRewardAd { success, payload, isCancel ->
                        if (!success) {
                            if (DataStoreManager.globalConfig.skip_ad_validate == 1) {//跳过广告验证开关
                                dismissAllowingStateLoss()
                                if (isCancel.not()) {
                                    if (UserManager.userInfo.stampFlag == 1) {
                                        ToastUtils.show("测试提示：看完广告，没有动效弹窗")
                                    }
                                    WebEventManager.notifyCocosDynamicEnd(bean)
                                }
                            }
                            // Without the skip switch, a failed ad leaves the dialog open for
                            // another attempt.
                            return@playRewardAd
                        }
                        dismissAllowingStateLoss()
                        // The dialog closes after any successful ad, but the end is reported only
                        // when the ad was not cancelled.
                        if (isCancel.not()) {
                            if (UserManager.userInfo.stampFlag == 1) {
                                ToastUtils.show("测试提示：看完广告，没有动效弹窗")
                            }
                            WebEventManager.notifyCocosDynamicEnd(bean)
                        }
                    }
                } else {
                    // A null URL skips navigation, but the dialog still closes and reports the
                    // end.
                    bean?.buttonUrl?.navigation()
                    dismissAllowingStateLoss()
                    WebEventManager.notifyCocosDynamicEnd(bean)
                }
            }
        }
        // When the top animation finishes, its progress is set back to 0.200 instead of staying on
        // the last frame.
        binding.pagTop.addAnimationListener(onEnd = {
            binding.pagTop.setProgress(0.200)
        })
        // Staggered fade: tvRate appears from 350 to 600 ms, tvSure from 500 to 1000 ms, and
        // tvRate2 from 650 to 900 ms after initView.
        arrayOf(binding.tvRate, binding.tvRate2, binding.tvSure).forEach {
            it.alpha = 0f
        }
        binding.tvRate.animate().alpha(1f).setStartDelay(350).setDuration(250).start()
        binding.tvRate2.animate().alpha(1f).setStartDelay(650).setDuration(250).start()
        binding.tvSure.animate().alpha(1f).setStartDelay(500).setDuration(500).start()
        // The pulse scales tvSure between 0.9 and 1.1 and repeats until onDestroyView cancels it.
        btnScaleAnim = AnimatorUtil.scaleAnimForever(binding.tvSure, 0.9f, 1.1f, 0.9f, 1000L)
        btnScaleAnim?.start()
    }
}
