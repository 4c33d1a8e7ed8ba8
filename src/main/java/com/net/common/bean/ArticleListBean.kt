package com.net.common.bean

/**
 * 文章列表项（首页文章 feed）
 */
class ArticleListBean {
    var id: String? = null
    var title: String? = null
    var content: String? = null
    var image: String? = null//文章主图
    var headImage: String? = null//作者头像
    var nickName: String? = null//作者昵称
    var readCount: String? = null//阅读次数
    var createDate: String? = null
    var linkUrl: String? = null
}
