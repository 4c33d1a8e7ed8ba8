/*
 * Shows a non-cancelable notice whose single button dismisses the dialog and then calls
 * clickListener with true, so this code never passes false.
 */
package com.net.common.ui.dialog

import com.net.common.R
import com.net.common.base.MBBaseDialog
import com.net.common.databinding.DialogHasSimBinding
import com.xy.xframework.extensions.setSingleClick

class CheckHasSimDialog : MBBaseDialog<DialogHasSimBinding>() {

    var clickListener: ((Boolean) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_has_sim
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
