/*
 * Shows a bottom-anchored choice sheet whose three buttons each pass a code to listener and then
 * dismiss: 1 for album, 2 for camera and 0 for cancel.
 */
package com.net.common.ui.dialog

import android.view.Gravity
import com.net.common.R
import com.net.common.base.MBBaseDialogFragment
import com.net.common.databinding.DialogImagePickSelectBinding
import com.cyvozo.base.XThemeBaseViewModel
import com.xy.xframework.extensions.setSingleClick

class ImagePickSelectDialog : MBBaseDialogFragment<DialogImagePickSelectBinding, XThemeBaseViewModel>() {

    /**
     * When null, every button still dismisses the dialog, because each call goes through a safe
     * invoke.
     */
    var listener: ((Int) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_image_pick_select
    }

    override fun initListener() {
        binding.tvAlbum.setSingleClick {
            listener?.invoke(1)
            dismissAllowingStateLoss()

        }

        binding.tvCamera.setSingleClick {
            listener?.invoke(2)
            dismissAllowingStateLoss()

        }

        binding.tvCancel.setSingleClick {
            listener?.invoke(0)
            dismissAllowingStateLoss()
        }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getAnimation(): Int {
        return R.style.popAnimation
    }

}
