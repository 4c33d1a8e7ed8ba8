/*
 * Abstract base that pairs each tab fragment with a TabViewModel subclass; onDestroyView only
 * calls the superclass.
 */
package com.net.common.ui.main.tab

import androidx.databinding.ViewDataBinding
import com.net.common.base.MBBaseFragment

abstract class TabFragment<T : ViewDataBinding, VM : TabViewModel> : MBBaseFragment<T, VM>() {

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
