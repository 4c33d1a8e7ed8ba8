/*
 * Binds a banner module item to its data-bound layout by handing the bean, the owner given at
 * construction and the listener to the layout's banner view, which builds the carousel.
 */
package com.cyvozo.component.banner

import androidx.lifecycle.LifecycleOwner

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeComponentBannerBinderBinding
import com.cyvozo.base.XThemeBindingItemBinder
import com.cyvozo.bean.XThemeBannerModuleBean

/**
 * 轮播图binder
 */
open class XThemeBannerBinder<T : XThemeBannerModuleBean>(
    var lifecycleOwner: LifecycleOwner,
    var listener: ModuleListener
) : XThemeBindingItemBinder<T, XthemeComponentBannerBinderBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.xtheme_component_banner_binder
    }

    /**
     * Nothing happens when the holder has no data binding, because apply runs only on a non-null
     * binding.
     */
    override fun convert(holder: BaseDataBindingHolder<XthemeComponentBannerBinderBinding>, data: T) {
        holder.dataBinding?.apply {
            bannerView.initBanner(data, this@XThemeBannerBinder.lifecycleOwner, listener)
        }
    }

}
