/*
 * Shows tabs over an outer ViewPager2 in which each tab page is a ViewPagerFragment with its own
 * inner pager, and items that share a tabName become the pages of one tab. initView must run
 * before anything that reads mSlidingTabLayout or mViewPager2, and setData calls it when needed.
 * setData groups the items, asks the callback for tab beans and fragments, and binds the tab strip
 * to the outer pager. On each outer page change, the previous tab's inner pager is moved to its
 * last page and the next tab's to its first. As a horizontal nested-scroll parent, the layout
 * totals unconsumed horizontal scroll and turns it into a one-tab step of the outer pager when the
 * scroll stops.
 */
package com.cyvozo.component.tab

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.core.view.NestedScrollingParent
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zalrotia.xtheme.R
import com.cyvozo.base.XThemeFragmentAdapter
import com.cyvozo.component.view.SlidingTabLayout

class ComponentScrollOverTabLayout : FrameLayout, NestedScrollingParent {
    @LayoutRes
    private var mLayoutId = R.layout.xtheme_component_scroll_over_tablayout
    var initViewFlag = false
    /**
     * Inflated once, on first read, with whatever mLayoutId holds at that moment, so a layout id
     * passed to a later initView call is stored but never inflated.
     */
    private val layoutRootView: View by lazy {
        LayoutInflater.from(context).inflate(mLayoutId, this)
    }
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    val mViewPagerItem = mutableListOf<ViewPagerItem>()
    /**
     * mViewPagerItem keeps every item in input order, while mTabItems keeps only the first item
     * for each distinct tabName.
     */
    val mTabItems = mutableListOf<ViewPagerItem>()

    lateinit var mSlidingTabLayout: SlidingTabLayout
    lateinit var mViewPager2: ViewPager2

    /**
     * The layout must contain a SlidingTabLayout with id tabLayout and a ViewPager2 with id
     * tabViewPager.
     */
    fun initView(@LayoutRes mLayoutId: Int? = null) {
        if (mLayoutId != null) {
            this.mLayoutId = mLayoutId
        }
        initViewFlag = true

        mSlidingTabLayout = (layoutRootView.findViewById<SlidingTabLayout>(R.id.tabLayout))
        mViewPager2 = (layoutRootView.findViewById<ViewPager2>(R.id.tabViewPager))

        mSlidingTabLayout.setSnapOnTabClick(true)
        // getOnPageChangeCallback always returns the same instance, so unregistering first keeps
        // repeated initView calls from registering the callback twice.
        mViewPager2.unregisterOnPageChangeCallback(getOnPageChangeCallback())
        mViewPager2.registerOnPageChangeCallback(getOnPageChangeCallback())
    }

