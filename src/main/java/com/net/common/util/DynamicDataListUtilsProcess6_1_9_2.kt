/*
 * Invoked as a function, logs "dismiss popupCode" plus the bean's code, e.g. "dismiss popupCode
 * 113".
 */
package com.net.common.util

import com.net.common.bean.DynamicDataBean

class DynamicDataListUtilsProcess6_1_9_2(private val bean: DynamicDataBean) : () -> Unit {
    override fun invoke() {
        DynamicDataListUtils.log("dismiss popupCode ${bean.popupCode}")
    }
}
