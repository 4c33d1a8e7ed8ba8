/*
 * Shows a full-height, non-cancelable dialog for a DynamicDataBean passed through newInstance: it
 * plays a sound, logs a show event, fills in the amount and bottom text, and fades its views in on
 * a stagger. The confirm button takes one of three paths, chosen in order by
 * WebEventManager.propAdButtonType and then by whether buttonUrl is a reward-ad URL. Each path
 * ends in dismissal and, on most of them, a WebEventManager end notification for the bean. A
 * looping scale animation on the button is kept in a field so onDestroyView can cancel it.
 */
package com.net.petbetu.ui.dialog

import android.animation.Animator
import android.os.Bundle
import android.view.WindowManager
import com.hjq.toast.ToastUtils
import com.net.common.R
import com.net.common.base.MBBaseDialog
import com.net.common.bean.DynamicDataBean
import com.net.common.databinding.DialogGxCrossBinding
import com.net.common.ext.coinFormat
import com.net.common.ext.isPlayRewardAd
import com.net.common.ext.navigation
import com.net.common.ext.playRewardAd
import com.net.common.manager.DataStoreManager
import com.net.common.manager.UserManager
import com.net.common.manager.WebEventManager
import com.net.common.util.AnimatorUtil
import com.net.common.util.SoundUtil
import com.net.common.util.TrackUtil
import com.cyvozo.ext.addAnimationListener
import com.xy.xframework.extensions.setSingleClick

class GxCrossDialog : MBBaseDialog<DialogGxCrossBinding>() {

    companion object {
        fun newInstance(bean: DynamicDataBean): GxCrossDialog {
            val dialog = GxCrossDialog()
            val bundle = Bundle()
            bundle.putSerializable("bean", bean)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_gx_cross

    override val pageName: String
        get() = "恭喜通关弹窗"

    override fun getHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun fitsSystemWindows(): Boolean {
        return false
    }


    /**
     * Unlike a safe cast, this cast requires the "bean" argument that newInstance sets; every
     * other use of the bean in this class depends on it.
     */
    val bean by lazy { arguments?.getSerializable("bean") as DynamicDataBean }

    /**
     * Kept so onDestroyView can cancel the infinite scale loop; without the cancel it would keep
     * animating a view that no longer exists.
     */
    private var btnScaleAnim: Animator? = null

    override fun onDestroyView() {
        btnScaleAnim?.cancel()
        btnScaleAnim = null
        super.onDestroyView()
    }

    override fun initView() {
        super.initView()
        SoundUtil.playSound(requireActivity(), R.raw.fireworks, time = 3000L)
        TrackUtil.levelShow()
        // A null cashAmount makes the safe call yield null, and the template then shows "null"
        // before the unit.
        binding.tvNum.text = "${bean.cashAmount?.coinFormat()}元"
        binding.tvBottom.text = bean.content

        // The same two buttonType values pick both the button image here and the click label
        // below.
        if (arrayOf(1, 99).contains(bean.buttonType)) {
            binding.ivBtn.setImageResource(R.drawable.text_xyg)
        }

        binding.tvSure.setSingleClick {
            if (arrayOf(1, 99).contains(bean.buttonType)) {
                TrackUtil.crossClick("下一关")
            } else {
                TrackUtil.crossClick("马上提现")
            }
            // This check comes before the URL check, so when it matches, buttonUrl is ignored and
            // the dialog just closes and notifies.
            if (WebEventManager.propAdButtonType == "1") {
                dismissAllowingStateLoss()
                WebEventManager.notifyCocosDynamicEnd(bean)
            } else {
                if (bean?.buttonUrl.isPlayRewardAd()) {
                    bean?.buttonUrl?.let {
                        it.playRewardAd { success, _, hasDynamic ->
                            if (!success) {
                                // A failed ad returns early and leaves the dialog open, unless the
                                // global config's skip_ad_validate is 1, in which case the flow
                                // continues as if the ad succeeded.
                                if (DataStoreManager.globalConfig.skip_ad_validate != 1) {
                                    return@playRewardAd
                                }
                            }
                            dismissAllowingStateLoss()
                            // The end notification is sent here only when the ad callback reports
                            // no dynamic; when it reports one, this callback only dismisses.
                            if (!hasDynamic) {
                                if (UserManager.userInfo.stampFlag == 1) {
                                    ToastUtils.show("测试提示：看完广告，没有动效弹窗")
                                }
                                WebEventManager.notifyCocosDynamicEnd(bean)
                            }
                        }
                    }
                } else {
                    // A non-ad URL is opened through navigation before the dialog closes and the
                    // bean is reported.
                    bean?.buttonUrl?.navigation()
                    dismissAllowingStateLoss()
                    WebEventManager.notifyCocosDynamicEnd(bean)
                }
            }
        }

        // Whenever the title animation ends, it is set back to progress 0.202 instead of staying
        // on its last frame.
        binding.vTitle.addAnimationListener(onEnd = {
            binding.vTitle.setProgress(0.202)
        })

        // All six views start fully transparent so the staggered fades below can reveal them.
        arrayOf(
            binding.clDialogMain,
            binding.tvTop,
            binding.ivWX,
            binding.tvNum,
            binding.tvSure,
            binding.tvBottom
        ).forEach { it.alpha = 0f }

        // Fade timeline: the main container covers 0–250 ms, tvTop 250–500 ms, ivWX and tvNum
        // 250–750 ms, and tvSure and tvBottom 500–1000 ms.
        binding.clDialogMain
            .animate()
            .alpha(1f)
            .setStartDelay(0)
            .setDuration(250)
            .start()
        binding.tvTop
            .animate()
            .alpha(1f)
            .setStartDelay(250)
            .setDuration(250)
            .start()
        binding.ivWX
            .animate()
            .alpha(1f)
            .setStartDelay(250)
            .setDuration(500)
            .start()
        binding.tvNum
            .animate()
            .alpha(1f)
            .setStartDelay(250)
            .setDuration(500)
            .start()
        binding.tvSure
            .animate()
            .alpha(1f)
            .setStartDelay(500)
            .setDuration(500)
            .start()
        binding.tvBottom
            .animate()
            .alpha(1f)
            .setStartDelay(500)
            .setDuration(500)
            .start()

        // Scales tvSure through 0.9, 1.1 and 0.9 over 1000 ms, repeating until onDestroyView
        // cancels it.
        btnScaleAnim = AnimatorUtil.scaleAnimForever(binding.tvSure, 0.9f, 1.1f, 0.9f, 1000L)
        btnScaleAnim?.start()
    }

    override fun cancelable(): Boolean {
        return false
    }

}
