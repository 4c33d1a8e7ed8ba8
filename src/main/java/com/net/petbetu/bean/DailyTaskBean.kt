package com.net.petbetu.bean

import java.io.Serializable

class DailyTaskBean :Serializable{

    /**
     * title : 注册账户
     * remark : 注册账户+1
     * amountCorner : 已获得
     * amount : 3金币
     * targetVal : null
     * nowVal : null
     * diffVal : null
     * status : 2
     */

    var title: String? = null
    var remark: String? = null
    var amountCorner: String? = null
    var amount: String? = null
    var targetVal: String? = null
    var nowVal: String? = null
    var diffVal: String? = null
    /**
     * status is a string (sample "2"), so compare it as text. targetVal, nowVal and diffVal may be
     * null.
     */
    var status: String? = null
}
