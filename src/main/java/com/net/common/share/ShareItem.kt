package com.net.common.share

import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 文件：ShareItem
 */
class ShareItem constructor(
    var resId: Int = 0, //资源id
    var title: String = "名称", //标题
    var shareType: SHARE_MEDIA = SHARE_MEDIA.WEIXIN //分享类型
)
