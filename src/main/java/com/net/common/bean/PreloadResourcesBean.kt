package com.net.common.bean

/**
 * 开屏预加载资源bean
 */
class PreloadResourcesBean {
	/**
	 * 预加载图片资源
	 */
	var preloadImgList: List<String>? = null

	/**
	 * web preload
	 */
	var webUrlList: List<String>? = null

	/**
	 * 延迟加载时间，单位秒，默认5秒
	 */
	var delayLoadTime: Int? = 5
}
