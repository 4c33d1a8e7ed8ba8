package com.net.petbetu.bean

class GameWithdrawalApplyBean {
    /**
     * withdrawalSuccessFlag : 1 是否提现申请成功 1:成功 0:失败
     * dialogContent : 申请提交成功，资金将在七个工作日内转入微信账户
     */

    var withdrawalSuccessFlag: Int? = null
    /**
     * withdrawalSuccessFlag is 1 on success and 0 on failure. It stays null if not set.
     */
    var dialogContent: String? = null
}
