/*
 * Wraps the list of dialog positions configured for one page.
 */
package com.cyvozo.bean

class XThemeDialogPageBean {
  var dialogPositionList:List<XThemeDialogPositionBean>? = null
}
