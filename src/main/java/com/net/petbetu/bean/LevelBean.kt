/*
 * Carries the level data: the user's level and profile, an amount, a payment remark and a list of
 * level items.
 */
package com.net.petbetu.bean

/**
 * 等级提现数据（levelWithdrawalTask）
 */
class LevelBean {
    var nowLevel: String? = null
    var userName: String? = null
    var userImg: String? = null
    var amount: String? = null
    var payRemark: String? = null
    var image: String? = null
    /**
     * This may be null when the server sends no items.
     */
    var withdrawalItemVoList: MutableList<LevelListBean>? = null
}
