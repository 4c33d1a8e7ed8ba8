/*
 * All parameters have defaults, giving paddingTop 6, paddingBottom 4, and zero for radius and for
 * left and right padding.
 */
package com.cyvozo.bean

class XThemeModuleStyleBean(
        var moduleName: String? = null,
        var bannerRadius: Int? = 0,
        var bgUrl: String? = null,
        var paddingTop: Int? = 6,
        var paddingLeft: Int? = 0,
        var paddingRight: Int? = 0,
        var paddingBottom: Int? = 4
) {
}
