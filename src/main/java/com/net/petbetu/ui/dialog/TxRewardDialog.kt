/*
 * Shows a reward amount from a DynamicDataBean passed in the fragment arguments, plays a sound and
 * a top animation, then fades its content in by stages. Build it through newInstance so that the
 * "bean" argument exists. The confirm button dismisses the dialog and then passes the same bean to
 * WebEventManager.notifyCocosDynamicEnd.
 */
package com.net.petbetu.ui.dialog

import android.os.Bundle
import android.view.ViewGroup
import com.net.common.R
import com.net.common.base.MBBaseDialog
import com.net.common.bean.DynamicDataBean
import com.net.common.databinding.DialogTxRewardBinding
import com.net.common.manager.WebEventManager
import com.net.common.util.SoundUtil
import com.xy.xframework.extensions.setSingleClick

/**
 * 获得奖励弹窗
 */
class TxRewardDialog : MBBaseDialog<DialogTxRewardBinding>() {

    /**
     * Read once, on first access, from the "bean" argument; it is null when the dialog was built
     * without newInstance or the stored value is not a DynamicDataBean.
     */
    val bean by lazy {
        arguments?.getSerializable("bean") as? DynamicDataBean
    }


    var block: ((isTx: Boolean) -> Boolean)? = null

    companion object {
        fun newInstance(bean: DynamicDataBean) = TxRewardDialog().apply {
            arguments = Bundle().apply {
                putSerializable("bean", bean)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_tx_reward
    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    fun setBtnCallBack(block: ((isTx: Boolean) -> Boolean)): TxRewardDialog {
        this.block = block
        return this
    }

    /**
     * Writes into the existing arguments bundle and returns the dialog for chaining; nothing is
     * stored when arguments is null.
     */
    fun putString(key: String, value: String?): TxRewardDialog {
        arguments?.putString(key, value)
        return this
    }

    override fun initListener() {
        SoundUtil.playSound(requireActivity(), R.raw.fireworks, false, 3000)
        binding.tvNum.text = "+${bean?.redPackAmount}元"
        binding.tvSure.setSingleClick {
            dismissAllowingStateLoss()
            WebEventManager.notifyCocosDynamicEnd(bean)
        }
        // Base step in milliseconds, so pagView and vRed fade in from 250 to 750, tvNum from 500
        // to 750, and tvSure from 500 to 1000.
        val eachDuration = 250L
        binding.pagTop.postDelayed({
            binding.pagTop.play()
        }, 100)

        // hide the content first, then fade it in step by step
        mutableListOf(
            binding.pagView,
            binding.vRed,
            binding.tvNum,
            binding.tvSure
        ).forEach {
            // Each fade below animates from the view's current alpha, so setting zero first makes
            // every view start fully transparent.
            it.alpha = 0f
        }
        binding.pagView.animate().alpha(1f).setStartDelay(eachDuration).setDuration(eachDuration * 2)
            .start()
        binding.vRed.animate().alpha(1f).setStartDelay(eachDuration).setDuration(eachDuration * 2)
            .start()
        binding.tvNum.animate().alpha(1f).setStartDelay(eachDuration * 2)
            .setDuration(eachDuration).start()
        binding.tvSure.animate().alpha(1f).setStartDelay(eachDuration * 2)
            .setDuration(eachDuration * 2)
            .start()
    }

    override val pageName: String get() = "获得奖励小弹窗"
}
