/*
 * Showcase binder preset with 9dp row and column gaps and 10dp horizontal and top padding, all
 * converted with dpToPx. It passes a DefaultModuleListener, so showcase events are tracked and
 * routed the same way as other modules.
 */
package com.cyvozo.base

import androidx.lifecycle.LifecycleOwner
import com.cyvozo.bean.XThemeShowcaseBean
import com.cyvozo.component.showcase.XThemeShowcaseBinder
import com.xy.xframework.extensions.dpToPx

open class DefaultShowcaseBinder<T : XThemeShowcaseBean>(
  lifecycleOwner: LifecycleOwner,
  spaceRow: Int = 9.dpToPx(),
  spaceColumn: Int = 9.dpToPx(),
  paddingHorizontal: Int = 10.dpToPx(),
  paddingTop: Int = 10.dpToPx(),
  trackParams: Map<String, Any> = mutableMapOf()) : XThemeShowcaseBinder<T>(
  mLifecycleOwner = lifecycleOwner,
  listener = DefaultModuleListener(lifecycleOwner, trackParams),
  spaceRow = spaceRow,
  spaceColumn = spaceColumn,
  paddingHorizontal = paddingHorizontal,
  paddingTop = paddingTop)
