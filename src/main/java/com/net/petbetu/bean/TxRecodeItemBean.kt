package com.net.petbetu.bean

class TxRecodeItemBean {
    /**
     * applyId : 1435857995927003137
     * payType : 2
     * withdrawalAmount : 50
     * withdrawalStatus : 3
     * auditReason : 取现用户体验申请，审核不通过
     * remark : null
     * withdrawalTime : 01-12 06:41
     * bankCode : null
     * bankCardNo : null
     * payeeRealName : null
     */



    var payType: Int? = null
    /**
     * withdrawalAmount is a string such as "50". The sample's applyId, auditReason and bank fields
     * have no property here.
     */
    var withdrawalAmount: String? = null
    var withdrawalStatus: Int? = null

    var remark: String? = null
    var withdrawalTime: String? = null

}
