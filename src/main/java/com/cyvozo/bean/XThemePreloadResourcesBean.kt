package com.cyvozo.bean

/**
 * delayLoadTime starts at 5 seconds, but the type still allows null.
 */
class XThemePreloadResourcesBean {

    /**
     * 延迟资源加载时间 （非必传: 不传时 默认为 5 秒）
     */
    var delayLoadTime: Int? = 5

    /**
     * 预加载图片URL 外部链接: 支持动图gif 资源链接: 支持图片
     */
    var preloadImgList: List<String>? = null

    /**
     * 页面链接列表 需要预加载的资源
     */
    var webUrlList: List<String>? = null
}
