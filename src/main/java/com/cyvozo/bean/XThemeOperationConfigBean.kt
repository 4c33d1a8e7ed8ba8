/*
 * Describes one popup placement: unique page and position codes with display names for the
 * configuration side, request parameter notes, and popupMaxNum, which handleDialogList uses to cap
 * how many popups survive filtering.
 */
package com.cyvozo.bean

class XThemeOperationConfigBean {

    // 序号
    var id: Int? = null

    // 备注
    var remark: String? = null

    // 页面编码（唯一，APP端展示对应位置使用）
    var pageCode: String? = null

    // 页面名称（展示在APP数据配置端，方便找到对应位置）
    var pageName: String? = null

    // 位置编码（唯一，APP端展示对应位置使用）
    var positionCode: String? = null

    // 位置名称（展示在APP数据配置端，方便找到对应位置）
    var positionName: String? = null

    // 请求参数
    var paramKeys: String? = null

    // 参数描述
    var paramRemark: String? = null

    // 最大运营弹窗调起个数
    var popupMaxNum: Int? = null
}
