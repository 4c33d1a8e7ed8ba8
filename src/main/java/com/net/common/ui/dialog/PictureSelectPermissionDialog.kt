/*
 * Shows a centered, cancelable dialog that asks for photo or camera access. newInstance stores the
 * type in arguments, and initView reads it to choose the title and body text. The sure button
 * reports clickAllow. Any other way of dismissing reports clickRefuse from onDismiss, and
 * clickEmptyView tells the two cases apart.
 */
package com.net.common.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import com.net.common.R
import com.net.common.base.MBBaseDialogFragment
import com.net.common.base.MBBaseViewModel
import com.net.common.databinding.DialogPictureSelectPermissionBinding
import com.xy.xframework.extensions.setSingleClick

class PictureSelectPermissionDialog :
    MBBaseDialogFragment<DialogPictureSelectPermissionBinding, MBBaseViewModel>() {

    /**
     * Only the exact value "camera" selects the camera text. Any other value, including the empty
     * default from newInstance, shows the photo text.
     */
    private var mPerType = "picture"

    companion object {
        fun newInstance(perType: String = "") = PictureSelectPermissionDialog().apply {
            arguments = Bundle().apply {
                putString("permissionType", perType)
            }
        }
    }

    var listener: ClickAllowListener? = null

    /**
     * Stays true unless the sure button was tapped, so a back press or a touch outside counts as a
     * refusal.
     */
    var clickEmptyView = true

    override fun getLayoutId() = R.layout.dialog_picture_select_permission

    override fun getGravity() = Gravity.CENTER

    override fun initListener() {
        binding.btnSure.setSingleClick {
            // Cleared before dismissal, so onDismiss does not also fire clickRefuse after
            // clickAllow.
            clickEmptyView = false
            listener?.clickAllow()
            dismissAllowingStateLoss()
        }
    }

    override fun initView() {
        arguments?.let {
            // Falls back to "picture" only when the key is missing or null; an empty string is
            // kept as it is.
            mPerType = it.getString("permissionType") ?: "picture"
        }
        if (mPerType == "camera") {
            binding.tvPerTitle.setText("请允许相机权限")
            binding.tvPerContent.setText("需要您的允许，用于使用相机拍摄照片生成AI效果。")
        } else {
            binding.tvPerTitle.setText("请允许照片访问权限")
            binding.tvPerContent.setText("需要您的选择，用于访问照片库用选择本地照片生成AI效果。")
        }
    }

    /**
     * Runs on every dismissal, including the one started by the sure button.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (clickEmptyView)
            listener?.clickRefuse()
    }

    override fun cancelable() = true

    interface ClickAllowListener {
        fun clickAllow()
        fun clickRefuse()
    }
}
