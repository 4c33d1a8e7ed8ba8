/*
 * Shows a two-button prompt that back and outside taps cannot dismiss. Callers build it with
 * newInstance and chain putString and setBtnCallBack. Either button passes true (confirm) or false
 * (cancel) to the stored callback, then dismisses the dialog.
 */
package com.net.petbetu.ui.dialog

import android.os.Bundle
import com.net.common.R
import com.net.common.base.MBBaseDialog
import com.net.common.databinding.DialogExitTipsBinding
import com.xy.xframework.extensions.setSingleClick

/**
 *description:退出提示弹窗
 **/
class ExitTipsDialog : MBBaseDialog<DialogExitTipsBinding>() {

    companion object {
        fun newInstance() = ExitTipsDialog().apply {
            // An empty Bundle is attached so that putString has arguments to write into; if
            // arguments were null, putString would do nothing.
            arguments = Bundle()
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_exit_tips

    override fun fitsSystemWindows(): Boolean = false

    override fun cancelable(): Boolean = false
    override val pageName: String get() = "退出提示弹窗"

    fun putString(key: String, value: String?): ExitTipsDialog {
        arguments?.putString(key, value)
        return this
    }

    var block: ((Boolean) -> Unit)? = null
    override fun initListener() {
        //确定
        binding.tvSure.setSingleClick {
            // If no callback was set, tapping only closes the dialog.
            block?.invoke(true)
            dismissAllowingStateLoss()
        }
        //取消
        binding.tvCancel.setSingleClick {
            block?.invoke(false)
            dismissAllowingStateLoss()
        }
    }

    fun setBtnCallBack(block: (Boolean) -> Unit): ExitTipsDialog {
        this.block = block
        return this
    }
}
