/*
 * Wraps one popup's data with its code, raw response, dialog, flush type and a consumed flag.
 */
package com.net.common.bean

import com.xy.xframework.dialog.list.XVirtualDialog

class DynamicFreshBean {
    var dynamicCode = 0

    var dataBean: DynamicDataBean? = null

    // 是否消耗
    var consumed = false

    // 原始响应值
    var responseData: String? = null

    var virtualDialog: XVirtualDialog? = null

    var flushType: String = ""
}
