/*
 * Keeps a SlidingTabLayout and a RecyclerView in step: tapping a tab forwards the index to the
 * CustomCallback so it can scroll the list, and scrolling the list asks the callback which tab to
 * highlight. initView inflates the layout and wires both listeners, and setData calls it first if
 * it has not run yet. setData then builds a ViewPager2 with one adapter entry per tab name so the
 * tab layout has pages to bind to. The callback owns the mapping between list positions and tab
 * indices.
 */
package com.cyvozo.component.tab

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.zalrotia.xtheme.R
import com.cyvozo.base.XThemeFragmentAdapter
import com.cyvozo.component.view.SlidingTabLayout

class ComponentLocationRcvTabLayout : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
    }

    private var mCustomCallback: CustomCallback? = null

    private var debug = false
    /**
     * Prints only while debug is true, which nothing in this class sets.
     */
    internal fun String.debugLog() {
        if (debug) {
            Log.d("@@", this)
        }
    }

    private var mLayoutId = R.layout.xtheme_component_location_rcv_tablayout

    private val layoutRootView: View by lazy {
        LayoutInflater.from(context).inflate(mLayoutId, this)
    }

    var initViewFlag = false

    /**
     * A layoutId only takes effect if given before layoutRootView is first read, because that lazy
     * value inflates once. The layout must contain views with ids tabLayout and rcv.
     */
    fun initView(layoutId: Int? = null) {
        initViewFlag = true
        if (layoutId != null) mLayoutId = layoutId
        mSlidingTabLayout = layoutRootView.findViewById(R.id.tabLayout)
        mRecyclerView = layoutRootView.findViewById(R.id.rcv)
        mSlidingTabLayout.setSnapOnTabClick(true)
        // Removing before adding keeps a single registration when initView is called more than
        // once.
        mRecyclerView.removeOnScrollListener(mOnScrollListener)
        mRecyclerView.addOnScrollListener(mOnScrollListener)
        mSlidingTabLayout.setOnTabSelectListener(mOnTabSelectListener)
    }

    fun setData(act: FragmentActivity, tabNames: List<SlidingTabLayout.SlidingTabBean>, callback: CustomCallback) {
        if (!initViewFlag) initView()
        mCustomCallback = callback
        val mTabFragmentList: MutableList<Fragment> = mutableListOf()
        // One Fragment instance fills every slot, so the list length matches the tab count.
        val fragment = Fragment()
        tabNames.forEach {
            mTabFragmentList.add(fragment)
        }
        mViewPager2.adapter = XThemeFragmentAdapter(act, mTabFragmentList)
        mSlidingTabLayout.setViewPager2(mViewPager2, tabNames.toMutableList())
        callback.onRcvInit(mRecyclerView)
    }

    open interface CustomCallback {
        fun onRcvInit(rcv: RecyclerView)
        fun onTabSelect(rcv: RecyclerView, tabposition: Int)
        fun onFindFirstVisibleItemPosition(position: Int) : Int
    }

    lateinit var mRecyclerView: RecyclerView
    lateinit var mSlidingTabLayout: SlidingTabLayout

    private val mOnTabSelectListener = object : SlidingTabLayout.OnTabSelectListener {
        override fun onTabSelect(position: Int) {
            // Selections are passed to the callback only while the tab layout's
            // mUserTabClickChange is true.
            val canClick: Boolean = mSlidingTabLayout.mUserTabClickChange
            if (canClick) {
                mCustomCallback?.onTabSelect(mRecyclerView,position)
            }
        }

        override fun onTabReselect(position: Int) {
        }
    }
    private val mOnScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lm: RecyclerView.LayoutManager? = mRecyclerView.layoutManager
                if (lm is LinearLayoutManager) {
                    val firstVisibleItemPosition = lm.findFirstVisibleItemPosition()
                    // For a grid, the position is offset to the last span of that row. For
                    // example, with spanCount 3 and first visible item 6, the callback receives 8.
                    // A plain LinearLayoutManager gets no offset.
                    val lastSpan: Int = if (lm is GridLayoutManager) {
                        lm.spanCount - 1
                    } else {
                        0
                    }
                    // A null callback skips the tab update. Otherwise the returned value is used
                    // as the tab index.
                    mCustomCallback?.onFindFirstVisibleItemPosition(firstVisibleItemPosition + lastSpan)?.let {
                        "p=${firstVisibleItemPosition} x=${it}".debugLog()
                        mSlidingTabLayout.setCurrentTab(it,true)
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            }
        }

    private val mViewPager2: ViewPager2 by lazy { ViewPager2(context) }
}
