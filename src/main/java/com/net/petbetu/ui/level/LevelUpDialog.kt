/*
 * Shows a non-cancelable level-up celebration from a DynamicDataBean that newInstance stores as a
 * serializable argument. When the view is set up, it plays a sound and starts the title and main
 * animations. It then fades in the info and the button and pulses the button with a looping scale
 * animator, which onDestroyView cancels. Tapping the button closes the dialog and navigates to
 * LevelDialog with itemId "2" and the bean's level number.
 */
package com.net.petbetu.ui.level

import android.animation.Animator
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import com.net.common.R
import com.net.common.base.MBBaseDialog
import com.net.common.bean.DynamicDataBean
import com.net.common.databinding.DialogLevelUpBinding
import com.net.common.ext.navigation
import com.net.common.ext.withParams
import com.net.common.util.AnimatorUtil
import com.net.common.util.SoundUtil
import com.cyvozo.base.setHtmlText
import com.cyvozo.ext.addAnimationListener
import com.cyvozo.ext.loadImage
import com.xy.xframework.extensions.format2F
import com.xy.xframework.extensions.setSingleClick

class LevelUpDialog : MBBaseDialog<DialogLevelUpBinding>() {

    companion object {
        /**
         * The bean travels in the fragment arguments, so it is still there after the framework
         * recreates the fragment.
         */
        fun newInstance(bean: DynamicDataBean): LevelUpDialog {
            val args = Bundle()
            args.putSerializable("bean", bean)
            val fragment = LevelUpDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun cancelable(): Boolean = false

    override fun getLayoutId(): Int = R.layout.dialog_level_up

    override val pageName: String get() = "等级升级弹窗"

    /**
     * This is null when the dialog was created without a bean argument.
     */
    val bean: DynamicDataBean? by lazy {
        arguments?.getSerializable("bean") as? DynamicDataBean
    }


    private var btnScaleAnim: Animator? = null

    /**
     * The animator repeats forever and targets clBtn, so it is cancelled and released before the
     * view goes away.
     */
    override fun onDestroyView() {
        btnScaleAnim?.cancel()
        btnScaleAnim = null
        super.onDestroyView()
    }

    override fun initView() {
        super.initView()
        SoundUtil.playSound(requireActivity(), R.raw.level_up, time = 3000)

        binding.pagLevel.loadImage(
            bean?.titleImg,
            repeatCount = 1
        )
        // On repeat, both animations jump back to 20% progress instead of replaying from the
        // start.
        binding.pagLevel.addAnimationListener(onRepeat = {
            binding.pagLevel.setProgress(0.2)
        })

        binding.pagMain.addAnimationListener(onRepeat = {
            binding.pagMain.setProgress(0.2)
        })

        // 初始透明
        listOf(
            binding.tvInfo,
            binding.llInfo,
            binding.clBtn
        ).forEach { it.alpha = 0f }

        // 延迟 250ms 后淡入
        binding.tvInfo.animate().alpha(1f).setStartDelay(250).setDuration(500).start()
        binding.llInfo.animate().alpha(1f).setStartDelay(250).setDuration(500).start()
        // The button fades in over 750 ms, longer than the 500 ms used for the text blocks.
        binding.clBtn.animate().alpha(1f).setStartDelay(250).setDuration(750).start()

        // The pulse is kept in btnScaleAnim so onDestroyView can stop it.
        btnScaleAnim = AnimatorUtil.scaleAnimForever(binding.clBtn, 0.9f, 1.1f, 0.9f, 1000)
        btnScaleAnim?.start()
        binding.tvInfo.setHtmlText(bean?.content)
        binding.tvMoney.text = "${bean?.cashAmount.format2F()}元"
        binding.clBtn.setSingleClick {
            // With itemId "2", LevelDialog notifies WebEventManager when it is destroyed. The
            // userLevel passed along falls back to "0" when levelNumber is null.
            dismissAllowingStateLoss()
            "/app/LevelDialog".withParams("itemId", "2")?.withParams(
                "userLevel", bean?.levelNumber ?: "0"
            )?.apply {
                navigation()
            }
        }
    }

    override fun getHeight(): Int {
        return MATCH_PARENT
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

}
