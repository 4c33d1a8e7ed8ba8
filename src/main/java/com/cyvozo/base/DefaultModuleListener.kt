/*
 * Tracks module clicks and shows, and routes clicks to the bean's linkUrl. Each event is labelled
 * by the bean's appResourceType. The banner, king-kong and showcase presets all construct this
 * listener. The page name and code come from an IActivityPoint owner at construction.
 */
package com.cyvozo.base

import androidx.lifecycle.LifecycleOwner
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cyvozo.bean.XThemeModuleBean
import com.cyvozo.component.banner.ModuleListener
import com.cyvozo.ext.addRouterParam
import com.cyvozo.manager.XThemeManger
import com.cyvozo.util.XThemeTrackUtil
import com.xy.track.ui.IActivityPoint

open class DefaultModuleListener(val lifecycleOwner: LifecycleOwner,
  private val trackParams: Map<String, Any> = mutableMapOf()) : ModuleListener {
  var page = "首页"
  var pageCode = ""

  init {
    if (lifecycleOwner is IActivityPoint) {
      this.page = lifecycleOwner.getPageName()
      this.pageCode = lifecycleOwner.getPageCode()
    }
  }

  /**
   * 点击item回调
   */
  override fun moduleClick(bean: XThemeModuleBean) {
    val extraTrackMap = mutableMapOf<String, Any>()
    bean.extraTrackMap?.let { extraTrackMap.putAll(it) }
    extraTrackMap.putAll(trackParams)
    // Maps appResourceType to the tracking module name. Only "banner" and "showcase" have their
    // own names; any other value falls through to "金刚区".
    val html5Module = when (bean.appResourceType) {
      "banner" -> "banner"
      "showcase" -> "橱窗"
      else -> "金刚区"
    }
    XThemeTrackUtil.resourceClick(bean.id, html5Module, bean.name, bean.position, bean.resourceId, extraTrackMap)
    // A null mProxy skips navigation. The extras are merged before they are added to the link,
    // with trackParams winning on duplicate keys.
    XThemeManger.mProxy?.navigationRouter(bean.linkUrl?.addRouterParam(null, extraTrackMap))
  }

  /**
   * 模块显示回调
   */
  override fun moduleShow(bean: XThemeModuleBean) {
    val extraTrackMap = mutableMapOf<String, Any>()
    bean.extraTrackMap?.let { extraTrackMap.putAll(it) }
    extraTrackMap.putAll(trackParams)
    val html5Module = when (bean.appResourceType) {
      "banner" -> "banner"
      "showcase" -> "橱窗"
      else -> "金刚区"
    }
    XThemeTrackUtil.resourceShow(bean.id, html5Module, bean.name, bean.position, bean.resourceId,
      extraMap = extraTrackMap)
  }

  override fun countDownOver(bean: XThemeModuleBean) {
    // Posts pageCode on the "refreshData" channel when a module countdown ends.
    LiveEventBus.get<String>("refreshData").post(pageCode)
  }
}
