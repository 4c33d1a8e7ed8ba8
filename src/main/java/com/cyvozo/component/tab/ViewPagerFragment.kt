/*
 * Shows the given fragments in a ViewPager2 above a row of dots, one per fragment, and leaves the
 * look of each dot to the callback. onCreateView inflates the layout, registers the page callback,
 * sets the adapter and adds the dots. On every page change the callback restyles all dots as
 * unselected, then the current one as selected.
 */
package com.cyvozo.component.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zalrotia.xtheme.R
import com.cyvozo.base.XThemeFragmentAdapter
import com.xy.xframework.extensions.dpToPx

class ViewPagerFragment : Fragment {

    private var fragmentList: MutableList<Fragment> = mutableListOf()
    private var mCustomCallback: ComponentScrollOverTabLayout.CustomCallback? = null

    lateinit var viewpager: ViewPager2
    lateinit var lyDots: LinearLayoutCompat

    /**
     * With this constructor the list stays empty and the callback stays null, so no pages or dots
     * are produced and the dot calls do nothing.
     */
    constructor()
    constructor(
        fragmentList: List<Fragment>,
        callback: ComponentScrollOverTabLayout.CustomCallback,
    ) : this() {
        mCustomCallback = callback
        this.fragmentList = fragmentList.toMutableList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val homeFragmentPagerAdapter = XThemeFragmentAdapter(this, fragmentList)
        val v: View = inflater.inflate(R.layout.xtheme_fragement_component_viewpager, null)
        viewpager = v.findViewById(R.id.viewpager) as ViewPager2
        lyDots = v.findViewById(R.id.lyDots) as LinearLayoutCompat
        viewpager.registerOnPageChangeCallback(mOnPageChangeCallback)
        // 取消viewpager overScrollMode 效果
        (viewpager.getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
        viewpager.adapter = homeFragmentPagerAdapter

        // load dots
        for (j in fragmentList.indices) {
            val v1 = View(context)
            // The dot is added before sizing so that it already has margin LayoutParams from the
            // LinearLayoutCompat. 8dp squares with 2dp side margins give a 12dp step between dots.
            lyDots.addView(v1)
            (v1.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                width = 8.dpToPx()
                height = 8.dpToPx()
                leftMargin = 2.dpToPx()
                rightMargin = 2.dpToPx()
            }
            mCustomCallback?.onDotsSelected(v1, false, this.fragmentList.size, j)
        }

        return v
    }

    private val mOnPageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Resets every dot and passes each dot's own index k.
            for (k in 0 until lyDots.childCount) lyDots.getChildAt(k).let { mCustomCallback?.onDotsSelected(it, false, fragmentList.size, k) }
            lyDots.getChildAt(position)?.let {
                mCustomCallback?.onDotsSelected(it, true, fragmentList.size, position)
            }
        }
    }

}
