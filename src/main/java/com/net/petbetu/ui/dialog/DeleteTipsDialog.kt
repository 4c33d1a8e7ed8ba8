/*
 * Non-cancelable confirmation dialog that reports the user's choice through block: the sure button
 * passes true, cancel and close pass false, and each then dismisses the dialog.
 */
package com.net.petbetu.ui.dialog

import android.os.Bundle
import com.net.common.R
import com.net.common.base.MBBaseDialog
import com.net.common.databinding.DialogDeleteTipsBinding
import com.xy.xframework.extensions.setSingleClick

class DeleteTipsDialog : MBBaseDialog<DialogDeleteTipsBinding>() {
  var block: ((Boolean) -> Unit)? = null
  override fun getLayoutId(): Int = R.layout.dialog_delete_tips
  override fun initListener() {
    binding.tvSure.setSingleClick {
      block?.invoke(true)
      // The callback runs before the dismiss, while the dialog is still shown.
      this.dismissAllowingStateLoss()
    }
    binding.tvCancel.setSingleClick {
      block?.invoke(false)
      this.dismissAllowingStateLoss()
    }
    binding.vClose.setSingleClick {
      block?.invoke(false)
      this.dismissAllowingStateLoss()
    }
  }

  /**
   * Stores the callback and returns this dialog, so it can be chained after newInstance.
   */
  fun setBtnCallBack(block: (Boolean) -> Unit): DeleteTipsDialog {
    run {
      this.block = block
      return this
    }
  }

  override fun cancelable(): Boolean {
    return false
  }

  override val pageName: String get() = "注销提示弹窗"

  companion object {
    fun newInstance(): DeleteTipsDialog {
      val args = Bundle()
      val fragment = DeleteTipsDialog()
      fragment.arguments = args
      return fragment
    }
  }
}
