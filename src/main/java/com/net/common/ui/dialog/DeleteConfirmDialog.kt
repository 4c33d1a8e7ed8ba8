/*
 * Builds a non-cancelable confirmation dialog from title, content and button strings that
 * newInstance stores in its arguments Bundle, and reports a confirm tap through block.
 * setBtnCallBack and putString return the dialog, so they can be chained after newInstance.
 */
package com.net.common.ui.dialog

import android.os.Bundle
import com.net.common.R
import com.net.common.base.MBBaseDialog
import com.net.common.databinding.DialogDeleteConfimBinding
import com.xy.xframework.extensions.setSingleClick

class DeleteConfirmDialog : MBBaseDialog<DialogDeleteConfimBinding>() {

    companion object {
        var showed = false

        fun newInstance(
            title: String,
            content: String,
            leftBtn: String,
            rightBtn: String,
        ): DeleteConfirmDialog {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("content", content)
            bundle.putString("leftBtn", leftBtn)
            bundle.putString("rightBtn", rightBtn)
            return DeleteConfirmDialog().apply {
                arguments = bundle
            }
        }
    }


    var block: ((Boolean) -> Boolean)? = null
    /**
     * Read lazily from the arguments, so a value written under mode through putString is seen only
     * if it is written before the first access.
     */
    val mode by lazy {
        arguments?.getString("mode") ?: ""
    }

    override fun getLayoutId() = R.layout.dialog_delete_confim
    override fun cancelable(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        binding.tvTitle.text = arguments?.getString("title")
        binding.tvContent.text = arguments?.getString("content")
        binding.tvRight.text = arguments?.getString("rightBtn")
    }

    override fun initListener() {
        // The tap only invokes block with true and ignores its Boolean result; this handler does
        // not dismiss the dialog.
        binding.tvSure.setSingleClick {
            block?.invoke(true)
        }
    }

    fun setBtnCallBack(block: (isEnsure: Boolean) -> Boolean): DeleteConfirmDialog {
        this.block = block
        return this
    }

    fun putString(key: String, value: String?): DeleteConfirmDialog {
        // Does nothing when arguments is null, so it only has an effect on instances created by
        // newInstance.
        arguments?.putString(key, value)
        return this
    }
}
