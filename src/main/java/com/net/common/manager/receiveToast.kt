/*
 * Toasts mData, which must be null or a CharSequence, or the cast throws.
 */
package com.net.common.manager

import com.hjq.toast.ToastUtils
import com.xy.xframework.bean.WebEvent

internal fun receiveToast(event: WebEvent) {
    ToastUtils.show(event.mData as CharSequence?)
}
