/*
 * Holds the coin page data: the amount, the user, an optional popup and the withdrawal items.
 */
package com.net.petbetu.bean

/**
 * 金币提现数据（coinWithdrawalTask），popupVo.code：10 提现标签弹窗，11 打款弹窗
 */
class WithdrawRmbBean {
    var amount: String? = null
    var remark: String? = null
    var userImg: String? = null
    var userName: String? = null
    /**
     * This is null when there is no popup to show.
     */
    var popupVo: WithdrawPopupBean? = null
    var withdrawalItemVoList: MutableList<WithdrawListBean>? = null
}
