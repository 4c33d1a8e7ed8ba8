package com.net.petbetu.bean

class TxRedMainDialogItemBean {
    /**
     * title : 累计已平分
     * remark : 累计已平分奖励
     * rate : 9.91元
     * canWidthdrwalFlag : null
     * bizType : 0
     * bizMetaId : 0
     */

    var title: String? = null
    var remark: String? = null
    /**
     * rate is display text that includes the unit, such as "9.91元".
     */
    var rate: String? = null
    var canWidthdrwalFlag: Int? = null
    /**
     * tipContent : 连续任务3天提现
     * status : 3进行中
     */
    var status: Int? = null
    var tipContent: String? = null

    /**
     * bizType and bizMetaId default to 0, not null, unlike the other fields.
     */
    var bizType: Int? = 0
    var bizMetaId: Int? = 0
    var popupContent: String? = null
}
