package com.cyvozo.bean

/**
 * One corner mark: type "1" dot, "2" text, "3" number, "4" image url in mark; permanent "0" hides it once clicked.
 */
class XThemeCornerMarkBean {
    var id: String? = null
    var type: String? = null
    var mark: String? = null
    var permanent: String? = null
    var contentType: String? = null
}
