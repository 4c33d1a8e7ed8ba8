/*
 * Wraps its content in an EnableNestedScrollableHost proxy, so that children added from XML or
 * code land inside the proxy and get its touch handling.
 */
package com.cyvozo.component.tab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * 滑动冲突的解决
 */
class NestedScrollableHost @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val nestedScrollable = true
    var proxyView: ViewGroup = if (nestedScrollable) EnableNestedScrollableHost(context) else DisableNestedScrollableHost(context)

    /**
     * 代理视图作为唯一的直接子视图
     */
    init {
        // proxyView is declared above this block, so it is already set when this call reaches the
        // addView override.
        addView(proxyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * 会自动添加包多一层，避免在viewpager2使用例如LinearLayout，往下一层添加
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (child != proxyView) {
            proxyView.addView(child, index, params)
        } else {
            super.addView(child, index, params)
        }
    }
}