    fun setData(act: FragmentActivity,items: List<ViewPagerItem>, callback: CustomCallback) {
        if (!initViewFlag) {
            initView()
        }
        mViewPagerItem.clear()
        mViewPagerItem.addAll(items)

        val datas = mutableListOf<SlidingTabLayout.SlidingTabBean>()
        val fragments = mutableListOf<Fragment>()
        // distinctBy keeps the first item per tabName, in order of first appearance. For example,
        // items A1, B1, A2 give tabs A and B, where tab A's fragment gets pages [A1, A2] and tab
        // B's gets [B1].
        items.distinctBy { it.tabName }.also {
            mTabItems.clear()
            mTabItems.addAll(it)
        }.forEach { selectedTab ->
            val sameTabHeadItems = items.filter { viewPagerItem->
                viewPagerItem.tabName == selectedTab.tabName
            }
            if (sameTabHeadItems.isNotEmpty()) {
                // The tab bean is built from the group's first item, and onCreateFragment is
                // called once for each item in the group.
                datas.add(callback.onCreateTabItemBean(selectedTab))
                fragments.add(
                    ViewPagerFragment(
                        sameTabHeadItems.map {
                            callback.onCreateFragment(it)
                        },callback
                    )
                )
            }
        }

        val fragmentAdapter = XThemeFragmentAdapter(act, fragments)
        mViewPager2.adapter = fragmentAdapter

        // This keeps every tab fragment alive, so onPageSelected can reach its neighbours' inner
        // pagers. The value is at least 1 because ViewPager2 rejects 0, which empty input would
        // otherwise produce.
        mViewPager2.offscreenPageLimit = fragments.size.coerceAtLeast(1)
        ((mViewPager2.getChildAt(0)) as? RecyclerView)?.overScrollMode = OVER_SCROLL_NEVER

        mSlidingTabLayout.setViewPager2(mViewPager2, datas)
    }
    private var mOnPageChangeCallback:ViewPager2.OnPageChangeCallback? = null
    private fun getOnPageChangeCallback():ViewPager2.OnPageChangeCallback {
        if (mOnPageChangeCallback == null){
            mOnPageChangeCallback =  object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // While the tab layout's mUserTabClickChange flag is set, the neighbours are
                    // not realigned.
                    if (this@ComponentScrollOverTabLayout.mSlidingTabLayout.mUserTabClickChange) return
                    // Move the previous tab's pager to its last page and the next tab's pager to its first page
                    val adapter = (mViewPager2.adapter as XThemeFragmentAdapter)
                    // With three tabs and position 1, fragment 0's inner pager goes to itemCount -
                    // 1 and fragment 2's goes to 0. If the inner adapter is null, it falls back to
                    // currentItem - 1. The casts hold only because setData adds nothing but
                    // ViewPagerFragment instances.
                    if (position > 0) {
                        val fragment = adapter.fragments[position - 1] as ViewPagerFragment
                        fragment.viewpager.setCurrentItem(
                            (fragment.viewpager.adapter?.itemCount
                                ?: fragment.viewpager.currentItem) - 1, false
                        )
                    }
                    if (position < adapter.fragments.size - 1) {
                        (adapter.fragments[position + 1] as ViewPagerFragment).viewpager.setCurrentItem(
                            0,
                            false
                        )
                    }
                }
            }
        }
        return mOnPageChangeCallback!!
    }

    private var debug = false
    /**
     * Logs only when debug is true, which the code shown never sets.
     */
    private fun debugLog(m:String) {
        if (debug) {
            Log.d("@@", m)
        }
    }
    var tabSnapFlag = false

    /**
     * Returns null before an adapter is set. It hard-casts child 0 of the current tab's inner
     * pager to RecyclerView.
     */
    fun getCurrentRecycleView(): RecyclerView? {
        return (this.mViewPager2.adapter as? XThemeFragmentAdapter)?.let {
            (it.fragments[this.mViewPager2.currentItem] as ViewPagerFragment).viewpager.getChildAt(0) as RecyclerView
        }
    }

    fun getCurrentViewPager(): ViewPager2? {
        return (this.mViewPager2.adapter as? XThemeFragmentAdapter)?.let {
            (it.fragments[this.mViewPager2.currentItem] as ViewPagerFragment).viewpager
        }
    }

    /**
     * Accepts only horizontal-only nested scrolls, because the axes must equal
     * SCROLL_AXIS_HORIZONTAL exactly.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean = axes == ViewCompat.SCROLL_AXIS_HORIZONTAL

    override fun getNestedScrollAxes(): Int = ViewCompat.SCROLL_AXIS_HORIZONTAL

    /**
     * Returning false here and in onNestedPreFling leaves flings to the child.
     */
    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        debugLog("onNestedFling target=${target.hashCode()} consumed=$consumed")
        return false
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        debugLog("onNestedPreFling target=${target.hashCode()} velocityX=$velocityX")
        return false

    }

    /**
     * Running sum of unconsumed horizontal scroll within one nested-scroll sequence, which
     * onStopNestedScroll reads and then resets.
     */
    var dxUnconsumedTotal = 0
    /**
     * For targets other than the current inner RecyclerView, it claims the whole dx while the
     * inner pager is away from the edge being scrolled toward. For example, with 5 inner pages a
     * rightward dx is claimed at page 2 but not at page 3, and a leftward dx is claimed only above
     * page 1.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        if (getCurrentRecycleView() != target) {
            getCurrentViewPager()?.let { viewPager ->
                if (dx > 0) {
                    if (viewPager.currentItem < viewPager.adapter!!.itemCount - 2) {
                        consumed[0] = dx
                    }
                } else {
                    if (viewPager.currentItem > 1) {
                        consumed[0] = dx
                    }
                }
            }
        }
        debugLog("onNestedPreScroll dx=$dx dy=$dy consumed=${consumed.contentToString()}")

    }
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int,dxUnconsumed:Int, dyUnconsumed: Int) {
        // Any event with no unconsumed dx resets the sum, so only an unbroken run counts. For
        // example, -5 then -3 gives -8, but -5, 0, -3 gives -3.
        if (dxUnconsumed != 0) dxUnconsumedTotal += dxUnconsumed
        else dxUnconsumedTotal = 0
        debugLog("onNestedScroll  dxConsumed=$dxConsumed dxUnconsumed=$dxUnconsumed target=${target.hashCode()} s=${getCurrentRecycleView()?.hashCode()}")
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int) {

        debugLog("onNestedScrollAccepted target=${target.hashCode()}")
    }

    override fun onStopNestedScroll(target: View) {

        // Unconsumed horizontal scroll switches the outer pager to the neighbouring tab
        if (dxUnconsumedTotal != 0) {
            // Only the sign matters: any positive total moves one tab forward, and any negative
            // total moves one tab back, with a smooth scroll.
            if (dxUnconsumedTotal > 0) {
                debugLog("setCurrentItem +1")
                mViewPager2.setCurrentItem(mViewPager2.currentItem + 1, true)
            } else {
                debugLog("setCurrentItem -1")
                mViewPager2.setCurrentItem(mViewPager2.currentItem - 1, true)
            }
        }

        dxUnconsumedTotal = 0
        debugLog("onStopNestedScroll target=${target.hashCode()}")
    }

    class ViewPagerItem {
        var tabName = ""
        var data : Any? = null
    }
    /**
     * onDotsSelected is not called here. It is only handed to each ViewPagerFragment with the
     * callback.
     */
    interface CustomCallback {
        fun onCreateTabItemBean(item: ViewPagerItem): SlidingTabLayout.SlidingTabBean
        fun onCreateFragment(item: ViewPagerItem): Fragment
        fun onDotsSelected(view:View,selected:Boolean,total:Int,position:Int)
    }
}
