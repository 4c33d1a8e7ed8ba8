/*
 * Binds showcase module items in a vertical list: each row except the first is spaced by spaceRow,
 * and the root is resized to the fixed itemWidth with a height taken from the item's image size.
 * Binding itself is passed to initConvertView.
 */
package com.cyvozo.component.showcase

import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeComponentShowcaseItemBinding
import com.cyvozo.base.XThemeBaseAdapter
import com.cyvozo.bean.XThemeModuleBean
import com.cyvozo.component.banner.ModuleListener
import com.cyvozo.ext.decodeArray
import com.cyvozo.ext.layoutWidthHeight
import com.cyvozo.ext.paddingTop
import com.xy.xframework.extensions.dpToPx

/**
 * 可设置Item宽度和行距的列表项适配器
 */
class XThemeShowcaseVerticalAdapter(
    val lifecycleOwner: LifecycleOwner,
    val listener: ModuleListener,
    private val spaceRow: Int = 9.dpToPx(),
    private val itemWidth: Int = 0
) :
    XThemeBaseAdapter<XThemeModuleBean, XthemeComponentShowcaseItemBinding>(R.layout.xtheme_component_showcase_item) {


    override fun convert(
        holder: BaseDataBindingHolder<XthemeComponentShowcaseItemBinding>,
        item: XThemeModuleBean
    ) {
        // Only the row at position 0 gets no top padding, so the gap appears between rows and not
        // above the list.
        if (holder.layoutPosition > 0) {
            holder.itemView.paddingTop(spaceRow)
        } else {
            holder.itemView.paddingTop(0)
        }
        item.imageUrl?.decodeArray()?.let {
            // An unreadable size, or a first value of 0, skips sizing, but the item is still
            // bound below.
            if (it[0] == -1 || it[1] == -1 || it[0] == 0) {
                return@let
            }
            // Keeps the image's aspect ratio: with itemWidth 300 and a size of 600 by 400 the
            // height is 200. With the default itemWidth of 0, the height is also 0.
            val itemHeight = (itemWidth * it[1]) / it[0]
            holder.dataBinding?.clRoot?.layoutWidthHeight(itemWidth, itemHeight)
        }

        initConvertView(lifecycleOwner, holder.itemView, item, listener, itemWidth)
    }

}
