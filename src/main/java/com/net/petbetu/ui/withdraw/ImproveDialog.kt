/*
 * Shows a centered, full-height dialog that the background cannot cancel; it fades in a title,
 * then counts a number up inside it. The DynamicDataBean is read from the arguments, so the dialog
 * must be built through newInstance. It closes after five seconds once resumed, or on a tap on the
 * root. Both paths notify WebEventManager with the same bean.
 */
package com.net.petbetu.ui.withdraw

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.lifecycle.lifecycleScope
import com.net.common.R
import com.net.common.base.MBBaseDialogFragment
import com.net.common.bean.DynamicDataBean
import com.net.common.databinding.DialogImproveBinding
import com.net.common.manager.WebEventManager
import com.net.common.util.AnimatorUtil
import com.cyvozo.base.setHtmlText
import com.xy.xframework.extensions.launchCatch
import com.xy.xframework.extensions.setSingleClick
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * 提现提升弹窗
 */
class ImproveDialog : MBBaseDialogFragment<DialogImproveBinding, WithdrawModel>() {
    val bean: DynamicDataBean by lazy { arguments?.getSerializable("bean") as DynamicDataBean }
    override fun getLayoutId(): Int = R.layout.dialog_improve
    override val pageName: String get() = "提现目标奖励提升弹窗"

    /**
     * 不可点击背景关闭
     */
    override fun cancelable(): Boolean = false
    override fun initView() {
        super.initView()
        binding.tvTitle.alpha = 0f
        AnimatorUtil.alphaAnim(binding.tvTitle, 0f, 1f, 500).start()
        // Falls back to 998 when content is missing, not numeric or negative; for example "12"
        // gives 12, while "-3" or "abc" gives 998.
        val max = bean.content?.toIntOrNull()?.takeIf { it >= 0 } ?: 998
        lifecycleScope.launchCatch {
            // Waits out the 500 ms fade-in before the count starts.
            delay(500)
            val valueAnimator = ValueAnimator.ofInt(0, max).setDuration(200)
            valueAnimator.interpolator = AccelerateInterpolator()
            valueAnimator.addUpdateListener {
                // Each frame rewrites the whole HTML title with the current animated integer, so
                // the last frame shows max.
                binding.tvTitle.setHtmlText("恭喜您成为平台<font color='#FFEB51'>第${it.animatedValue ?: 0}位</font>幸运用户")
            }
            valueAnimator.start()
        }

        // launchWhenResumed suspends the five-second timer while the dialog is not resumed, and
        // the Job is kept so a tap can cancel it.
        closeJob = lifecycleScope.launchWhenResumed {
            delay(5000)
            dismissAllowingStateLoss()
            WebEventManager.notifyCocosDynamicEnd(bean)
        }
        binding.root.setSingleClick {
            // Cancelling first stops the timer from dismissing and notifying a second time.
            closeJob?.cancel()
            dismissAllowingStateLoss()
            WebEventManager.notifyCocosDynamicEnd(bean)
        }
    }

    private var closeJob: Job? = null
    var block: (() -> Unit)? = null

    fun setBtnCallBack(block: () -> Unit): ImproveDialog {
        this.block = block
        return this
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    companion object {
        fun newInstance(bean: DynamicDataBean): ImproveDialog {

            // 传递参数
            val args = Bundle()
            args.putSerializable("bean", bean)
            val fragment = ImproveDialog()
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * 是否沉浸式状态栏
     */
    override fun fitsSystemWindows(): Boolean{
        return false
    }
}
