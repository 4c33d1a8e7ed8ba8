/*
 * Recycler adapter that renders user-center function entries and feed ads through separate binders
 * and gives each item a stable id.
 */
package com.net.common.ui.mine

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseBinderAdapter
import com.net.common.ad.MineAdItemBinder
import com.net.common.bean.FeedAdBean
import com.net.common.bean.UserCenterFuncBean
import com.net.common.ui.mine.binding.TabMineFuncItemBinder

class FuncItemInfoAdapter(
    mLifecycleOwner: LifecycleOwner,
    requireActivity: AppCompatActivity
) :
    BaseBinderAdapter() {

    init {
        setHasStableIds(true)
        addItemBinder(UserCenterFuncBean::class.java, TabMineFuncItemBinder(mLifecycleOwner))
        addItemBinder(FeedAdBean::class.java, MineAdItemBinder(requireActivity))
    }

    /**
     * Function items get 2147483647 + the itemCode hash (0 if null) + position, computed as a Long
     * so it cannot overflow Int. Code "a" (hash 97) at position 3 gives 2147483747. Other items
     * get position − 2147483648, so an item at position 3 gets -2147483645.
     */
    override fun getItemId(position: Int): Long {
        try {
            return when (val item = data[position]) {
                is UserCenterFuncBean -> {
                    2147483647L + (item.itemCode?.hashCode() ?: 0) + position
                }
                else -> {
                    position + -2147483648L
                }
            }
        } catch (e: Exception) {
            // An out-of-range position lands here, and the position itself is used as the id.
            e.printStackTrace()
            return position.toLong()
        }
    }
}
