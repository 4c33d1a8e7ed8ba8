/*
 * Holds one level item's texts, progress values and status, all as strings.
 */
package com.net.petbetu.bean

/**
 * 等级提现项，status：0 未达成，1 可领取，2 已领取
 */
class LevelListBean {
    /**
     * This defaults to "" rather than null, so it is always safe to use.
     */
    var dataId: String = ""
    var title: String? = null
    var image: String? = null
    var amount: String? = null
    var levelVal: String? = null
    var nowVal: String? = null
    var targetVal: String? = null
    /**
     * The status is a string, so compare it with "0", "1" or "2".
     */
    var status: String? = null
    var tipContent: String? = null
}
