/*
 * Builds one ExtendDataBean whose popup list holds a fixed sequence of sample entries covering
 * popup codes 101 through 110, 112 and 113, then hands it to DynamicDataListUtils.process. Each
 * entry is created with apply, filling only the fields its code uses, and appended through also,
 * so the list order matches the order of the blocks below.
 */
package com.net.common.util

import com.net.common.bean.DynamicDataBean
import com.net.common.bean.ExtendDataBean

/**
 * 构造各类弹窗的测试数据并交给DynamicDataListUtils处理
 */
suspend fun testDynamicDataList() {
    val bean = ExtendDataBean()
    // The list must exist before the blocks below, because each one appends via ?.run, which would
    // skip silently on a null list.
    bean.popupDataList = ArrayList()
    bean.popupDataList?.run {
        // Fields not set here keep whatever defaults DynamicDataBean declares.
        DynamicDataBean().apply {
            popupCode = 101
            cashAmount = "1.1"
            redPackAmount = "1.3"
            buttonText2 = "只要0.3元"
        }.also {
            add(it)
        }
    }
    bean.popupDataList?.run {
        DynamicDataBean().apply {
            popupCode = 102
            buttonText2 = "仅要原奖励"
        }.also {
            add(it)
        }
    }
    bean.popupDataList?.run {
        DynamicDataBean().apply {
            popupCode = 103
            cashAmount = "34.4"
            redPackAmount = "14.5"
        }.also {
            add(it)
        }
    }
    bean.popupDataList?.run {
        DynamicDataBean().apply {
            popupCode = 104
            cashAmount = "1.1"
            content = "再过17关，可全部打款至微信"
        }.also {
            add(it)
        }
    }
    // Code 105 appears twice, differing only in buttonType (100, then 101), so both button
    // variants are present.
    bean.popupDataList?.run {
        DynamicDataBean().apply {
            popupCode = 105
            buttonType = 100
            cashAmount = "1.1"
            content = "通过1关可全部提现,还差1关"
        }.also {
            add(it)
        }
    }
    bean.popupDataList?.run {
            DynamicDataBean().apply {
                popupCode = 105
                buttonType = 101
                cashAmount = "1.1"
                content = "通过1关可全部提现,还差1关"
            }.also {
                add(it)
            }
    }
    // Four entries for code 106 share an amount and step withdrawalStatus through "1" to "4".
    bean.popupDataList?.run {
        DynamicDataBean().apply {
            popupCode = 106
            withdrawalStatus = "1"
            withdrawalAmount = "1.3"
        }.also {
            add(it)
        }
    }

    bean.popupDataList?.run {
        DynamicDataBean().apply {
            popupCode = 106
            withdrawalStatus = "2"
            withdrawalAmount = "1.3"
        }.also {
            add(it)
        }
    }
    bean.popupDataList?.run {
        DynamicDataBean().apply {
            popupCode = 106
            withdrawalStatus = "3"
            withdrawalAmount = "1.3"
        }.also {
            add(it)
        }
    }
    bean.popupDataList?.run {
        DynamicDataBean().apply {
            popupCode = 106
            withdrawalStatus = "4"
            withdrawalAmount = "1.3"
        }.also {
            add(it)
        }
    }
    bean.popupDataList?.run {
        DynamicDataBean().apply {
            popupCode = 107
            redPackAmount = "1.3"
        }.also {
            add(it)
        }
    }
    // Rates are passed as preformatted percentage strings, not numbers.
    bean.popupDataList?.run {
        DynamicDataBean().apply {
            popupCode = 108
            withdrawalRateOld = "1.5%"
            withdrawalRateNew = "30%"
        }.also {
            add(it)
        }
    }
    bean.popupDataList?.run {
        DynamicDataBean().apply {
            popupCode = 109
            cashAmount = "1.1"
            content = "恭喜升级到6级，成为 【 饲养专家 】"
        }.also {
            add(it)
        }
    }
    // Here content carries a number as text rather than a sentence.
    bean.popupDataList?.run {
        DynamicDataBean().apply {
            popupCode = 110
            content = "10999"
        }.also {
            add(it)
        }
    }
    bean.popupDataList?.run {
        DynamicDataBean().apply {
            popupCode = 112
            buttonType = 1
        }.also {
            add(it)
        }
    }
    // This entry sets only its code.
    bean.popupDataList?.run {
        DynamicDataBean().apply {
            popupCode = 113
        }.also {
            add(it)
        }
    }
    // process receives every entry in insertion order.
    DynamicDataListUtils.process(bean)
}
