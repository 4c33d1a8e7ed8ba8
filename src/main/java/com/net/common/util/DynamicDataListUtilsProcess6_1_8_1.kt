/*
 * Invoked as a function, logs "showed popupCode" plus the bean's code, e.g. "showed popupCode
 * 101".
 */
package com.net.common.util

import com.net.common.bean.DynamicDataBean

class DynamicDataListUtilsProcess6_1_8_1(private val bean: DynamicDataBean) : () -> Unit {
    override fun invoke() {
        DynamicDataListUtils.log("showed popupCode ${bean.popupCode}")
    }
}
