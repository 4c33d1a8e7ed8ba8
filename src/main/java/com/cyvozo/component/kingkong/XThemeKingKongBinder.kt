/*
 * Binds a king-kong module bean into a horizontal showcase layout, which shows either a paged
 * banner or a horizontal scroll strip. convert returns early when there are no images or no
 * binding. Otherwise it filters the images, shows one container and hides the other, then passes
 * the filtered list, lifecycle owner, listener and horizontal padding to initBannerItemView or
 * initScrollItemView. The padding properties are mutable and read on every convert, so a change
 * applies from the next bind.
 */
package com.cyvozo.component.kingkong

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeComponentShowcaseBinderHorizontalBinding
import com.cyvozo.base.XThemeBindingItemBinder
import com.cyvozo.bean.XThemeKingKongModuleBean
import com.cyvozo.component.banner.ModuleListener
import com.cyvozo.component.showcase.initBannerItemView
import com.cyvozo.component.showcase.initScrollItemView
import com.cyvozo.ext.decodeArray
import com.xy.xframework.extensions.dpToPx

/**
 * kingKong组件 ItemBinder
 */
open class XThemeKingKongBinder<T : XThemeKingKongModuleBean>(
    var mLifecycleOwner: LifecycleOwner,
    val listener: ModuleListener,
    var paddingHorizontal: Int = 10.dpToPx(),
    var paddingTop: Int = 10.dpToPx(),
) : XThemeBindingItemBinder<T, XthemeComponentShowcaseBinderHorizontalBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.xtheme_component_showcase_binder_horizontal
    }

    override fun convert(
        holder: BaseDataBindingHolder<XthemeComponentShowcaseBinderHorizontalBinding>,
        data: T,
    ) {
        // A null or empty image list leaves the bound view as it is.
        if (data.appResourceImageVoList.isNullOrEmpty()) return

        val binding = holder.dataBinding ?: return

        // Only top padding is applied to the root; the horizontal padding is passed into the item
        // views instead.
        binding.clRoot.setPadding(0, paddingTop, 0, 0)

        // 只保留图片尺寸有效的数据
        val dataList = data.appResourceImageVoList?.filter {
            // Entries whose first decoded value from imageUrl is not positive are dropped, so
            // dataList can be empty even when the source list is not.
            it.imageUrl.decodeArray()[0] > 0
        }?.toMutableList()

        // Only the exact string "2" selects the banner; any other value, including null, selects
        // the scroll strip, and exactly one container is left visible.
        if (data.resourceShowType == "2") {
            binding.viewScroll.visibility = View.GONE
            binding.viewBanner.visibility = View.VISIBLE
            initBannerItemView(
                mLifecycleOwner,
                context,
                dataList,
                null,
                listener,
                0,
                0,
                paddingHorizontal,
                binding.banner,
                binding.bannerIndicator
            )
        } else {
            binding.viewScroll.visibility = View.VISIBLE
            binding.viewBanner.visibility = View.GONE
            // Argument order differs from initBannerItemView: here context comes before the
            // lifecycle owner.
            initScrollItemView(
                context,
                mLifecycleOwner,
                dataList,
                null,
                listener,
                0,
                0,
                paddingHorizontal,
                binding.scrollContainer,
                binding.horizonScrollView,
                binding.horizonScrollBar
            )
        }
    }
}
