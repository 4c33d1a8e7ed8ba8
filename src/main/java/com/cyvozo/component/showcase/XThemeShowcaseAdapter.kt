/*
 * Binds every showcase item layout by handing it to convertModuleView, along with the holder's
 * view, its layout position and the spacing values fixed at construction. The width that function
 * returns is not used here.
 */
package com.cyvozo.component.showcase

import androidx.lifecycle.LifecycleOwner

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeComponentShowcaseItemBinding
import com.cyvozo.base.XThemeBaseAdapter
import com.cyvozo.bean.XThemeModuleBean
import com.cyvozo.component.banner.ModuleListener
import com.xy.xframework.extensions.dpToPx

open class XThemeShowcaseAdapter<T : XThemeModuleBean>(
    val lifecycleOwner: LifecycleOwner,
    val listener: ModuleListener,
    private val spaceColumn: Int = 9.dpToPx(),
    private val paddingHorizontal: Int = 10.dpToPx()
) : XThemeBaseAdapter<T, XthemeComponentShowcaseItemBinding>(R.layout.xtheme_component_showcase_item) {

    /**
     * data.size lets the shared function tell first, middle and last items apart; a list of one
     * gets padding on both sides.
     */
    override fun convert(holder: BaseDataBindingHolder<XthemeComponentShowcaseItemBinding>, item: T) {
        convertModuleView(
            lifecycleOwner, holder.itemView, holder.layoutPosition,
            item, data.size, listener, spaceColumn, paddingHorizontal
        )
    }
}
