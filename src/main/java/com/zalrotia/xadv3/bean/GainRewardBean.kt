/*
 * Open, mutable record of a reward grant, with amounts kept as strings and a toString for logging.
 */
package com.zalrotia.xadv3.bean

import java.util.HashMap

open class GainRewardBean {
    var orderNo: String? = null

    var transId: String? = null

    var quantity: String? = null

    var withdrawalNeedAmount: String? = null

    var withdrawalTargetAmount: String? = null

    var cashTotal: String? = null

    var extraMap: HashMap<String, String>? = null
    /**
     * Unlike the other fields it is non-null and defaults to false, and toString leaves it out.
     */
    var havePopupDataList: Boolean = false

    override fun toString(): String {
        // No space follows the comma before cashTotal, so the output ends like
        // "withdrawalTargetAmount = 10,cashTotal = 5 extraMap=null".
        return "orderNo = $orderNo , transId = $transId , " +
                "quantity = $quantity , withdrawalNeedAmount = $withdrawalNeedAmount , " +
                "withdrawalTargetAmount = $withdrawalTargetAmount," +
                "cashTotal = $cashTotal " +
                "extraMap=$extraMap"
    }
}
