/*
 * Shows a bottom-anchored dialog fragment for choosing an exception type. initListener scans the
 * root layout for LinearLayoutCompat rows and wires every view inside each row so that a tap
 * passes its label to listener and closes the dialog. The close image only dismisses.
 */
package com.net.common.ui.dialog

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.net.common.R
import com.net.common.base.MBBaseDialogFragment
import com.net.common.databinding.DialogExceptionTypeBinding
import com.cyvozo.base.XThemeBaseViewModel
import com.xy.xframework.extensions.setSingleClick

class PetExceptionTypesDialog :
    MBBaseDialogFragment<DialogExceptionTypeBinding, XThemeBaseViewModel>() {


    var listener:((key:String)->Unit)?=null
    override fun getLayoutId()= R.layout.dialog_exception_type

    override fun getGravity()= Gravity.BOTTOM

    override fun getAnimation()= R.style.popAnimation

    override fun initListener() {
        val rootView = binding.root as ViewGroup
        // Only direct children of the root are checked, so labels placed elsewhere get no handler.
        for (index in 0 until (rootView.childCount)) {
            val child = rootView.getChildAt(index)
            if (child is LinearLayoutCompat) {
                for (cIndex in 0 until (child.childCount)) {
                    (child.getChildAt(cIndex) as TextView).setSingleClick {
                        // The key is the visible label text, so editing a label in the layout
                        // changes the value the listener receives.
                        listener?.invoke(((it as TextView).text.toString()))
                        dismissAllowingStateLoss()
                    }
                }
            }
        }

        binding.imgCloseC.setSingleClick {
            dismissAllowingStateLoss()
        }

    }
}
