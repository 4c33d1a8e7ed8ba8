/*
 * Serializable holder of challenge totals and a per-day history list; every field is a nullable
 * string that stays null until set.
 */
package com.net.petbetu.bean

import java.io.Serializable

public class ChallengeRecordBean :Serializable{

    /**
     * totalDivideAmount : 累计已平分
     * totalJoinNum : 总参与次数
     * totalSuccessNum : 总成功次数
     */

    var totalDivideAmount: String? = null
    var totalJoinNum: String? = null
    var totalSuccessNum: String? = null
    /**
     * challengeDay : 挑战日期
     * divideAmount : 平分金额
     * reachNumber : 刷单人数
     */

    var historyList: List<HistoryRecord>? = null

    /**
     * One history day, Serializable like its outer record so the list serializes with it.
     */
    class HistoryRecord : Serializable {
        var challengeDay: String? = null
        var divideAmount: String? = null
        var reachNumber: String? = null
        var poolAmount: String? = null
    }
}
