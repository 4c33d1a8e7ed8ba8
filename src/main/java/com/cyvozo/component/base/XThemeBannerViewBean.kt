/*
 * Holds one banner page: its prebuilt view plus two module lists kept with it.
 */
package com.cyvozo.component.base

import android.view.View
import com.cyvozo.bean.XThemeModuleBean

class XThemeBannerViewBean {
    var itemView: View? = null
    var list1: MutableList<XThemeModuleBean> = mutableListOf()
    var list2: MutableList<XThemeModuleBean> = mutableListOf()
}
