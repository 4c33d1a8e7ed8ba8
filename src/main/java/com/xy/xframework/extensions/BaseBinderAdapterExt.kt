/*
 * Replaces an item in the adapter's data only if the item is already present.
 */
package com.xy.xframework.extensions

import com.chad.library.adapter.base.BaseBinderAdapter

fun BaseBinderAdapter.mNotifyItemChangedIfItemExist(item: Any) {
    val index: Int = this.data.indexOf(item)
    if (index >= 0) {
        this.setData(index, item)
    }
}
