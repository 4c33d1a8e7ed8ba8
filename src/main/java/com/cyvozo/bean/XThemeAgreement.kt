package com.cyvozo.bean

/**
 * One agreement link: type "1" h5 url, "2" router url, "3" router url wrapping h5RawUrl.
 */
class XThemeAgreement {
    var code: String? = null
    var type: String? = null
    var url: String? = null
    var h5RawUrl: String? = null
}
