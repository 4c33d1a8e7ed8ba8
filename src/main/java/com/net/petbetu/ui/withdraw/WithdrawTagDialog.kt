/*
 * Shows a full-screen withdrawal dialog for a DynamicDataBean passed in through arguments.
 * initView plays a sound and a top animation, fades the content in, and fills the image, text and
 * amount from the bean. A click on the button dismisses the dialog, runs the callback set with
 * setBtnCallBack, and may notify WebEventManager.
 */
package com.net.petbetu.ui.withdraw

import android.os.Bundle
import android.view.Gravity
import android.view.animation.DecelerateInterpolator
import com.net.common.R
import com.net.common.base.MBBaseDialogFragment
import com.net.common.bean.DynamicDataBean
import com.net.common.databinding.DialogWithdrawTagBinding
import com.net.common.manager.WebEventManager
import com.net.common.util.AnimatorUtil
import com.net.common.util.SoundUtil
import com.cyvozo.base.setHtmlText
import com.cyvozo.ext.loadImage
import com.xy.xframework.extensions.setSingleClick

/**
 * 提现目标对话框
 */
class WithdrawTagDialog : MBBaseDialogFragment<DialogWithdrawTagBinding, WithdrawModel>() {

    companion object {
        /**
         * The bean is stored as a Serializable argument so the recreated fragment can read it
         * again through the lazy bean property.
         */
        fun newInstance(bean: DynamicDataBean) = WithdrawTagDialog().apply {
            this.arguments = Bundle().apply {
                putSerializable("bean", bean)
            }
        }
    }

    /**
     * This is null when the arguments are missing or hold a different type, so every later use
     * goes through a safe call.
     */
    val bean: DynamicDataBean? by lazy { arguments?.getSerializable("bean") as? DynamicDataBean }
    var block: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.dialog_withdraw_tag

    override val pageName: String get() = "提现目标弹窗"

    /**
     * -1 equals ViewGroup.LayoutParams.MATCH_PARENT.
     */
    override fun getHeight(): Int = -1

    override fun cancelable(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun getGravity(): Int = Gravity.CENTER

    override fun initView() {
        super.initView()
        SoundUtil.playSound(requireActivity(), R.raw.fireworks, false, 3000)
        // The play call is posted 100 ms later instead of running straight away.
        binding.pagTop.postDelayed({ binding.pagTop.play() }, 100)
        // These views start fully transparent so the staggered fades below can reveal them in
        // turn. The title fades over 0–500 ms, tvCurrent over 250–500, ivWX over 350–600, tvMoney
        // over 450–700, tvTip over 500–1000 and the button over 750–1000.
        arrayOf(
            binding.clTitle,
            binding.tvCurrent,
            binding.ivWX,
            binding.tvMoney,
            binding.tvTip,
            binding.clBtn
        ).forEach { it.alpha = 0f }
        AnimatorUtil.scaleAnim(binding.clTitle, 1.3f, 1f, 500)
            .apply { interpolator = DecelerateInterpolator() }.start()
        binding.clTitle.animate().alpha(1f).setDuration(500).start()
        binding.tvCurrent.animate().alpha(1f).setStartDelay(250).setDuration(250).start()
        binding.ivWX.animate().alpha(1f).setStartDelay(350).setDuration(250).start()
        binding.tvMoney.animate().alpha(1f).setStartDelay(450).setDuration(250).start()
        binding.tvTip.animate().alpha(1f).setStartDelay(500).setDuration(500).start()
        binding.clBtn.animate().alpha(1f).setStartDelay(750).setDuration(250).start()
        // buttonType 1000 picks the text_qcg image and also skips the WebEventManager notification
        // in the click handler.
        if (bean?.buttonType == 1000) {
            binding.ivBtn.setImageResource(R.drawable.text_qcg)
        } else {
            binding.ivBtn.setImageResource(R.drawable.text_tx)
        }
        binding.tvTip.setHtmlText(bean?.content)
        binding.ivTitle.loadImage(bean?.titleImg)
        binding.tvMoney.text = "${bean?.cashAmount}元"
        // The dialog is dismissed before the callback runs. Any other buttonType, including a null
        // bean, then calls notifyCocosDynamicEnd.
        binding.clBtn.setSingleClick {
            dismissAllowingStateLoss()
            block?.invoke()
            if (bean?.buttonType != 1000) {
                WebEventManager.notifyCocosDynamicEnd(bean)
            }
        }
    }

    /**
     * This returns the dialog so it can be chained after newInstance. It must be set before the
     * button is clicked, because the click handler reads block at that moment.
     */
    fun setBtnCallBack(block: () -> Unit) = apply {
        this.block = block
    }

}
