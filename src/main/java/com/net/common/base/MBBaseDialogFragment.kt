/*
 * Base dialog that keeps fitsSystemWindows off and dims what lies behind it to 0.8. On each
 * dismiss it stores the current time in mLastClickMills.
 */
package com.net.common.base

import androidx.databinding.ViewDataBinding
import com.cyvozo.base.XThemeBaseDialogFragment
import com.cyvozo.base.XThemeBaseViewModel
import com.xy.xframework.extensions.mLastClickMills

abstract class MBBaseDialogFragment<VB : ViewDataBinding, VM : XThemeBaseViewModel> :
    XThemeBaseDialogFragment<VB, VM>() {

    override fun initView() {
        super.initView()
        addDismissCallback {
            mLastClickMills = System.currentTimeMillis()
        }
    }

    override fun fitsSystemWindows() = false

    override fun getBackgroundDimAmount() = 0.8f

}
