/*
 * Adds a red-packet quantity to the inherited reward result and prints the fields in one string.
 */
package com.net.common.bean

import com.zalrotia.xadv3.bean.GainRewardBean

/**
 * app领取奖励后返回bean
 */
class GainRewardAppBean : GainRewardBean() {

	/**
	 * 红包数量
	 */
	var redPackQuantity: String? = null

	/**
	 * Unset fields appear as the text null.
	 */
	override fun toString(): String {
		return "orderNo = $orderNo , transId = $transId , quantity = $quantity , " +
				"withdrawalNeedAmount = $withdrawalNeedAmount , " +
				"withdrawalTargetAmount = $withdrawalTargetAmount" +
				", cashTotal = $cashTotal," +
				"redPackQuantity = $redPackQuantity"
	}
}
