/*
 * Holds the amount, the remark and the item list shown in the main dialog.
 */
package com.net.petbetu.bean

/**
 * 红包提现主弹窗数据（diamondWithdrawalTask）
 */
class TxRedMainDialogBean {
    var amount: String? = null
    var remark: String? = null
    var diamondWithdrawalItemVoList: MutableList<TxRedMainDialogItemBean>? = null
}
