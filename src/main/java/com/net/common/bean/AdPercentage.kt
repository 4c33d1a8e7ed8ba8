/*
 * Holds an ad probability plus a start and end position, all nullable.
 */
package com.net.common.bean

class AdPercentage {
    // 广告概率
    var adPercentage: Int? = null

    // 障碍物开始位置
    var minBarrierSortNo: Int? = null

    // 障碍物结束位置
    var maxBarrierSortNo: Int? = null
}
