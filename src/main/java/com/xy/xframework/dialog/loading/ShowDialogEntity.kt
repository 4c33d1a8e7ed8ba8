package com.xy.xframework.dialog.loading

import android.content.DialogInterface

/**
 * ViewModel 通知页面显示加载框时携带的参数
 */
class ShowDialogEntity(
    var showType: Int = 1,
    var title: String? = "",
    var isCancelable: Boolean = true,
    var isCancelOutside: Boolean = false,
    var onCancelListener: DialogInterface.OnCancelListener? = null
)
