package com.cyvozo.bean

/**
 * Backs both the vertical and the horizontal slide modules. Each image entry is an
 * XThemeOperationCommonBean.
 */
class XThemeOperationImageListBean {

    /**
     * 背景图 url
     */
    var bgImage: String? = null

    var list: MutableList<XThemeOperationCommonBean>? = null
}
