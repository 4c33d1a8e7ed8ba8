/*
 * ViewPager2 adapter that serves pages from a fragment list supplied by the caller. The secondary
 * constructors pass either the activity's supportFragmentManager or the fragment's
 * childFragmentManager, together with the lifecycle of the same owner.
 */
package com.net.common.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 描述: Fragment的ViewPager的Adapter
 */
class MBFragmentAdapter(fm: FragmentManager, lifecycle: Lifecycle, var fragments: List<Fragment>) :
    FragmentStateAdapter(fm, lifecycle) {
    constructor(activity: FragmentActivity, fragments: List<Fragment>) : this(
        activity.supportFragmentManager,
        activity.lifecycle,
        fragments
    ) {
    }

    constructor(fragment: Fragment, fragments: List<Fragment>) : this(
        fragment.childFragmentManager,
        fragment.lifecycle,
        fragments
    ) {
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Checks bounds instead of throwing. With three fragments, position 3 or -1 returns null.
     */
    fun getCurrentFragment(position: Int): Fragment? {
        return if (fragments.size > position && position >= 0) fragments[position] else null
    }

}
