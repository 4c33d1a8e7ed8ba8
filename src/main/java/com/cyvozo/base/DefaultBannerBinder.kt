/*
 * Banner binder preset that sends every banner click and show to a DefaultModuleListener, so
 * tracking and routing come from the shared listener.
 */
package com.cyvozo.base

import androidx.lifecycle.LifecycleOwner
import com.cyvozo.bean.XThemeBannerModuleBean
import com.cyvozo.component.banner.XThemeBannerBinder

open class DefaultBannerBinder<T : XThemeBannerModuleBean>(
  lifecycleOwner: LifecycleOwner,
  trackParams: Map<String, Any> = mutableMapOf()) : XThemeBannerBinder<T>(
  lifecycleOwner = lifecycleOwner,
  listener = DefaultModuleListener(lifecycleOwner, trackParams))
