package com.net.common.bean

/*
	"id": "179", // 活动id
	"frequency": 1, // 展示比例
	"linkUrl": "..." // 链接网址
 */
class StartJumpBean {
	var id: String? = null
	/**
	 * Display ratio for this activity, per the sample JSON above.
	 */
	var frequency: Int? = null
	var linkUrl: String? = null
}
