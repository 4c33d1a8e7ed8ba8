/*
 * Pairs an accumulated apply total with one page of withdrawal records.
 */
package com.net.petbetu.bean

class TxRecodeApiBean {
    /**
     * applyTotalAmount : 累计申请金额(前端像红包样式显示)
     * applyDataList : 取现列表数据
     */

    var applyTotalAmount: String? = null
    var applyDataList: TxRecodeBean? = null
}
