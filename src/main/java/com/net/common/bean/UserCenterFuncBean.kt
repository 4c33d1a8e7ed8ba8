/*
 * Holds one personal-center menu entry: its code, label, right-side text, icon, arrow flag and
 * route, all nullable.
 */
package com.net.common.bean

/**
 * 个人中心功能项
 */
class UserCenterFuncBean {
    var itemCode: String? = null//clearCache、checkUpdate、privacyPolicy、userAgg、userRecommend、messageNotify …
    var itemName: String? = null
    var itemRightName: String? = null
    var iconUrl: String? = null
    var rightArrowFlag: Int? = null//1 显示右箭头
    var routerLink: String? = null
}
