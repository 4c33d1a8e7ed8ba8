/*
 * Groups module image resources under a single resource show type.
 */
package com.cyvozo.bean

open class XThemeKingKongModuleBean {
  var resourceShowType: String? = null
  var appResourceImageVoList: List<XThemeModuleBean>? = null
}
