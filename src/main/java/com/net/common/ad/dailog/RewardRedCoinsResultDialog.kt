/*
 * Shows the cash and red-pack amounts of a DynamicDataBean in a full-screen, non-cancelable
 * dialog. initListener fills in the amounts, shows only the non-blank ones, fades the icons and
 * texts in and starts a two-second auto-close. A tap anywhere closes the dialog sooner. Either way
 * WebEventManager.notifyCocosDynamicEnd receives the bean and the dialog is dismissed.
 */
package com.net.common.ad.dailog

import android.os.Bundle
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.net.common.R
import com.net.common.base.MBBaseDialog
import com.net.common.bean.DynamicDataBean
import com.net.common.databinding.DialogRedCoinsRewardResultBinding
import com.net.common.manager.WebEventManager
import com.cyvozo.ext.addAnimationListener
import com.xy.xframework.extensions.setSingleClick

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * 金币奖励结果弹窗
 */
class RewardRedCoinsResultDialog: MBBaseDialog<DialogRedCoinsRewardResultBinding>() {
    override val pageName get() = "奖励结果弹窗"

    override fun getLayoutId(): Int = R.layout.dialog_red_coins_reward_result

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun fitsSystemWindows(): Boolean  = false

    override fun cancelable(): Boolean = false

    /**
     * Create the dialog through newInstance, because the lazy cast to a non-null DynamicDataBean
     * fails on first read if the bean argument is absent.
     */
    val bean by lazy { arguments?.getSerializable("bean") as DynamicDataBean }

    var block: ((Boolean) -> Unit)? = null

    fun setBtnCallBack(block: (Boolean) -> Unit): RewardRedCoinsResultDialog {
        this.block = block
        return this
    }




    companion object {
        fun newInstance(bean: DynamicDataBean): RewardRedCoinsResultDialog {
            val bundle = Bundle()
            bundle.putSerializable("bean", bean)
            val dialog = RewardRedCoinsResultDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    private var closeJob:Job?=null

    override fun initListener() {
        binding.run {
            tvWx.text = "${bean.cashAmount}元"
            tvRed.text = "${bean.redPackAmount}元"
            flLeft.isVisible = !bean.cashAmount.isNullOrBlank()
            flRight.isVisible = !bean.redPackAmount.isNullOrBlank()

            // Cancelling the earlier job stops a second call from leaving two timers that would
            // each notify and dismiss.
            closeJob?.cancel()
            // The close step runs only while the dialog is resumed, at least two seconds after
            // launch.
            closeJob = lifecycleScope.launchWhenResumed {
                delay(2000)
                WebEventManager.notifyCocosDynamicEnd(bean)
                dismissAllowingStateLoss()
            }

            root.setSingleClick{
                // The timer is cancelled first so the end notice is sent once, not again by the
                // auto-close.
                closeJob?.cancel()
                dismissAllowingStateLoss()
                WebEventManager.notifyCocosDynamicEnd(bean)
            }
            // On each repeat the title animation jumps to progress 0.21 instead of starting over.
            vTitle.addAnimationListener(onRepeat = {  binding.vTitle.progress = 0.21 })

            arrayOf(pagLeft, pagRight, vIconWx, vIcon, tvWx, tvRed).forEach { it.alpha = 0f }
            // Icons fade in from 250 ms and amounts from 500 ms, each over 500 ms. Everything is
            // visible by 1000 ms, before the auto-close at 2000 ms.
            pagLeft.animate().alpha(1f).setStartDelay(250).setDuration(500).start()
            pagRight.animate().alpha(1f).setStartDelay(250).setDuration(500).start()
            vIcon.animate().alpha(1f).setStartDelay(250).setDuration(500).start()
            vIconWx.animate().alpha(1f).setStartDelay(250).setDuration(500).start()
            tvWx.animate().alpha(1f).setStartDelay(500).setDuration(500).start()
            tvRed.animate().alpha(1f).setStartDelay(500).setDuration(500).start()
        }
    }

}
