package com.cyvozo.ext

import androidx.recyclerview.widget.RecyclerView
import com.cyvozo.bean.XThemeListShowItem

/**
 * Reports the list items that scroll into view, through RecyclerView.itemVisible.
 */
class ItemShowScrollListener(private val callback: (XThemeListShowItem) -> Unit) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        recyclerView.itemVisible(callback)
    }
}
