package com.net.common.bean

import com.zalrotia.xadv3.XFeedAd

/**
 * 信息流广告
 */
class FeedAdBean {
    /**
     * 保存一个XFeedAd的引用
     */
    var feedAd: XFeedAd? = null
}
