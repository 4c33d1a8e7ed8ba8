/*
 * Shows banner pages by moving each bean's prebuilt itemView into the flContainer frame of one
 * shared page layout, rather than inflating content for each page.
 */
package com.cyvozo.component.base

import android.widget.FrameLayout
import android.view.ViewGroup
import com.zalrotia.xtheme.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class XThemeBannerViewAdapter : BaseBannerAdapter<XThemeBannerViewBean>() {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.xtheme_component_banner_view
    }

    override fun bindData(holder: BaseViewHolder<XThemeBannerViewBean>?, item: XThemeBannerViewBean?, position: Int, pageSize: Int) {
        val frameLayout = holder?.findViewById<FrameLayout>(R.id.flContainer)
        frameLayout?.removeAllViews()
        item?.itemView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
            frameLayout?.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }
}
