/*
 * Showcase adapter preset with a 9dp column gap and 10dp horizontal padding, both in pixels. Its
 * items report clicks and shows through a DefaultModuleListener built from the same owner and
 * trackParams.
 */
package com.cyvozo.base

import androidx.lifecycle.LifecycleOwner
import com.cyvozo.bean.XThemeModuleBean
import com.cyvozo.component.showcase.XThemeShowcaseAdapter
import com.xy.xframework.extensions.dpToPx

class DefaultShowcaseAdapter<T : XThemeModuleBean>(
  lifecycleOwner: LifecycleOwner,
  spaceColumn: Int = 9.dpToPx(),
  paddingHorizontal: Int = 10.dpToPx(),
  trackParams: Map<String, Any> = mutableMapOf()) : XThemeShowcaseAdapter<T>(
  lifecycleOwner = lifecycleOwner,
  listener = DefaultModuleListener(lifecycleOwner, trackParams),
  spaceColumn = spaceColumn,
  paddingHorizontal = paddingHorizontal
)
