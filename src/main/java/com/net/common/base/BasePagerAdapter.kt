/*
 * Supplies ViewPager2 pages either from a fixed fragment list or, when canLoop is set, from
 * createLoopFragment over a practically endless count. The constructors copy the given list into
 * the adapter's own mutable list. addFragment and removeFragment edit that list without notifying
 * the adapter, so callers must refresh the pager themselves.
 */
package com.net.common.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

open class BasePagerAdapter : FragmentStateAdapter {

    var canLoop: Boolean = false

    var fragmentList: MutableList<Fragment> = mutableListOf()

    constructor(activity: FragmentActivity) : super(activity)

    constructor(activity: FragmentActivity, fragmentList: List<Fragment>) : super(activity) {
        this.fragmentList.run {
            addAll(fragmentList)
        }
    }

    constructor(fragment: Fragment, fragmentList: List<Fragment>) : super(fragment) {
        this.fragmentList.run {
            addAll(fragmentList)
        }
    }

    /**
     * With canLoop the count is Int.MAX_VALUE and fragmentList is ignored, so paging effectively
     * never ends.
     */
    override fun getItemCount(): Int = if (canLoop) Int.MAX_VALUE else fragmentList.size


    override fun createFragment(position: Int): Fragment {
        return if (canLoop) {
            createLoopFragment(position)
        } else {
            fragmentList[position]
        }
    }

    /**
     * Receives the raw position, unwrapped, anywhere from 0 to Int.MAX_VALUE - 1.
     */
    open fun createLoopFragment(position: Int): Fragment {
        return Fragment()
    }

    /**
     * 新增一个子fragment，index 越界时追加到末尾（不刷新列表）
     */
    fun addFragment(fragment: Fragment, index: Int = -1) {
        if (index >= 0 && index < this.fragmentList.size) {
            this.fragmentList.add(index, fragment)
        }else{
            this.fragmentList.add(fragment)
        }
    }
    /**
     * 删除一个子fragment，index 越界时不做处理（不刷新列表）
     */
    fun removeFragment( index: Int = -1) {
        if (index >= 0 && index < this.fragmentList.size) {
            this.fragmentList.removeAt(index)
        }
    }
}
