/*
 * Holds one coin withdrawal row with its texts, its status and an event code string.
 */
package com.net.petbetu.bean

/**
 * 金币提现项，status：0 未达成，1 可提取，2 已提取；eventCode：906 打款确认，908 提现提示
 */
class WithdrawListBean {
    var title: String? = null
    var remark: String? = null
    var amount: String? = null
    /**
     * This is a string, so compare it with "0", "1" or "2".
     */
    var status: String? = null
    var eventCode: String? = null
    var tipContent: String? = null
    var popupContent: String? = null
    var popupContent2: String? = null
}
