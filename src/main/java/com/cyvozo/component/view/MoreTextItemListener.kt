package com.cyvozo.component.view

import android.view.View
import android.widget.TextView

/**
 * Callbacks from MoreTextItemLayout. onCustomViewApply runs for both new and reused views.
 */
interface MoreTextItemListener{

    /**
     * 创建一个MoreAction 比如 “...”
     * @param expand 为 true 时创建折叠用的 view，否则创建展开用的 view
     */
    fun onCreateMoreActionView(expand: Boolean): View?

    /**
     * 当View创建后，给View用
     */
    fun onCustomViewApply(v: TextView, position: Int)
    /**
     * 当View被点击时回调这个方法
     */
    fun onItemClick(v: View, position: Int)
}
