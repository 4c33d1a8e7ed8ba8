/*
 * Binds a showcase bean into a list item, showing its images in either a horizontal or a vertical
 * layout depending on the bean's layout string. onCreateViewHolder supplies only an empty frame.
 * Each call to convert inflates a new binding, fills it, and puts it in that frame in place of the
 * previous content. Both layout paths keep only images whose decoded imageUrl has a positive first
 * element, split into an upper and a lower list. Spacing and padding come from the constructor
 * fields in pixels.
 */
package com.cyvozo.component.showcase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner

import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalrotia.xtheme.databinding.XthemeComponentShowcaseBinderHorizontalBinding
import com.zalrotia.xtheme.databinding.XthemeComponentShowcaseBinderVerticalBinding
import com.cyvozo.bean.XThemeShowcaseBean
import com.cyvozo.component.banner.ModuleListener
import com.cyvozo.ext.decodeArray
import com.cyvozo.ext.paddingLeft
import com.cyvozo.ext.paddingRight
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.getScreenWidth

/**
 * The spacing and padding defaults are converted from dp to pixels once, when the binder is
 * constructed, and are then read on every bind.
 */
open class XThemeShowcaseBinder<T : XThemeShowcaseBean>(
    var mLifecycleOwner: LifecycleOwner,
    val listener: ModuleListener,
    var spaceRow: Int = 9.dpToPx(),
    var spaceColumn: Int = 9.dpToPx(),
    var paddingHorizontal: Int = 10.dpToPx(),
    var paddingTop: Int = 10.dpToPx()
) : BaseItemBinder<T, BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        // The frame stays empty until convert runs, so a recycled holder can host either layout.
        return BaseViewHolder(FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        })
    }

    override fun convert(holder: BaseViewHolder, data: T) {
        val totalList = data.getTotalList()
        // With no items, nothing is inflated and views from an earlier bind are cleared.
        if (totalList.isNullOrEmpty()) {
            (holder.itemView as? ViewGroup)?.removeAllViews()
            return
        }
        // Only the two listed layout names select the horizontal layout. Any other value falls
        // through to the vertical one.
        when (data.layout) {
            "snsShowcaseOneRow",
            "snsShowcaseTowRow" -> {
                val binding = XthemeComponentShowcaseBinderHorizontalBinding
                    .inflate(LayoutInflater.from(context))
                convertHorizontal(holder.layoutPosition, data, binding)
                (holder.itemView as? ViewGroup)?.run {
                    // The views from the previous bind are cleared before the new root is added,
                    // so the frame never holds two layouts at once.
                    removeAllViews()
                    addView(
                        binding.root,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
            }

            else -> {
                val binding = XthemeComponentShowcaseBinderVerticalBinding
                    .inflate(LayoutInflater.from(context))
                convertVertical(holder.layoutPosition, data, binding)
                (holder.itemView as? ViewGroup)?.run {
                    removeAllViews()
                    addView(
                        binding.root,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
            }
        }
    }

    private fun convertVertical(
        position: Int,
        data: XThemeShowcaseBean,
        binding: XthemeComponentShowcaseBinderVerticalBinding
    ) {
        // The upper list later feeds the left column and the lower list the right column. A null
        // source list stays null rather than becoming empty.
        val list1 = data.upAppResourceImageList?.filter {
            it.imageUrl.decodeArray()[0] > 0
        }?.toMutableList()
        val list = data.downAppResourceImageList?.filter {
            it.imageUrl.decodeArray()[0] > 0
        }?.toMutableList()
        // The width starts as the screen width minus the side padding on both sides, and stays at
        // that full width when only one column has items.
        var itemWidth = (context.getScreenWidth() - paddingHorizontal * 2)
        // Both columns shown: split the width and the gap between them
        if (!list1.isNullOrEmpty() && !list.isNullOrEmpty()) {
            // For example, with a 1080 px screen, paddingHorizontal 30 and spaceColumn 27, the
            // width becomes (1020 - 27) / 2 = 496. Each column then gets 27 / 2 = 13 px of inner
            // padding, because integer division drops the remainder.
            itemWidth = (itemWidth - spaceColumn) / 2
            binding.rvLeftShowCase.paddingRight(spaceColumn / 2)
            binding.rvRightShowCase.paddingLeft(spaceColumn / 2)
        }
        // A column whose list is null or empty is hidden.
        binding.rvLeftShowCase.visibility = if (list1.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.rvRightShowCase.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.clRoot.setPadding(paddingHorizontal, paddingTop, paddingHorizontal, 0)
        // New adapters are created on every bind. Both columns share the same row spacing and item
        // width.
        val adapter1 = XThemeShowcaseVerticalAdapter(
            mLifecycleOwner,
            listener,
            spaceRow,
            itemWidth
        )
        val adapter2 = XThemeShowcaseVerticalAdapter(
            mLifecycleOwner,
            listener,
            spaceRow,
            itemWidth
        )
        binding.rvLeftShowCase.adapter = adapter1
        binding.rvRightShowCase.adapter = adapter2
        binding.rvLeftShowCase.isNestedScrollingEnabled = false
        binding.rvRightShowCase.isNestedScrollingEnabled = false
        // A null list is replaced with an empty one, so the adapter is still given a list.
        adapter1.setList(list1 ?: mutableListOf())
        adapter2.setList(list ?: mutableListOf())
    }

    private fun convertHorizontal(
        position: Int,
        data: XThemeShowcaseBean,
        binding: XthemeComponentShowcaseBinderHorizontalBinding
    ) {
        // The horizontal root has no side padding. paddingHorizontal is instead passed on to the
        // banner or scroll builder.
        binding.clRoot.setPadding(0, paddingTop, 0, 0)
        val list1 = data.upAppResourceImageList?.filter {
            it.imageUrl.decodeArray()[0] > 0
        }?.toMutableList()
        val list = data.downAppResourceImageList?.filter {
            it.imageUrl.decodeArray()[0] > 0
        }?.toMutableList()

        // A resourceShowType of "2" shows the banner and hides the scroll view. Any other value,
        // including null, shows the scroll view and hides the banner.
        if (data.resourceShowType == "2") {
            binding.viewScroll.visibility = View.GONE
            binding.viewBanner.visibility = View.VISIBLE
            initBannerItemView(
                mLifecycleOwner,
                context,
                list1,
                list,
                listener,
                spaceRow,
                spaceColumn,
                paddingHorizontal,
                binding.banner,
                binding.bannerIndicator
            )
        } else {
            binding.viewScroll.visibility = View.VISIBLE
            binding.viewBanner.visibility = View.GONE
            initScrollItemView(
                context,
                mLifecycleOwner,
                list1,
                list,
                listener,
                spaceRow,
                spaceColumn,
                paddingHorizontal,
                binding.scrollContainer,
                binding.horizonScrollView,
                binding.horizonScrollBar
            )
        }
    }

}
