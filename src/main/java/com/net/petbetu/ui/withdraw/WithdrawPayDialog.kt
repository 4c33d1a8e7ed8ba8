/*
 * Shows a centred, full-height withdrawal dialog that the user cannot cancel, built from a
 * WithdrawPopupBean passed through the fragment arguments. initView hides three step rows and
 * fades and slides them in at one, two and three seconds. It fills their text from the bean's
 * first three content entries and binds the name, avatar and fee. The button dismisses the dialog
 * and then runs the callback given to setBtnCallBack.
 */
package com.net.petbetu.ui.withdraw

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.net.common.R
import com.net.common.base.MBBaseDialogFragment
import com.net.common.databinding.DialogWithdrawPayBinding
import com.net.common.util.AnimatorUtil
import com.net.petbetu.bean.WithdrawPopupBean
import com.cyvozo.base.setHtmlText
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.launchCatch
import com.xy.xframework.extensions.loadCircleCrop
import com.xy.xframework.extensions.setSingleClick
import kotlinx.coroutines.delay

//提现弹框
class WithdrawPayDialog : MBBaseDialogFragment<DialogWithdrawPayBinding, WithdrawModel>() {

    companion object {
        /**
         * The bean goes into the arguments Bundle under "bean", the same key the lazy bean
         * property reads back.
         */
        fun newInstance(bean: WithdrawPopupBean): WithdrawPayDialog {
            val bundle = Bundle()
            bundle.putSerializable("bean", bean)
            return WithdrawPayDialog().apply { arguments = bundle }
        }
    }

    var block: (() -> Unit)? = null
    /**
     * Returns this so the call can be chained after newInstance. The callback lives only in this
     * field, not in the arguments.
     */
    fun setBtnCallBack(block: () -> Unit): WithdrawPayDialog {
        this.block = block
        return this
    }

    /**
     * Null when there are no arguments or the stored value is not a WithdrawPopupBean. Every use
     * below goes through safe calls, so the views then get null values.
     */
    val bean by lazy { arguments?.getSerializable("bean") as? WithdrawPopupBean }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_withdraw_pay
    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()

        //隐藏
        binding.tvStep1.alpha = 0f
        // The rows start 16dp to the left of their laid-out position and slide right into place
        // while fading in.
        val dimension = (-16).dpToPx().toFloat()
        // Each reveal is its own coroutine on lifecycleScope with a fixed delay, so the steps
        // appear at one, two and three seconds, each taking 250ms.
        lifecycleScope.launchCatch {
            delay(1000)
            //出现位置动画
            AnimatorUtil.alphaAnim(binding.tvStep1, 0f, 1f, 250).start()
            AnimatorUtil.translationXAnim(binding.tvStep1, dimension, 0f, 250).start()
        }

        //隐藏
        binding.tvStep2.alpha = 0f
        binding.tvStepInfo2.alpha = 0f
        lifecycleScope.launchCatch {
            delay(2000)
            //出现位置动画
            AnimatorUtil.alphaAnim(binding.tvStep2, 0f, 1f, 250).start()
            AnimatorUtil.translationXAnim(binding.tvStep2, dimension, 0f, 250).start()
            AnimatorUtil.alphaAnim(binding.tvStepInfo2, 0f, 1f, 250).start()
            AnimatorUtil.translationXAnim(binding.tvStepInfo2, dimension, 0f, 250).start()
        }

        //隐藏
        binding.tvStep3.alpha = 0f
        binding.tvStepInfo3.alpha = 0f
        lifecycleScope.launchCatch {
            delay(3000)
            //出现位置动画
            AnimatorUtil.alphaAnim(binding.tvStep3, 0f, 1f, 250).start()
            AnimatorUtil.translationXAnim(binding.tvStep3, dimension, 0f, 250).start()
            AnimatorUtil.alphaAnim(binding.tvStepInfo3, 0f, 1f, 250).start()
            AnimatorUtil.translationXAnim(binding.tvStepInfo3, dimension, 0f, 250).start()
        }

        // The elvis operator binds tighter than >=, so a null list counts as size 0. With fewer
        // than three entries no step text is set. Entry 0 supplies only a title, while entries 1
        // and 2 also supply HTML content.
        if (bean?.contentList?.size ?: 0 >= 3) {
            binding.tvStep1.text = bean?.contentList?.get(0)?.title
            binding.tvStep2.text = bean?.contentList?.get(1)?.title
            binding.tvStepInfo2.setHtmlText(bean?.contentList?.get(1)?.content)
            binding.tvStep3.text = bean?.contentList?.get(2)?.title
            binding.tvStepInfo3.setHtmlText(bean?.contentList?.get(2)?.content)
        }

        binding.tvUserName.text = bean?.userName
        binding.ivAvatar.loadCircleCrop(bean?.userImg)
        binding.tvFee.text = bean?.fee
        // The dialog is dismissed before the callback runs.
        binding.clBtn.setSingleClick {
            dismissAllowingStateLoss()
            block?.let { it() }
        }
    }
}
