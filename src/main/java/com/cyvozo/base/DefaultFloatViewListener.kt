/*
 * Handles floating-window events. Each click, show and close is reported to XThemeTrackUtil under
 * the module label "悬浮窗". A click also shows the optional tip and routes to the bean's protocol.
 * Each callback builds a fresh tracking map from the bean's extras, then the constructor's
 * trackParams. The page name and code are read once at construction when the owner is an
 * IActivityPoint.
 */
package com.cyvozo.base

import androidx.lifecycle.LifecycleOwner
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cyvozo.bean.XThemeFloatBean
import com.cyvozo.component.floatView.FloatViewListener
import com.cyvozo.ext.addRouterParam
import com.cyvozo.ext.isNull
import com.cyvozo.manager.XThemeManger
import com.cyvozo.util.XThemeTrackUtil
import com.xy.track.ui.IActivityPoint

open class DefaultFloatViewListener(val lifecycleOwner: LifecycleOwner,
  private val trackParams: Map<String, Any> = mutableMapOf()) : FloatViewListener {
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
  override fun floatViewClick(bean: XThemeFloatBean) {
    // trackParams are added after the bean's extras, so on a shared key the constructor value
    // wins: extras {from=a} and trackParams {from=b} give {from=b}.
    val extraTrackMap = mutableMapOf<String, Any>()
    bean.extraTrackMap?.let { extraTrackMap.putAll(it) }
    extraTrackMap.putAll(trackParams)
    XThemeTrackUtil.resourceClick(bean.id, "悬浮窗", bean.name, bean.position, bean.resourceId, extraTrackMap)
    if (!bean.tipContent.isNull()) {
      ToastUtils.show(bean.tipContent)
    }
    // Nothing is routed when mProxy is null. The merged tracking map is added to the protocol as
    // router parameters.
    XThemeManger.mProxy?.navigationRouter(bean.protocol?.addRouterParam(null, extraTrackMap))
  }

  /**
   * 浮窗显示回调
   */
  override fun floatViewShow(bean: XThemeFloatBean) {
    val extraTrackMap = mutableMapOf<String, Any>()
    bean.extraTrackMap?.let { extraTrackMap.putAll(it) }
    extraTrackMap.putAll(trackParams)
    XThemeTrackUtil.resourceShow(bean.id, "悬浮窗", bean.name, bean.position, bean.resourceId,
      extraMap = extraTrackMap)
  }

  /**
   * 悬浮窗关闭回调
   */
  override fun floatViewClose(bean: XThemeFloatBean) {
    val extraTrackMap = mutableMapOf<String, Any>()
    bean.extraTrackMap?.let { extraTrackMap.putAll(it) }
    extraTrackMap.putAll(trackParams)
    XThemeTrackUtil.resourceClose(bean.id, "悬浮窗", bean.name, bean.position, bean.resourceId, extraTrackMap)
  }

  override fun countDownOver(bean: XThemeFloatBean) {
    // Posts pageCode on the "refreshData" LiveEventBus channel. pageCode stays empty when the
    // owner is not an IActivityPoint.
    LiveEventBus.get<String>("refreshData").post(pageCode)
  }
}
