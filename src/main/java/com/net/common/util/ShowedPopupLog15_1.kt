/*
 * Shown callback passed as a no-argument function; invoking it only logs the bean's popupCode.
 */
package com.net.common.util

import com.net.common.bean.DynamicDataBean

/**
 * 出现回调
 */
internal class ShowedPopupLog15_1(
    private val bean: DynamicDataBean
) : () -> Unit {
    override fun invoke() {
        DynamicDataListUtils.log("showed popupCode ${bean.popupCode}")
    }
}
