/*
 * Non-cancelable dialog that asks for a password and hands the typed text to clickListener when
 * the commit button is pressed.
 */
package com.cyvozo.component.dialog

import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeDialogDevelopBinding
import com.cyvozo.base.XThemeBaseDialogFragment
import com.cyvozo.base.XThemeBaseViewModel

class DevelopDialog : XThemeBaseDialogFragment<XthemeDialogDevelopBinding, XThemeBaseViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.xtheme_dialog_develop
    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        binding.btnCommit.setOnClickListener {
            // The dialog is dismissed first and the listener then receives the text; with a null
            // listener the input is simply dropped.
            dismiss()
            clickListener?.onClick(binding.editPs.text.toString())
        }
    }

    interface DevelopClickListener {
        fun onClick(password: String)
    }

    var clickListener: DevelopClickListener? = null
}
