package com.net.common.bean

/**
 * 会员中心信息bean
 */
class MemberInfoBean {

	/**
	 * 类型：1-免费，2-激活，3-活动，4-会员
	 */
	var memberType: Int? = null

	/**
	 * 背景图链接
	 */
	var bgImgUrl: String? = null

	/**
	 * 背景跳转链接
	 */
	var bgLinkUrl: String? = null

	/**
	 * 会员名称图链接
	 */
	var nameImgUrl: String? = null

	/**
	 * 会员权益描述
	 */
	var describeText: String? = null

	/**
	 * 按钮图片链接
	 */
	var buttonImgUrl: String? = null

	/**
	 * 按钮文本
	 */
	var buttonText: String? = null

	/**
	 * 按钮跳转链接
	 */
	var buttonLinkUrl: String? = null

	/**
	 * 到期日期字符串
	 */
	var expiryDateText: String? = null

	/**
	 * 按钮气泡文本
	 */
	var buttonBubbleText: String? = null

	/**
	 * 通用文本颜色（气泡文本默认颜色）
	 */
	var textColor: String? = null

	/**
	 * 按钮文本颜色
	 */
	var buttonTextColor: String? = null
}
