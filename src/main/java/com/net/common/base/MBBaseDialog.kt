package com.net.common.base

import androidx.databinding.ViewDataBinding
import com.cyvozo.base.XThemeBaseViewModel

/**
 * Base of the app's dialogs that need no view model of their own. Arguments, show/dismiss
 * callbacks, the level and the dialog list come from [com.xy.xframework.dialog.list.IBaseDialog].
 */
abstract class MBBaseDialog<VB : ViewDataBinding> : MBBaseDialogFragment<VB, XThemeBaseViewModel>()
