/*
 * Dismiss callback passed as a no-argument function; invoking it only logs the bean's popupCode.
 */
package com.net.common.util

import com.net.common.bean.DynamicDataBean

/**
 * 消失回调
 */
internal class DismissPopupLog3_2(
    private val bean: DynamicDataBean
) : () -> Unit {
    override fun invoke() {
        DynamicDataListUtils.log("dismiss popupCode ${bean.popupCode}")
    }
}
