/*
 * Describes one dialog position. callApiFlag starts as false, not null.
 */
package com.cyvozo.bean

class XThemeDialogPositionBean {
  var positionCode: String? = null
  var pageCode: String? = null
  var callApiFlag: Boolean? = false
  var callApiCode: String? = null
}
