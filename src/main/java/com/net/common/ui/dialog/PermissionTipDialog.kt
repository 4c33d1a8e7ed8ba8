/*
 * Shows a non-cancelable tip dialog with a single open button. Tapping it dismisses the dialog,
 * logs a position click with the value "1", and then runs clickListener. initView logs a position
 * impression.
 */
package com.net.common.ui.dialog

import com.net.common.R
import com.net.common.base.MBBaseDialog
import com.net.common.databinding.DialogPermissionTipBinding
import com.net.common.util.TrackUtil
import com.xy.xframework.extensions.setSingleClick

class PermissionTipDialog : MBBaseDialog<DialogPermissionTipBinding>() {

    /**
     * Called only after dismissal and tracking; if it is null, the tap just closes the dialog.
     */
    var clickListener: (() -> Unit)? = null

    override fun getLayoutId() = R.layout.dialog_permission_tip

    override fun cancelable() = false

    override fun initListener() {
        binding.btnOpen.setSingleClick {
            dismissAllowingStateLoss()
            TrackUtil.positionClick("1")
            clickListener?.invoke()
        }
    }

    override fun initView() {
        super.initView()
        TrackUtil.positionShow()
    }
}
