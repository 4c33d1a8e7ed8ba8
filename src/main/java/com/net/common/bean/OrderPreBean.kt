package com.net.common.bean

/**
 * 儲存订单记录
 */
@Deprecated("过时")
class OrderPreBean {

	/**
	 * 订单号
	 */
	var extra: String? = null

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
