package com.net.common.bean

/**
 * 儲存v2訂單記錄
 */
class OrderPreBeanV2 {

	/**
	 * 订单号
	 */
	var orderNo: String? = null

	/**
	 * 二级联盟adnType
	 * */
	var adType: Int? = null

	/**
	 * 广告位id
	 * */
	var adPrimeId: String? = null

	/**
	 * 广告名称
	 * */
	var adPrimeName: String? = null
}
