/*
 * Shows a full-screen, non-cancelable reward dialog built from a DynamicDataBean that is passed in
 * the fragment arguments. initView may play a sound, fades in two buttons and starts a repeating
 * pulse on the main button, which onDestroyView cancels. Each button sends its own bean URL to
 * clickBtn. A URL recognised as a reward ad plays that ad; any other value sends a server reward
 * request. Depending on the result, the dialog dismisses itself and reports the bean through
 * WebEventManager.notifyCocosDynamicEnd.
 */
package com.net.petbetu.ui.dialog

import android.animation.Animator
import android.os.Bundle
import android.view.ViewGroup
import com.hjq.toast.ToastUtils
import com.net.common.R
import com.net.common.base.MBBaseDialog
import com.net.common.bean.DynamicDataBean
import com.net.common.bean.ExtendDataBean
import com.net.common.databinding.DialogGxRewardBinding
import com.net.common.ext.isPlayRewardAd
import com.net.common.ext.playRewardAd
import com.net.common.manager.DataStoreManager
import com.net.common.manager.UserManager
import com.net.common.manager.WebEventManager
import com.net.common.network.Request
import com.net.common.util.AnimatorUtil
import com.net.common.util.SoundUtil
import com.net.common.util.TrackUtil
import com.cyvozo.ext.addAnimationListener
import com.xy.network.ext.request
import com.xy.xframework.extensions.setSingleClick

class GxRewardDialog : MBBaseDialog<DialogGxRewardBinding>() {
    companion object {
        /**
         * The bean travels in the arguments as a Serializable, so the fragment framework restores
         * it when the dialog is recreated.
         */
        fun newInstance(bean: DynamicDataBean): GxRewardDialog {
            val bundle = Bundle()
            bundle.putSerializable("bean", bean)
            val dialog = GxRewardDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Read once, on first access. It is null when the arguments are missing or hold another type,
     * so every later use goes through safe calls.
     */
    val bean by lazy {
        arguments?.getSerializable("bean") as? DynamicDataBean
    }

    override fun getLayoutId(): Int = R.layout.dialog_gx_reward
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun fitsSystemWindows(): Boolean = false
    override fun cancelable(): Boolean = false
    override val pageName: String get() = "恭喜获得看广告弹窗"
    /**
     * Holds the endlessly repeating pulse on tvSure so that onDestroyView can stop it.
     */
    private var btnScaleAnim: Animator? = null

    override fun onDestroyView() {
        // Cancelled before super, so the repeating animator stops driving a view that is being
        // torn down.
        btnScaleAnim?.cancel()
        btnScaleAnim = null
        super.onDestroyView()
    }

    override fun initView() {
        super.initView()
        // The sound plays only when the flag is exactly 1; a null bean or any other value skips
        // it.
        if (bean?.redPackSoundEffectsFlag == 1) {
            SoundUtil.playSound(requireActivity(), R.raw.game_reward, time = 3000L)
        }
        TrackUtil.redrewardShow()
        // Falls back to the built-in text when the bean or its buttonText2 is null.
        binding.btn2.text = bean?.buttonText2 ?: "仅要原奖励"
        // When the animation finishes, its progress is set back to 0.202 instead of staying on the
        // last frame.
        binding.pagMain.addAnimationListener(onEnd = {
            binding.pagMain.setProgress(0.202)
        })
        // Both buttons start invisible so the fades begin from zero: tvSure is fully shown at 750
        // ms (500 delay + 250 duration), and btn2 at 1000 ms.
        arrayOf(binding.tvSure, binding.btn2).forEach {
            it.alpha = 0f
        }
        binding.tvSure.animate().alpha(1f).setStartDelay(500).setDuration(250).start()
        binding.btn2.animate().alpha(1f).setStartDelay(500).setDuration(500).start()
        btnScaleAnim = AnimatorUtil.scaleAnimForever(binding.tvSure, 0.9f, 1.1f, 0.9f, 1000L)
        btnScaleAnim?.start()

        // The two buttons differ only in the tracking label and in which bean URL they pass to
        // clickBtn.
        binding.tvSure.setSingleClick {
            TrackUtil.redrewardClick("1")
            clickBtn(bean?.buttonUrl)
        }
        binding.btn2.setSingleClick {
            TrackUtil.redrewardClick("2")
            clickBtn(bean?.buttonUrl2)
        }
    }

    private fun clickBtn(buttonUrl: String?) {
        // Reward-ad URLs play an ad; every other value, including null, takes the server request
        // branch below.
        if (buttonUrl.isPlayRewardAd()) {
            buttonUrl?.playRewardAd { success, payload, isCancel ->
                if (!success) {
                    // After a failed ad, the dialog closes only when skip_ad_validate is 1;
                    // otherwise it stays open so the user can press again.
                    if (DataStoreManager.globalConfig.skip_ad_validate == 1) {//跳过广告验证开关
                        dismissAllowingStateLoss()
                        // A cancelled ad closes the dialog without reporting the end of the flow.
                        if (isCancel.not()) {
                            if (UserManager.userInfo.stampFlag == 1) {
                                ToastUtils.show("测试提示：看完广告，没有动效弹窗")
                            }
                            WebEventManager.notifyCocosDynamicEnd(bean)
                        }
                    }
                    return@playRewardAd
                }
                // After a successful ad the dialog always closes, but the end is reported only
                // when the ad was not cancelled.
                dismissAllowingStateLoss()
                if (isCancel.not()) {
                    if (UserManager.userInfo.stampFlag == 1) {
                        ToastUtils.show("测试提示：看完广告，没有动效弹窗")
                    }
                    WebEventManager.notifyCocosDynamicEnd(bean)
                }
            }
        } else {
            // popupCode is sent as a string (null stays null) together with popupUniqueId; the
            // button URL is not part of this request.
            Request.getCleanCarReward(bean?.popupCode?.toString(), bean?.popupUniqueId).request(onResponse = {
                if (it.extendData == null) {
                    if (UserManager.userInfo.stampFlag == 1) {
                        ToastUtils.show("测试提示：领取奖励，没有动效弹窗")
                    }
                    WebEventManager.notifyCocosDynamicEnd(bean)
                    dismissAllowingStateLoss()
                    return@request
                }
                dismissAllowingStateLoss()
                val extendDataBean = it.extendData?.toJavaObject(ExtendDataBean::class.java)
                if (extendDataBean?.popupDataList.isNullOrEmpty()) {
                    if (UserManager.userInfo.stampFlag == 1) {
                        ToastUtils.show("测试提示：领取奖励，没有动效弹窗")
                    }
                    WebEventManager.notifyCocosDynamicEnd(bean)
                }
            })
        }
    }
}
