/*
 * Holds a banner module's layout code, image entries and item style.
 */
package com.cyvozo.bean

open class XThemeBannerModuleBean {
  var layoutCode: String? = null
  var appResourceImageVoList: List<XThemeModuleBean>? = null
  var moduleItemStyleVo: XThemeModuleStyleBean? = null
}
