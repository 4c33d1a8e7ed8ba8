/*
 * Shows a non-cancelable dialog explaining permissions, with agree and refuse buttons. Each button
 * dismisses the dialog, reports the choice through clickListener, then logs a tracking click, and
 * initView logs an impression when the dialog is shown.
 */
package com.net.common.ui.dialog

import com.net.common.R
import com.net.common.base.MBBaseDialog
import com.net.common.databinding.DialogPermissionExplainBinding
import com.net.common.util.TrackUtil
import com.xy.xframework.extensions.setSingleClick

class PermissionExplainDialog : MBBaseDialog<DialogPermissionExplainBinding>() {

    /**
     * Receives true from the agree button and false from the refuse button; when null, taps are
     * only tracked.
     */
    var clickListener: ((result: Boolean) -> Unit)? = null

    override fun getLayoutId() = R.layout.dialog_permission_explain

    override fun cancelable() = false

    override fun initListener() {
        binding.btnAgree.setSingleClick {
            // Dismissal runs before the callback, so the listener starts its work with this dialog
            // already closing.
            dismissAllowingStateLoss()
            clickListener?.invoke(true)
            TrackUtil.permissionClick("立即开启")
        }
        binding.btnRefuse.setSingleClick {
            dismissAllowingStateLoss()
            clickListener?.invoke(false)
            TrackUtil.permissionClick("暂不开启")
        }
    }

    override fun initView() {
        super.initView()
        TrackUtil.permissionShow()
    }
}
