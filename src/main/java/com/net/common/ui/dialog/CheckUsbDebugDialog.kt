/*
 * Shows a non-cancelable notice built from dialog_check_usb_debug whose only button dismisses and
 * then passes true to clickListener. No path here reports false.
 */
package com.net.common.ui.dialog

import com.net.common.R
import com.net.common.base.MBBaseDialog
import com.net.common.databinding.DialogCheckUsbDebugBinding
import com.xy.xframework.extensions.setSingleClick

class CheckUsbDebugDialog : MBBaseDialog<DialogCheckUsbDebugBinding>() {

    var clickListener: ((Boolean) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_check_usb_debug
    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun initListener() {
        binding.btnAgree.setSingleClick {
            dismissAllowingStateLoss()
            clickListener?.invoke(true)
        }
    }
}
