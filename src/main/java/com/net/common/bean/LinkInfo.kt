package com.net.common.bean

/**
 * 字符链接中的一段：占位 tag 替换为 content，可带颜色、字号(dp)和路由链接
 */
class LinkInfo : java.io.Serializable {
    var tag: String? = null
    var content: String? = null
    var color: String? = null
    var size: Int? = null
    var link: String? = null
}
