/*
 * Nullable per-user daily counters and balance; only currentBalance has a non-null default, "0".
 */
package com.net.petbetu.bean

data class UserDailyBean(
    var adTimes: Int? = null,
    var bizStatus: Int? = null,
    var currentBalance: String? = "0",
    var freeTimes: Int? = null,
    var totalTimes: Int? = null,
)
