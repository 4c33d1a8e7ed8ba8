package com.net.common.bean

class WebPreload {
    var url: String? = null//h5页面地址
    var isLoaded:Boolean = false//是否已加载
    /**
     * Defaults to 5. isLoaded starts false, so each new entry begins as not yet loaded.
     */
    var delayTime:Int = 5 //延时多少时间进行预加载
}
