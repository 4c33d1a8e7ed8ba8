/*
 * Shows a non-cancelable tip dialog with HTML content taken from a DynamicDataBean passed in
 * arguments. It hides the close view, so the confirm button is the way out. That button dismisses
 * the dialog and calls WebEventManager.notifyCocosDynamicEnd.
 */
package com.net.petbetu.ui.dialog

import android.os.Bundle
import android.view.View
import com.net.common.R
import com.net.common.base.MBBaseDialog
import com.net.common.bean.DynamicDataBean
import com.net.common.databinding.DialogTxTipsBinding
import com.net.common.manager.WebEventManager
import com.cyvozo.base.setHtmlText
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.isNull
import com.xy.xframework.extensions.setSingleClick

/**
 * 参赛游戏弹窗
 */
class GameChallengeStartDialog : MBBaseDialog<DialogTxTipsBinding>() {
    /**
     * Reads the bean that newInstance stores under "bean". It is null if the arguments are missing
     * or the value is not a DynamicDataBean.
     */
    val bean by lazy {
        arguments?.getSerializable("bean") as? DynamicDataBean
    }
    override fun getLayoutId(): Int {
        return R.layout.dialog_tx_tips
    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        // When content is null, the text view keeps whatever text the layout gives it.
        if (bean?.content.isNull().not()) binding.tvContent.setHtmlText(bean?.content)
        binding.vClose.visibility = View.GONE
        // Adds 8dp of extra spacing between lines and keeps the multiplier at 1.
        binding.tvContent.setLineSpacing(8.dpToPx().toFloat(),1f)
        binding.ivBtn.setImageResource(R.drawable.text_tips_kstz)

    }

    override fun initListener() {
        super.initListener()
        binding.tvSure.setSingleClick {
            dismissAllowingStateLoss()
            WebEventManager.notifyCocosDynamicEnd(5)
        }
    }

    override fun getHeight(): Int {
        return -1
    }

    companion object {
        /**
         * Use this factory, because a dialog made with the plain constructor has no arguments and
         * its bean will be null.
         */
        fun newInstance(bean: DynamicDataBean): GameChallengeStartDialog {
            val args = Bundle()
            args.putSerializable("bean", bean)
            val fragment = GameChallengeStartDialog()
            fragment.arguments = args
            return fragment
        }
    }

}
