/*
 * King-kong binder preset. Its default horizontal and top padding is 10dp, converted to pixels at
 * construction. It passes a DefaultModuleListener that carries trackParams, so its events are
 * labelled "金刚区" unless appResourceType says otherwise.
 */
package com.cyvozo.base

import androidx.lifecycle.LifecycleOwner
import com.cyvozo.bean.XThemeKingKongModuleBean
import com.cyvozo.component.kingkong.XThemeKingKongBinder
import com.xy.xframework.extensions.dpToPx

open class DefaultKingKongBinder<T : XThemeKingKongModuleBean>(
  lifecycleOwner: LifecycleOwner,
  paddingHorizontal: Int = 10.dpToPx(),
  paddingTop: Int = 10.dpToPx(),
  trackParams: Map<String, Any> = mutableMapOf()) : XThemeKingKongBinder<T>(
  mLifecycleOwner = lifecycleOwner,
  listener = DefaultModuleListener(lifecycleOwner, trackParams),
  paddingHorizontal = paddingHorizontal,
  paddingTop = paddingTop)
