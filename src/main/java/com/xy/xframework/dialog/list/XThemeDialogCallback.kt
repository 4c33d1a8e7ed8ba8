/*
 * Open base class with empty show and dismiss hooks to override.
 */
package com.xy.xframework.dialog.list

/**
 * 弹窗回调
 *
 * */
open class XThemeDialogCallback {

    open fun onDialogShow(dialog: IBaseDialog){}

    open fun onDialogDismiss(dialog: IBaseDialog){}

}
