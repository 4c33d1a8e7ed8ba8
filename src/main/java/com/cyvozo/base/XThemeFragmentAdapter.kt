/*
 * Serves a fixed list of fragments to a ViewPager2, hosted by an activity's manager or a parent
 * fragment's child manager, with a bounds-checked lookup.
 */
package com.cyvozo.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class XThemeFragmentAdapter(fm: FragmentManager, lifecycle: Lifecycle, var fragments: List<Fragment>) :
        FragmentStateAdapter(fm, lifecycle) {

    constructor(activity: FragmentActivity, fragments: List<Fragment>) : this(activity.supportFragmentManager, activity.lifecycle, fragments)

    /**
     * The child manager nests the pages under the host fragment and ties them to its lifecycle.
     */
    constructor(fragment: Fragment, fragments: List<Fragment>) : this(fragment.childFragmentManager, fragment.lifecycle, fragments)

    override fun getItemCount(): Int = fragments.size

    /**
     * Hands back the listed instance itself rather than building a new one.
     */
    override fun createFragment(position: Int) = fragments[position]

    /**
     * Returns null for any index outside 0 until size, e.g. position 3 with three fragments.
     */
    fun getCurrentFragment(position: Int): Fragment? {
        if (fragments.size > position && position >= 0) {
            return fragments[position]
        }
        return null
    }

}
