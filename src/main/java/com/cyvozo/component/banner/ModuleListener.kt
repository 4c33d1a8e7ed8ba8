/*
 * Callbacks the banner adapter raises when a module is shown, clicked, or its countdown ends.
 */
package com.cyvozo.component.banner

import com.cyvozo.bean.XThemeModuleBean

interface ModuleListener {
    fun moduleShow(bean: XThemeModuleBean)
    fun moduleClick(bean: XThemeModuleBean)
    fun countDownOver(bean: XThemeModuleBean)
}
