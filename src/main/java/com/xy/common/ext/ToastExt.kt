/*
 * Shows a debug or normal toast through ToastUtils, skipping null or blank text.
 */
package com.xy.common.ext

import com.hjq.toast.ToastUtils

fun String?.debugShow() {
    if (this.isNullOrBlank()) return
    ToastUtils.debugShow(this)
}

fun String?.showToast() {
    if (this.isNullOrBlank()) return
    ToastUtils.show(this)
}
