/*
 * Lets list items record their position and whether they are shown.
 */
package com.cyvozo.bean

interface XThemeListShowItem {
  var itemPosition: Int
  var isShow: Boolean
}
