/*
 * Shows a horizontally scrolling row of tabs whose titles come from setTitle, setTabList or a
 * ViewPager2, and draws a selection indicator for the current tab. notifyDataSetChanged clears the
 * single LinearLayout child and inflates one tab view per entry in mTitles. It takes optional
 * icons from the parallel mTabList, then restyles every tab. Page scrolls reported by the
 * registered ViewPager2 callback write mCurrentTab and mCurrentPositionOffset. calcIndicatorRect
 * turns these into the indicator bounds that onDraw paints and that scrollToCurrentTab uses to
 * center the tab. Clicks run the other way: setCurrentTab moves the pager and informs the
 * OnTabSelectListener.
 */
package com.cyvozo.component.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseBooleanArray
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewpager2.widget.ViewPager2

import com.zalrotia.xtheme.R
import com.cyvozo.ext.constraintLayoutLayoutParams
import com.xy.xframework.base.XBaseApplication
import com.xy.xframework.extensions.dpToPx

import java.io.File
import java.util.ArrayList
import java.util.Locale

/**
 * Property initializers and init blocks run in declaration order, and the only init block sits at
 * the end of the class. Every field declared above it therefore already holds its initial value
 * when obtainAttributes runs. That includes fields placed after methods, such as mInitSetMap,
 * mLastScrollX, textUnselectSize and onPageChangeCallback.
 */
open class SlidingTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * Assigned in the init block; it is used for inflating tab views and for the density lookups
     * in dp2px and sp2px.
     */
    private val mContext: Context
    /**
     * The only child of this scroll view. Tab index i is child i, so every loop over 0 until
     * tabCount reads views by that index.
     */
    private val mTabsContainer: LinearLayout

    /**
     * Set from mTitles.size in notifyDataSetChanged and advanced by addNewTab. It is the loop
     * bound for every pass over the container's children.
     */
    var tabCount = 0
        private set // 当前Tab个数
    /**
     * Written by onPageScrolled, by setCurrentTab and by state restore. The styling methods
     * compare each index against it.
     */
    private var mCurrentTab = 0 // 当前Tab
    /**
     * Fraction from 0 to 1 of the way from mCurrentTab toward the next tab, as reported by
     * onPageScrolled. calcIndicatorRect and scrollToCurrentTab interpolate with it.
     */
    private var mCurrentPositionOffset = 0f // 当前Tab的偏移量
    /**
     * mTabPadding is the fallback for all four sides. The horizontal and vertical values take
     * priority over it, and a non-zero side value beats both; resetPadding applies this order.
     */
    private var mTabPadding = 0f
    private var mTabWidth = 0f
    private var mTabSpaceEqual = false
    private var mTabPaddingLeft = 0f
    private var mTabPaddingRight = 0f
    private var mTabPaddingTop = 0f
    private var mTabPaddingBottom = 0f
    private var mTabPaddingHorizontal = 0f
    private var mTabPaddingVertical = 0f
    /**
     * Pixel margins applied to the title TextView's ConstraintLayout params in setTabLayoutParams,
     * not to the tab view itself.
     */
    private var mTabMarginLeft = 0
    private var mTabMarginRight = 0
    private var mTabMarginTop = 0
    private var mTabMarginBottom = 0
    /**
     * Drawable resource ids, where 0 means unset. The select/unselect pair is only used when both
     * ids are non-zero, and it is applied after the plain background, so the pair wins.
     */
    private var mTabBackgroundId = 0
    private var mTabSelectBackgroundId = 0
    private var mTabUnselectBackgroundId = 0

    /**
     * indicator style
     */
    private var mIndicatorStyle = STYLE_NORMAL
    /**
     * Indicator bounds in container coordinates, before paddingLeft is added. mTabRect keeps the
     * interpolated tab bounds that scrollToCurrentTab uses to center the tab.
     */
    private val mIndicatorRect = Rect()
    private val mTabRect = Rect()
    /**
     * One GradientDrawable is reused by the block, customize and normal styles. Each draw sets its
     * color or gradient, bounds and radius again.
     */
    private val mIndicatorDrawable = GradientDrawable()
    private val mRectPaint: Paint
    private val mDividerPaint: Paint
    private val mTrianglePaint: Paint
    private val mTrianglePath = Path()
    /**
     * Only used to measure title text width when the indicator width follows the title.
     */
    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mIndicatorColor = 0
    /**
     * For the block and customize styles a negative height means the indicator fills the view
     * height minus the top and bottom margins. onDraw computes that value once and stores it here.
     */
    private var mIndicatorHeight = 0f
    /**
     * A negative width means the indicator follows the tab or title bounds. Zero or more gives a
     * fixed width centered on the tab.
     */
    private var mIndicatorWidth = 0f
    var indicatorMarginLeft = 0f
        private set
    var indicatorMarginTop = 0f
        private set
    var indicatorMarginRight = 0f
        private set
    var indicatorMarginBottom = 0f
        private set
    /**
     * In the block and customize styles, a negative radius or one above half the height is clamped
     * to half the height at draw time.
     */
    private var mIndicatorCornerRadius = 0f
    private var mIndicatorStartColor = 0
    private var mIndicatorEndColor = 0
    /**
     * Gradient angle in degrees for the customize style, mapped by getOrientation. The default of
     * 45 gives bottom-left to top-right.
     */
    private var mIndicatorColorOffset = 0
    private var mDividerColor = 0
    /**
     * A width of 0 turns the divider lines off, because onDraw only draws them when the width is
     * above zero.
     */
    private var mDividerWidth = 0f
    private var mDividerPadding = 0f
    private var mUnderlineColor = 0
    /**
     * A height of 0 turns the underline off. Its gravity is compared with Gravity.BOTTOM, and any
     * other value puts it at the top.
     */
    private var mUnderlineHeight = 0f
    private var mUnderlineGravity = 0
    /**
     * Only the normal style reads this. Gravity.BOTTOM anchors the indicator to the bottom margin,
     * and any other value anchors it to the top margin.
     */
    private var mIndicatorGravity = 0

    /**
     * tab style
     */
    private var mTabGravity = 0
    private var mTextSelectSize = 0f
    private var mTextSelectColor = 0
    private var mTextUnSelectColor = 0
    /**
     * One of the TEXT_BOLD_* codes. It controls fake bold on the title and on the message tip.
     */
    private var mTextBold = 0
    private var mTextAllCaps = false
    private var mTextStyle = 0
    /**
     * When this is not TEXT_STYLE_NORMAL, the selected and unselected styles decide the typeface
     * per tab. Otherwise the single mTextStyle applies to every tab.
     */
    private var mTextStyleSelected = 0
    private var mTextStyleUnselected = 0
    /**
     * A value above zero is written as the icon view's height in updateTabStyles. Zero leaves the
     * inflated height.
     */
    private var mLeftIconSize = 0f
    private var mIndicatorWidthEqualTitle = false
    /**
     * Half the gap between the tab width and its title text width. calcIndicatorRect blends it
     * between the current and next tab and insets the indicator by it.
     */
    private var margin = 0f //字体与Indicator差值的一半
    /**
     * When true, a tab click moves the pager without smooth scrolling.
     */
    private var mSnapOnTabClick = false
    /**
     * When true, updateTabSelection sets the icon height to 24dp for the selected tab and 20dp for
     * the others.
     */
    private var mTabScaleFlag = false

    var slideChangeBg = false
    /**
     * Set to true only for the length of setCurrentTab(Int), which is the path taken by tab
     * clicks. Anything called synchronously from there can tell a click from other selection
     * changes.
     */
    var mUserTabClickChange = false

    private var mViewPager: ViewPager2? = null
    /**
     * Source of the tab count and titles. It is replaced by setTitle, setTabList and setViewPager,
     * and appended to by addNewTab.
     */
    private var mTitles: MutableList<String?>? = ArrayList()
    /**
     * Matched to tabs by index through getOrNull, so a shorter list just leaves the later tabs
     * without icons.
     */
    private var mTabList: MutableList<SlidingTabBean>? = ArrayList()
    /**
     * Updated in onPageSelected from mTitles at the selected position.
     */
    var currentTabName: String? = ""
        private set
    private var mListener: OnTabSelectListener? = null

    /**
     * Given an icon URL, returns a local file to show instead of loading the URL. Without it, or
     * when it returns null, the icon view loads the URL itself.
     */
    private var cacheFileBlock: ((String) -> File)? = null

    /**
     * Reads every styled attribute once at construction. The indicator style is read first because
     * the defaults for color, height, width, corner radius and block margins depend on it.
     * Negative defaults such as dp2px(-1f) act as "derive later" markers. At density 2 that gives
     * (-2 + 0.5).toInt() = -1. Text sizes default to 14sp, and the typed array is recycled at the
     * end.
     */
    private fun obtainAttributes(context: Context, attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout)
        mIndicatorStyle = ta.getInt(R.styleable.SlidingTabLayout_tl_indicator_style, STYLE_NORMAL)
        mIndicatorColor = ta.getColor(
            R.styleable.SlidingTabLayout_tl_indicator_color,
            Color.parseColor(if (mIndicatorStyle == STYLE_BLOCK) "#4B6A87" else "#ffffff")
        )
        // Default height: 4dp for the triangle, dp2px(-1f) for the block (derived from the view
        // height in onDraw), and 2dp otherwise.
        mIndicatorHeight = ta.getDimension(
            R.styleable.SlidingTabLayout_tl_indicator_height,
            (dp2px(if (mIndicatorStyle == STYLE_TRIANGLE) 4f else if (mIndicatorStyle == STYLE_BLOCK) -1f else 2f)).toFloat()
        )
        // The triangle defaults to a fixed 10dp base. Other styles default to a negative width,
        // which follows the tab bounds.
        mIndicatorWidth = ta.getDimension(
            R.styleable.SlidingTabLayout_tl_indicator_width,
            (dp2px(if (mIndicatorStyle == STYLE_TRIANGLE) 10f else -1f)).toFloat()
        )
        mIndicatorCornerRadius = ta.getDimension(
            R.styleable.SlidingTabLayout_tl_indicator_corner_radius,
            (dp2px(if (mIndicatorStyle == STYLE_BLOCK) -1f else 0f)).toFloat()
        )
        indicatorMarginLeft = ta.getDimension(
            R.styleable.SlidingTabLayout_tl_indicator_margin_left,
            (dp2px(0f)).toFloat()
        )
        // The block style defaults to 7dp top and bottom margins, which also shape its derived
        // height.
        indicatorMarginTop = ta.getDimension(
            R.styleable.SlidingTabLayout_tl_indicator_margin_top,
            (dp2px(if (mIndicatorStyle == STYLE_BLOCK) 7f else 0f)).toFloat()
        )
        indicatorMarginRight = ta.getDimension(
            R.styleable.SlidingTabLayout_tl_indicator_margin_right,
            (dp2px(0f)).toFloat()
        )
        indicatorMarginBottom = ta.getDimension(
            R.styleable.SlidingTabLayout_tl_indicator_margin_bottom,
            (dp2px(if (mIndicatorStyle == STYLE_BLOCK) 7f else 0f)).toFloat()
        )
        mIndicatorGravity = ta.getInt(
            R.styleable.SlidingTabLayout_tl_indicator_gravity,
            Gravity.BOTTOM
        )
        mIndicatorWidthEqualTitle = ta.getBoolean(
            R.styleable.SlidingTabLayout_tl_indicator_width_equal_title, false
        )
        mTabScaleFlag = ta.getBoolean(R.styleable.SlidingTabLayout_tl_tab_scale, false)
        mIndicatorStartColor = ta.getColor(
            R.styleable.SlidingTabLayout_tl_indicator_start_color,
            Color.parseColor("#ffffff")
        )
        mIndicatorEndColor = ta.getColor(
            R.styleable.SlidingTabLayout_tl_indicator_end_color,
            Color.parseColor("#ffffff")
        )
        mIndicatorColorOffset = ta.getInt(
            R.styleable.SlidingTabLayout_tl_indicator_color_offset,
            45
        )

        mUnderlineColor = ta.getColor(
            R.styleable.SlidingTabLayout_tl_underline_color,
            Color.parseColor("#ffffff")
        )
        mUnderlineHeight = ta.getDimension(R.styleable.SlidingTabLayout_tl_underline_height, (dp2px(0f)).toFloat())
        mUnderlineGravity = ta.getInt(
            R.styleable.SlidingTabLayout_tl_underline_gravity,
            Gravity.BOTTOM
        )

        mDividerColor = ta.getColor(
            R.styleable.SlidingTabLayout_tl_divider_color,
            Color.parseColor("#ffffff")
        )
        mDividerWidth = ta.getDimension(R.styleable.SlidingTabLayout_tl_divider_width, (dp2px(0f)).toFloat())
        mDividerPadding = ta.getDimension(
            R.styleable.SlidingTabLayout_tl_divider_padding,
            (dp2px(12f)).toFloat()
        )

        mLeftIconSize = ta.getDimension(R.styleable.SlidingTabLayout_tl_leftIconSize, (dp2px(0f)).toFloat())
        mTextSelectSize = ta.getDimension(R.styleable.SlidingTabLayout_tl_textSelectSize, (sp2px(14f)).toFloat())
        // Written through the property because its setter is private; setTextUnselectSize is the
        // public route.
        this.textUnselectSize = ta.getDimension(R.styleable.SlidingTabLayout_tl_textUnSelectSize, (sp2px(14f)).toFloat())
        mTextSelectColor = ta.getColor(
            R.styleable.SlidingTabLayout_tl_textSelectColor,
            Color.parseColor("#ffffff")
        )
        mTextUnSelectColor = ta.getColor(
            R.styleable.SlidingTabLayout_tl_textUnSelectColor,
            Color.parseColor("#AAffffff")
        )
        mTextBold = ta.getInt(R.styleable.SlidingTabLayout_tl_textBold, TEXT_BOLD_NONE)
        mTextAllCaps = ta.getBoolean(R.styleable.SlidingTabLayout_tl_textAllCaps, false)
        mTextStyle =
            ta.getInt(R.styleable.SlidingTabLayout_tl_textStyle, TEXT_STYLE_NORMAL) //默认正常字体
        mTextStyleSelected =
            ta.getInt(R.styleable.SlidingTabLayout_tl_textStyle_selected, TEXT_STYLE_NORMAL) //默认正常字体
        mTextStyleUnselected =
            ta.getInt(R.styleable.SlidingTabLayout_tl_textStyle_unselected, TEXT_STYLE_NORMAL) //默认正常字体
        mTabSpaceEqual = ta.getBoolean(R.styleable.SlidingTabLayout_tl_tab_space_equal, false)
        mTabWidth = ta.getDimension(R.styleable.SlidingTabLayout_tl_tab_width, (dp2px(-1f)).toFloat())
        mTabPadding = ta.getDimension(R.styleable.SlidingTabLayout_tl_tab_padding, (dp2px(0f)).toFloat())
        mTabPaddingLeft =
            ta.getDimension(R.styleable.SlidingTabLayout_tl_tab_paddingLeft, (dp2px(0f)).toFloat())
        mTabPaddingRight =
            ta.getDimension(R.styleable.SlidingTabLayout_tl_tab_paddingRight, (dp2px(0f)).toFloat())
        mTabPaddingTop =
            ta.getDimension(R.styleable.SlidingTabLayout_tl_tab_paddingTop, (dp2px(0f)).toFloat())
        mTabPaddingBottom =
            ta.getDimension(R.styleable.SlidingTabLayout_tl_tab_paddingBottom, (dp2px(0f)).toFloat())
        mTabPaddingHorizontal =
            ta.getDimension(R.styleable.SlidingTabLayout_tl_tab_paddingHorizontal, (dp2px(0f)).toFloat())
        mTabPaddingVertical =
            ta.getDimension(R.styleable.SlidingTabLayout_tl_tab_paddingVertical, (dp2px(0f)).toFloat())
        // Must run after all six padding values are read, so that any side left at zero can take
        // its axis or overall fallback.
        resetPadding()
        mTabMarginTop = ta.getDimensionPixelSize(R.styleable.SlidingTabLayout_tl_tab_marginTop, 0)
        mTabMarginLeft = ta.getDimensionPixelSize(R.styleable.SlidingTabLayout_tl_tab_marginLeft, 0)
        mTabMarginRight = ta.getDimensionPixelSize(R.styleable.SlidingTabLayout_tl_tab_marginRight, 0)
        mTabMarginBottom = ta.getDimensionPixelSize(R.styleable.SlidingTabLayout_tl_tab_marginBottom, 0)
        mTabBackgroundId = ta.getResourceId(R.styleable.SlidingTabLayout_tl_tab_background, 0)
        mTabSelectBackgroundId =
            ta.getResourceId(R.styleable.SlidingTabLayout_tl_tab_select_background, 0)
        mTabUnselectBackgroundId =
            ta.getResourceId(R.styleable.SlidingTabLayout_tl_tab_unselect_background, 0)
        // CENTER constrains the title to both the top and bottom of its parent.
        mTabGravity = ta.getInt(R.styleable.SlidingTabLayout_tl_tab_gravity, CENTER)
        slideChangeBg = ta.getBoolean(R.styleable.SlidingTabLayout_slide_change_bg, true)
        ta.recycle()
    }

    /**
     * Resolves each side only while that side is still 0. The order is the axis value first and
     * the overall padding second. Example: padding 8, horizontal 12, others 0 gives left 12, right
     * 12, top 8, bottom 8. A side that already holds a non-zero value keeps it, so a later
     * tabPadding change only reaches sides still at zero.
     */
    fun resetPadding() {
        if (mTabPaddingTop == 0f) {
            if (mTabPaddingVertical == 0f) {
                if (mTabPadding != 0f) {
                    mTabPaddingTop = mTabPadding
                }
            } else {
                mTabPaddingTop = mTabPaddingVertical
            }
        }

        if (mTabPaddingBottom == 0f) {
            if (mTabPaddingVertical == 0f) {
                if (mTabPadding != 0f) {
                    mTabPaddingBottom = mTabPadding
                }
            } else {
                mTabPaddingBottom = mTabPaddingVertical
            }
        }

        if (mTabPaddingLeft == 0f) {
            if (mTabPaddingHorizontal == 0f) {
                if (mTabPadding != 0f) {
                    mTabPaddingLeft = mTabPadding
                }
            } else {
                mTabPaddingLeft = mTabPaddingHorizontal
            }
        }

        if (mTabPaddingRight == 0f) {
            if (mTabPaddingHorizontal == 0f) {
                if (mTabPadding != 0f) {
                    mTabPaddingRight = mTabPadding
                }
            } else {
                mTabPaddingRight = mTabPaddingHorizontal
            }
        }
    }

    /**
     * 关联Viewpager
     */
    fun setViewPager(vp: ViewPager2?) {
        // Needs an adapter but does not compare its item count with mTitles. Tabs are built from
        // whatever titles are currently held.
        if (vp == null || vp.adapter == null) return
        mViewPager = vp
        // Unregistering first keeps the same callback from being registered twice when this is
        // called again with the same pager.
        mViewPager!!.unregisterOnPageChangeCallback(onPageChangeCallback)
        mViewPager!!.registerOnPageChangeCallback(onPageChangeCallback)
        notifyDataSetChanged()
    }

    /**
     * 自定义标题
     */
    fun setTitle(titles: List<String>?) {
        // Null or empty input is ignored and the old tabs stay. The titles are copied into a new
        // list, so later changes to the caller's list do not affect the tabs.
        if (titles == null || titles.isEmpty()) return
        mTitles = ArrayList()
        mTitles!!.addAll(titles)
        notifyDataSetChanged()
    }

    /**
     * Exposes the internal list itself, not a copy.
     */
    val titleList: List<String?>?
        get() = mTitles

    fun setTabList(tabList: MutableList<SlidingTabBean>?) {
        if (tabList == null || tabList.isEmpty()) return
        // Keeps the caller's list object, so addNewTab(SlidingTabBean) appends to that same list.
        mTabList = tabList
        mTitles = convertTitle(tabList)
        notifyDataSetChanged()
    }

    fun getTabList(): MutableList<SlidingTabBean>? {
        return mTabList
    }

    private fun convertTitle(tabList: List<SlidingTabBean>): MutableList<String?> {
        val titleList: MutableList<String?> = ArrayList()
        for (item in tabList) {
            titleList.add(item.title)
        }
        return titleList
    }

    /**
     * 关联Viewpager，同时自定义标题
     */
    fun setViewPager(vp: ViewPager2?, titles: List<String?>?) {
        // Returns without changes when the title count differs from the adapter's item count.
        // Example: 3 titles for a 4-page adapter leaves the layout as it was.
        if (vp == null || vp.adapter == null || titles == null || titles.isEmpty()) return
        if (titles.size != vp.adapter!!.itemCount) {
            return
        }
        mViewPager = vp
        mTitles = ArrayList()
        mTitles!!.addAll(titles)
        mViewPager!!.unregisterOnPageChangeCallback(onPageChangeCallback)
        mViewPager!!.registerOnPageChangeCallback(onPageChangeCallback)
        notifyDataSetChanged()
    }

    /**
     * mTabList is replaced even if setViewPager returns early. setCurrentTab(0, false) reports
     * onTabReselect rather than onTabSelect when mCurrentTab is already 0.
     */
    fun setViewPager2(vp: ViewPager2?, tabList: MutableList<SlidingTabBean>) {
        mTabList = tabList
        setViewPager(vp, convertTitle(tabList))
        setCurrentTab(0, false)
    }

    /**
     * 更新数据
     */
    fun notifyDataSetChanged() {
        // Removes all tab views and inflates one per title. The icon is chosen in this order: a
        // non-blank leftIcon URL first, then a non-zero leftIconResId, otherwise hidden. For a
        // URL, a path ending in .pag is loaded directly. Otherwise the cache block's file is shown
        // if it returns one, and the URL is loaded if not. The pager is then moved to mCurrentTab,
        // and all tabs are restyled and redrawn.
        mTabsContainer.removeAllViews()
        tabCount = mTitles!!.size
        var tabView: View
        for (i in 0 until tabCount) {
            // Inflated without a parent; addTab supplies the LinearLayout params when it adds the
            // view.
            tabView = View.inflate(mContext, R.layout.xtheme_view_sliding_tab, null)
            val title = tabView.findViewById<TextView>(R.id.tvTabTitle)
            val leftIconView = tabView.findViewById<CommonImageView>(R.id.ivLeftIcon)
            // Assumes the title's params are ConstraintLayout.LayoutParams, as they come from the
            // inflated layout.
            setTabLayoutParams(title)
            if (mTitles != null) {
                val beanItem = mTabList?.getOrNull(i)
                val titleContent = mTitles!![i]
                // Hidden first so a tab without icon data shows no icon.
                leftIconView.setVisibility(View.GONE)
                val leftIconUrl = beanItem?.leftIcon
                if (!leftIconUrl.isNullOrBlank()) {
                    leftIconView.setVisibility(View.VISIBLE)
                    // Sets the icon's aspect ratio from width and height query parameters in the
                    // URL, when present.
                    setUrlDimensionRatio(leftIconView, leftIconUrl)
                    if (isPagUrl(leftIconUrl)) {
                        leftIconView.loadImage(leftIconUrl)
                    } else {
                        var file: File? = null
                        if(cacheFileBlock != null) {
                            file = (cacheFileBlock!!).invoke(leftIconUrl)
                        }
                        if(file != null) {
                            leftIconView.ivCommonImg.setImageURI(Uri.fromFile(file))
                        } else {
                            leftIconView.loadImage(leftIconUrl)
                        }
                    }
                } else if (beanItem != null && beanItem.leftIconResId != 0) {
                    leftIconView.setVisibility(View.VISIBLE)
                    leftIconView.setImageResource(beanItem.leftIconResId)
                }
                addTab(i, titleContent, tabView)
            }
        }

        // Keeps the pager on the tab index this layout already holds. The rebuild does not reset
        // the selection.
        mViewPager?.setCurrentItem(mCurrentTab, false)
        // The new tabs get their colors, sizes, padding, fonts and backgrounds relative to
        // mCurrentTab.
        updateTabStyles()
        postInvalidate()
    }

    /**
     * Only the URL path is checked, so a query string does not hide the extension; a path ending
     * in /a.pag with ?w=1 after it still matches. The comparison is case-sensitive, and parse
     * failures give false.
     */
    private fun isPagUrl(url: String?): Boolean {
        if(url.isNullOrBlank()) {
            return false
        }
        try {
            val path = Uri.parse(url).path
            if(path != null) {
                return path.endsWith(".pag")
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Only affects icons loaded by later calls to notifyDataSetChanged.
     */
    fun setFileCacheBlock(block: ((String) -> File)? = null) {
        this.cacheFileBlock = block
    }

    /**
     * Sets a ConstraintLayout dimensionRatio of width:height from the URL. Example: query
     * w=40&h=20 gives "40:20". Nothing changes when either value is missing or non-numeric, or
     * when the height is 0.
     */
    private fun setUrlDimensionRatio(view: View, url: String?) {
        if(url.isNullOrBlank()) {
            return
        }
        val sizeArray = decodeArray(url)
        if(sizeArray[0] == -1 || sizeArray[1] == -1 || sizeArray[1] == 0) {
            return
        }
        // Only applied when the extension returns non-null params.
        val layoutParams = view.constraintLayoutLayoutParams
        if(layoutParams != null) {
            layoutParams.dimensionRatio = "${sizeArray[0]}:${sizeArray[1]}"
            view.layoutParams = layoutParams
        }
    }

    /**
     * Returns [width, height], with -1 for any value that is absent, not an integer, or lost to a
     * parse exception. "width" is tried before "w", and "height" before "h".
     */
    private fun decodeArray(url: String): IntArray {
        val sizeArray = intArrayOf(-1, -1)
        try {
            val uri = Uri.parse(url)
            sizeArray[0] = uri.getQueryParameter("width")?.toIntOrNull() ?: uri.getQueryParameter("w")?.toIntOrNull() ?: -1
            sizeArray[1] = uri.getQueryParameter("height")?.toIntOrNull() ?: uri.getQueryParameter("h")?.toIntOrNull() ?: -1
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return sizeArray
    }

    /**
     * Applies the tab margins to the title and picks its vertical constraints. TOP pins it to the
     * parent top and BOTTOM to the parent bottom. Any other code constrains both edges, which
     * centers it vertically.
     */
    private fun setTabLayoutParams(title: TextView?) {
        val lp = title!!.layoutParams as ConstraintLayout.LayoutParams
        lp.topMargin = mTabMarginTop
        lp.leftMargin = mTabMarginLeft
        lp.rightMargin = mTabMarginRight
        lp.bottomMargin = mTabMarginBottom
        if (mTabGravity == TOP) {
            lp.topToTop = ConstraintSet.PARENT_ID
            lp.bottomToBottom = ConstraintSet.UNSET
        } else if (mTabGravity == BOTTOM) {
            lp.topToTop = ConstraintSet.UNSET
            lp.bottomToBottom = ConstraintSet.PARENT_ID
        } else {
            lp.topToTop = ConstraintSet.PARENT_ID
            lp.bottomToBottom = ConstraintSet.PARENT_ID
        }
        title.layoutParams = lp
    }

    /**
     * Appends one tab without rebuilding the others, and loads no icon. The new view is added at
     * index tabCount while tabCount still holds the old size, which is also the index of the
     * just-added title. Example: with 3 tabs it is added at index 3, and tabCount then becomes 4.
     */
    fun addNewTab(title: String?) {
        val tabView = View.inflate(mContext, R.layout.xtheme_view_sliding_tab, null)
        setTabLayoutParams(tabView.findViewById(R.id.tvTabTitle))
        mTitles?.add(title)
        if (mTitles != null) {
            val newTitle = mTitles!![tabCount]
            addTab(tabCount, newTitle, tabView)
            tabCount = mTitles!!.size
        } else {
            if (mViewPager!!.adapter != null) {
                tabCount = mViewPager!!.adapter!!.itemCount
            } else {
                tabCount = 0
            }
        }
        updateTabStyles()
    }

    /**
     * The bean is added to mTabList first so the two lists stay aligned by index. Its icon is only
     * shown after a later notifyDataSetChanged.
     */
    fun addNewTab(tabBean: SlidingTabBean) {
        mTabList?.add(tabBean)
        addNewTab(tabBean.title)
    }

    /**
     * 动态添加一个Tab
     */
    private fun addTab(position: Int, title: String?, tabView: View) {
        val tab_title = tabView.findViewById<TextView>(R.id.tvTabTitle)
        if (tab_title != null) {
            tab_title.text = title
            if (mTabBackgroundId != 0) {
                tab_title.setBackgroundResource(mTabBackgroundId)
            }
        }

        // The index is looked up at click time rather than captured, so it stays right after tabs
        // are inserted or removed. A view no longer in the container gives -1 and is ignored.
        tabView.setOnClickListener { v ->
            val position = mTabsContainer.indexOfChild(v)
            if (position != -1) {
                setCurrentTab(position)
            }
        }

        /** 每一个Tab的布局参数  */
        val lp_tab = if (mTabSpaceEqual) LinearLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.MATCH_PARENT,
            1.0f
        ) else LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // mTabWidth > 0 takes priority over equal spacing. Example: a tabWidth of 80px makes every
        // tab 80px wide even when mTabSpaceEqual is true.
        mTabsContainer.addView(
            tabView,
            position,
            if (mTabWidth > 0) LinearLayout.LayoutParams(
                mTabWidth.toInt(),
                ViewGroup.LayoutParams.MATCH_PARENT
            ) else lp_tab
        )
    }

    /**
     * Restyles every tab against mCurrentTab: icon height, text color and size, padding, all caps,
     * selection state, bold, typeface and background. It is called after rebuilds and from the
     * style setters. An exception stops the loop, leaving later tabs unstyled, and is printed
     * rather than thrown.
     */
    private fun updateTabStyles() {
        try {
            for (i in 0 until tabCount) {
                val tabView = mTabsContainer.getChildAt(i)
                val title: TextView? = tabView.findViewById(R.id.tvTabTitle)
                val msgTip: TextView? = tabView.findViewById(R.id.tvMsgTip)
                val leftIconView = tabView.findViewById<CommonImageView>(R.id.ivLeftIcon)
                if (leftIconView != null && mLeftIconSize > 0) {
                    val layoutParams = leftIconView.layoutParams
                    layoutParams.height = mLeftIconSize.toInt()
                    leftIconView.layoutParams = layoutParams
                }
                if (title != null) {
                    title.setTextColor(if (i == mCurrentTab) mTextSelectColor else mTextUnSelectColor)
                    msgTip!!.setTextColor(if (i == mCurrentTab) mTextSelectColor else mTextUnSelectColor)
                    title.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        if (i == mCurrentTab) mTextSelectSize else this.textUnselectSize
                    )
                    tabView.setPadding(
                        mTabPaddingLeft.toInt(),
                        mTabPaddingTop.toInt(),
                        mTabPaddingRight.toInt(),
                        mTabPaddingBottom.toInt()
                    )
                    title.gravity = Gravity.CENTER
                    // Rewrites the title's own text in the default locale's upper case, so the
                    // original casing is gone from the view afterwards.
                    if (mTextAllCaps) {
                        title.text =
                            title.text.toString().uppercase(Locale.getDefault())
                    }

                    //Title部分加粗
                    title.isSelected = i == mCurrentTab
                    msgTip!!.isSelected = i == mCurrentTab
                    // BOTH bolds every title, WHEN_SELECT bolds only the selected tab's title and
                    // tip, and NONE clears bold on both.
                    if (mTextBold == TEXT_BOLD_BOTH) {
                        title.paint.fakeBoldText = true
                    } else if (mTextBold == TEXT_BOLD_WHEN_SELECT) {
                        if (i == mCurrentTab) {
                            title.paint.fakeBoldText = true
                            msgTip.paint.fakeBoldText = true
                        } else {
                            title.paint.fakeBoldText = false
                            msgTip.paint.fakeBoldText = false
                        }
                    } else if (mTextBold == TEXT_BOLD_NONE) {
                        title.paint.fakeBoldText = false
                        msgTip.paint.fakeBoldText = false
                    }

                    //字体加粗（阿里巴巴普惠体）
                    if (mTextStyleSelected != TEXT_STYLE_NORMAL) {
                        val tmpTextStyle =
                            if (i == mCurrentTab) mTextStyleSelected else mTextStyleUnselected
                        when (tmpTextStyle) {
                            TEXT_STYLE_ALIBABA_SANS -> {
                                title.typeface =
                                    Typeface.createFromAsset(XBaseApplication.application.assets, "fonts/AlibabaSans-Bold.otf")
                            }

                            TEXT_STYLE_DIN -> {
                                title.typeface = Typeface.createFromAsset(
                                    XBaseApplication.application.assets,
                                    "fonts/DIN_Alternate_Bold.ttf"
                                )
                            }

                            else -> {
                                title.typeface = Typeface.DEFAULT
                            }
                        }
                    } else {
                        when (mTextStyle) {
                            TEXT_STYLE_ALIBABA_SANS -> {
                                title.typeface =
                                    Typeface.createFromAsset(XBaseApplication.application.assets, "fonts/AlibabaSans-Bold.otf")
                            }

                            TEXT_STYLE_DIN -> {
                                title.typeface = Typeface.createFromAsset(
                                    XBaseApplication.application.assets,
                                    "fonts/DIN_Alternate_Bold.ttf"
                                )
                            }

                            else -> {
                                title.typeface = Typeface.DEFAULT
                            }
                        }
                    }

                    if (mTabBackgroundId != 0) {
                        title.setBackgroundResource(mTabBackgroundId)
                    }

                    // Placed after the plain background so the selected/unselected pair replaces
                    // it when both ids are set.
                    if (mTabSelectBackgroundId != 0 && mTabUnselectBackgroundId != 0) {
                        title.setBackgroundResource(
                            if (i == mCurrentTab) mTabSelectBackgroundId else mTabUnselectBackgroundId
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does the same styling as updateTabStyles for an explicit position, without changing
     * mCurrentTab or touching icon sizes. It has no try/catch, so an exception reaches the caller.
     */
    fun selectTabStyles(position: Int) {
        for (i in 0 until tabCount) {
            val tabView = mTabsContainer.getChildAt(i)
            val title: TextView? = tabView.findViewById(R.id.tvTabTitle)
            val msgTip: TextView? = tabView.findViewById(R.id.tvMsgTip)
            if (title != null) {
                title.setTextColor(if (i == position) mTextSelectColor else mTextUnSelectColor)
                msgTip!!.setTextColor(if (i == position) mTextSelectColor else mTextUnSelectColor)
                title.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    if (i == position) mTextSelectSize else this.textUnselectSize
                )
                tabView.setPadding(
                    mTabPaddingLeft.toInt(),
                    mTabPaddingTop.toInt(),
                    mTabPaddingRight.toInt(),
                    mTabPaddingBottom.toInt()
                )
                title.gravity = Gravity.CENTER
                if (mTextAllCaps) {
                    title.text =
                        title.text.toString().uppercase(Locale.getDefault())
                }

                //Title部分加粗
                title.isSelected = i == position
                msgTip!!.isSelected = i == position
                if (mTextBold == TEXT_BOLD_BOTH) {
                    title.paint.fakeBoldText = true
                } else if (mTextBold == TEXT_BOLD_WHEN_SELECT) {
                    if (i == position) {
                        title.paint.fakeBoldText = true
                        msgTip.paint.fakeBoldText = true
                    } else {
                        title.paint.fakeBoldText = false
                        msgTip.paint.fakeBoldText = false
                    }
                } else if (mTextBold == TEXT_BOLD_NONE) {
                    title.paint.fakeBoldText = false
                    msgTip.paint.fakeBoldText = false
                }

                //字体加粗（阿里巴巴普惠体）
                if (mTextStyleSelected != TEXT_STYLE_NORMAL) {
                    var tmpTextStyle = if (i == position) mTextStyleSelected else mTextStyleUnselected
                    when(tmpTextStyle) {
                        TEXT_STYLE_ALIBABA_SANS -> {
                            title.typeface = Typeface.createFromAsset(XBaseApplication.application.assets, "fonts/AlibabaSans-Bold.otf")
                        }

                        TEXT_STYLE_DIN -> {
                            title.typeface = Typeface.createFromAsset(XBaseApplication.application.assets, "fonts/DIN_Alternate_Bold.ttf")
                        }

                        else -> {
                            title.typeface = Typeface.DEFAULT
                        }
                    }
                } else {
                    when(mTextStyle) {
                        TEXT_STYLE_ALIBABA_SANS -> {
                            title.typeface = Typeface.createFromAsset(XBaseApplication.application.assets, "fonts/AlibabaSans-Bold.otf")
                        }

                        TEXT_STYLE_DIN -> {
                            title.typeface = Typeface.createFromAsset(XBaseApplication.application.assets, "fonts/DIN_Alternate_Bold.ttf")
                        }

                        else -> {
                            title.typeface = Typeface.DEFAULT
                        }
                    }
                }

                if (mTabBackgroundId != 0) {
                    title.setBackgroundResource(mTabBackgroundId)
                }

                if (mTabSelectBackgroundId != 0 && mTabUnselectBackgroundId != 0) {
                    title.setBackgroundResource(
                        if (i == position) mTabSelectBackgroundId else mTabUnselectBackgroundId
                    )
                }
            }
        }
    }

    /**
     * 显示未读消息
     *
     * @param position 显示tab位置
     * @param msgTips  提示文字
     */
    fun showMsg(position: Int, msgTips: String) {
        var position = position
        if (position >= tabCount) {
            position = tabCount - 1
        }
        val tabView = mTabsContainer.getChildAt(position)
        val tipView = tabView.findViewById<TextView>(R.id.tvMsgTip)
        if (tipView != null) {
            tipView.visibility = VISIBLE
            tipView.text = msgTips
            if (mInitSetMap[position]) {
                return
            }
            mInitSetMap.put(position, true)
        }
    }

    /**
     * Declared after showMsg but above the init block, so it already exists before any method can
     * run.
     */
    private val mInitSetMap = SparseBooleanArray()

    /**
     * 居中
     */
    fun scrollToCurrentTab() {
        if (tabCount <= 0) {
            return
        }

        val offset = (mCurrentPositionOffset * mTabsContainer.getChildAt(mCurrentTab).width).toInt()
        var newScrollX = mTabsContainer.getChildAt(mCurrentTab).left + offset
        if (mCurrentTab > 0 || offset > 0) {
            newScrollX -= width / 2 - paddingLeft
            // Called here to refresh mTabRect, whose interpolated width gives the half-tab shift
            // on the next line.
            calcIndicatorRect()
            newScrollX += (mTabRect.right - mTabRect.left) / 2
        }
        if (newScrollX != mLastScrollX) {
            mLastScrollX = newScrollX
            scrollTo(newScrollX, 0)
        }
    }

    /**
     * Lighter restyle used when a page is selected and on state restore. It sets backgrounds,
     * padding, gravity, colors, sizes and selection state. Bold is only touched in WHEN_SELECT
     * mode, and the typeface only when a selected style is set. It stops at the first missing
     * child.
     */
    private fun updateTabSelection(position: Int) {
        for (i in 0 until tabCount) {
            val tabView = mTabsContainer.getChildAt(i) ?: break
            val isSelect = i == position
            val title: TextView? = tabView.findViewById(R.id.tvTabTitle)
            val msgTip: TextView? = tabView.findViewById(R.id.tvMsgTip)
            // Sizes set here replace any height that updateTabStyles applied from mLeftIconSize.
            // They only apply when the icon's params are ConstraintLayout params.
            if(mTabScaleFlag) {
                val leftIconView = tabView.findViewById<CommonImageView>(R.id.ivLeftIcon)
                try {
                    val layoutParams = leftIconView.layoutParams
                    if(layoutParams is ConstraintLayout.LayoutParams) {
                        //tab 选中时icon从20变成24
                        if (isSelect) {
                            layoutParams.height = 24.dpToPx()
                        } else {
                            layoutParams.height = 20.dpToPx()
                        }
                        leftIconView.layoutParams = layoutParams
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            if (title != null) {
                if (mTabSelectBackgroundId != 0 && mTabUnselectBackgroundId != 0) {
                    title.setBackgroundResource(
                        if (isSelect) mTabSelectBackgroundId else mTabUnselectBackgroundId
                    )
                }
                tabView.setPadding(
                    mTabPaddingLeft.toInt(),
                    mTabPaddingTop.toInt(),
                    mTabPaddingRight.toInt(),
                    mTabPaddingBottom.toInt()
                )
                title.gravity = Gravity.CENTER
                title.setTextColor(if (isSelect) mTextSelectColor else mTextUnSelectColor)
                title.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    if (isSelect) mTextSelectSize else this.textUnselectSize
                )
                msgTip!!.setTextColor(if (isSelect) mTextSelectColor else mTextUnSelectColor)
                if (mTextBold == TEXT_BOLD_WHEN_SELECT) {
                    title.paint.fakeBoldText = isSelect
                    msgTip.paint.fakeBoldText = isSelect
                }

                //Title部分加粗
                title.isSelected = isSelect
                msgTip.isSelected = isSelect

                //字体加粗（阿里巴巴普惠体）
                if(mTextStyleSelected != TEXT_STYLE_NORMAL) {
                    val style = if(isSelect) mTextStyleSelected else mTextStyleUnselected
                    when(style) {
                        TEXT_STYLE_ALIBABA_SANS -> {
                            title.typeface = Typeface.createFromAsset(XBaseApplication.application.assets, "fonts/AlibabaSans-Bold.otf")
                        }

                        TEXT_STYLE_DIN -> {
                            title.typeface = Typeface.createFromAsset(XBaseApplication.application.assets, "fonts/DIN_Alternate_Bold.ttf")
                        }

                        else -> {
                            title.typeface = Typeface.DEFAULT
                        }
                    }
                }
            }
        }
    }

    /**
     * The last scrollX sent to scrollTo, so repeated offsets do not trigger redundant scrolls.
     */
    private var mLastScrollX = 0

    /**
     * Interpolates the indicator between the current and next tab by mCurrentPositionOffset.
     * Example: current 0..100, next 100..220, offset 0.5 gives 50..160. With title width, margins
     * blend between the tabs' text gaps: text 60 in both gives margins 20 and 30, blended to 25,
     * so 74..134. A non-negative mIndicatorWidth then replaces this with a fixed width centered on
     * the tab.
     */
    private fun calcIndicatorRect() {
        val currentTabView = mTabsContainer.getChildAt(mCurrentTab)
        var left = currentTabView.left.toFloat()
        var right = currentTabView.right.toFloat()
        if ((mIndicatorStyle == STYLE_NORMAL && mIndicatorWidthEqualTitle) || (mIndicatorStyle == STYLE_CUSTOMIZE && mIndicatorWidthEqualTitle)) {
            val tab_title = currentTabView.findViewById<TextView>(R.id.tvTabTitle)
            mTextPaint.textSize = mTextSelectSize
            // The current title is measured at the selected size, and the next title below at the
            // unselected size.
            margin = (right - left - mTextPaint.measureText(tab_title.text.toString())) / 2
        }
        // The last tab has no next tab, so its bounds are used as they are.
        if (mCurrentTab < tabCount - 1) {
            val nextTabView = mTabsContainer.getChildAt(mCurrentTab + 1)
            val nextTabLeft = nextTabView.left.toFloat()
            val nextTabRight = nextTabView.right.toFloat()
            left += mCurrentPositionOffset * (nextTabLeft - left)
            right += mCurrentPositionOffset * (nextTabRight - right)
            if ((mIndicatorStyle == STYLE_NORMAL && mIndicatorWidthEqualTitle) || (mIndicatorStyle == STYLE_CUSTOMIZE && mIndicatorWidthEqualTitle)) {
                val next_tab_title =
                    nextTabView.findViewById<TextView>(R.id.tvTabTitle)
                mTextPaint.textSize = textUnselectSize
                val nextMargin = (nextTabRight - nextTabLeft - mTextPaint.measureText(
                    next_tab_title.text.toString()
                )) / 2
                margin += mCurrentPositionOffset * (nextMargin - margin)
            }
        }
        mIndicatorRect.left = left.toInt()
        mIndicatorRect.right = right.toInt()
        if ((mIndicatorStyle == STYLE_NORMAL && mIndicatorWidthEqualTitle) || (mIndicatorStyle == STYLE_CUSTOMIZE && mIndicatorWidthEqualTitle)) { //indicator宽度与Title文字宽度一致
            mIndicatorRect.left = (left + margin - 1).toInt()
            mIndicatorRect.right = (right - margin - 1).toInt()
        }

        mTabRect.left = left.toInt()
        mTabRect.right = right.toInt()
        // Moves by the offset times the distance between the two tab centers, using integer halves
        // of each width. Example: width 20, current 0..100, next width 120, offset 0.5 gives left
        // 40 + 0.5 * 110 = 95 and right 115.
        if (!(mIndicatorWidth < 0)) { //indicatorWidth不小于0时,圆角矩形以及三角形
            var indicatorLeft = currentTabView.left + (currentTabView.width - mIndicatorWidth) / 2
            if (mCurrentTab < tabCount - 1) {
                val nextTab = mTabsContainer.getChildAt(mCurrentTab + 1)
                indicatorLeft =
                    indicatorLeft + mCurrentPositionOffset * (currentTabView.width / 2 + nextTab.width / 2)
            }
            mIndicatorRect.left = indicatorLeft.toInt()
            mIndicatorRect.right = (mIndicatorRect.left + mIndicatorWidth).toInt()
        }
    }

    /**
     * Draws dividers, then the underline, then the indicator in the current style. Container
     * positions are shifted by paddingLeft. Nothing is drawn in edit mode or when there are no
     * tabs.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isInEditMode || tabCount <= 0) {
            return
        }
        val height = height
        val paddingLeft = paddingLeft
        // 画分割线
        if (mDividerWidth > 0f) {
            mDividerPaint.strokeWidth = mDividerWidth
            mDividerPaint.color = mDividerColor
            // Draws tabCount - 1 lines at the right edge of every tab but the last, inset from top
            // and bottom by mDividerPadding.
            for (i in 0 until tabCount - 1) {
                val tab = mTabsContainer.getChildAt(i)
                canvas.drawLine(
                    (paddingLeft + tab.right).toFloat(),
                    mDividerPadding,
                    (paddingLeft + tab.right).toFloat(),
                    height - mDividerPadding,
                    mDividerPaint
                )
            }
        }

        // 画下划线
        if (mUnderlineHeight > 0f) {
            mRectPaint.color = mUnderlineColor
            // The underline spans the whole container width, at the bottom or else at the top.
            if (mUnderlineGravity == Gravity.BOTTOM) {
                canvas.drawRect(
                    paddingLeft.toFloat(),
                    height - mUnderlineHeight,
                    (mTabsContainer.width + paddingLeft).toFloat(),
                    height.toFloat(),
                    mRectPaint
                )
            } else {
                canvas.drawRect(
                    paddingLeft.toFloat(),
                    0f,
                    (mTabsContainer.width + paddingLeft).toFloat(),
                    mUnderlineHeight,
                    mRectPaint
                )
            }
        }

        // Recomputed on every draw so the indicator follows the latest scroll offset.
        calcIndicatorRect()
        if (mIndicatorStyle == STYLE_TRIANGLE) {
            if (mIndicatorHeight > 0) {
                mTrianglePaint.color = mIndicatorColor
                mTrianglePath.reset()
                // Draws a triangle with its base on the view's bottom edge and its apex
                // mIndicatorHeight above the middle. Example: rect 40..60, height 100, indicator
                // height 12 gives (40,100), (50,88) and (60,100), shifted by paddingLeft.
                mTrianglePath.moveTo((paddingLeft + mIndicatorRect.left).toFloat(), height.toFloat())
                mTrianglePath.lineTo(
                    (paddingLeft + mIndicatorRect.left / 2 + mIndicatorRect.right / 2).toFloat(),
                    (height - mIndicatorHeight)
                )
                mTrianglePath.lineTo((paddingLeft + mIndicatorRect.right).toFloat(), height.toFloat())
                mTrianglePath.close()
                canvas.drawPath(mTrianglePath, mTrianglePaint)
            }
        } else if (mIndicatorStyle == STYLE_BLOCK) {
            if (mIndicatorHeight < 0) {
                // The derived height is stored back, so it reflects the view height at the first
                // draw. Example: height 44 with 7dp-equivalent margins of 7 and 7 gives 30, and
                // the radius is then clamped to 15.
                mIndicatorHeight = height - indicatorMarginTop - indicatorMarginBottom
            }
            if (mIndicatorHeight > 0) {
                if (mIndicatorCornerRadius < 0 || mIndicatorCornerRadius > mIndicatorHeight / 2) {
                    mIndicatorCornerRadius = mIndicatorHeight / 2
                }
                mIndicatorDrawable.setColor(mIndicatorColor)
                mIndicatorDrawable.setBounds(
                    paddingLeft + mIndicatorRect.left + indicatorMarginLeft.toInt(),
                    indicatorMarginTop.toInt(),
                    (paddingLeft + mIndicatorRect.right - indicatorMarginRight).toInt(),
                    (indicatorMarginTop + mIndicatorHeight).toInt()
                )
                mIndicatorDrawable.cornerRadius = mIndicatorCornerRadius
                mIndicatorDrawable.draw(canvas)
            }
        } else if (mIndicatorStyle == STYLE_CUSTOMIZE) {
            if (mIndicatorHeight < 0) {
                mIndicatorHeight = height - indicatorMarginTop - indicatorMarginBottom
            }
            if (mIndicatorHeight > 0) {
                if (mIndicatorCornerRadius < 0 || mIndicatorCornerRadius > mIndicatorHeight / 2) {
                    mIndicatorCornerRadius = mIndicatorHeight / 2
                }
                // The customize style fills the same bounds as the block style, using a two-color
                // gradient instead of a solid color.
                mIndicatorDrawable.orientation = getOrientation(mIndicatorColorOffset)
                mIndicatorDrawable.colors = intArrayOf(mIndicatorStartColor, mIndicatorEndColor)

                mIndicatorDrawable.setBounds(
                    paddingLeft + mIndicatorRect.left + indicatorMarginLeft.toInt(),
                    indicatorMarginTop.toInt(),
                    (paddingLeft + mIndicatorRect.right - indicatorMarginRight).toInt(),
                    (indicatorMarginTop + mIndicatorHeight).toInt()
                )
                mIndicatorDrawable.cornerRadius = mIndicatorCornerRadius
                mIndicatorDrawable.draw(canvas)
            }
        } else {
            if (mIndicatorHeight > 0) {
                mIndicatorDrawable.setColor(mIndicatorColor)
                // The normal style with bottom gravity sits mIndicatorHeight tall above the bottom
                // margin; otherwise it hangs from the top margin.
                if (mIndicatorGravity == Gravity.BOTTOM) {
                    mIndicatorDrawable.setBounds(
                        paddingLeft + mIndicatorRect.left + indicatorMarginLeft.toInt(),
                        height - mIndicatorHeight.toInt() - indicatorMarginBottom.toInt(),
                        paddingLeft + mIndicatorRect.right - indicatorMarginRight.toInt(),
                        height - indicatorMarginBottom.toInt()
                    )
                } else {
                    mIndicatorDrawable.setBounds(
                        paddingLeft + mIndicatorRect.left + indicatorMarginLeft.toInt(),
                        indicatorMarginTop.toInt(),
                        paddingLeft + mIndicatorRect.right - indicatorMarginRight.toInt(),
                        mIndicatorHeight.toInt() + indicatorMarginTop.toInt()
                    )
                }
                mIndicatorDrawable.cornerRadius = mIndicatorCornerRadius
                mIndicatorDrawable.draw(canvas)
            }
        }
    }

    /**
     * Maps the eight listed angles in degrees to gradient directions. Any other value, such as 60,
     * falls back to bottom-left to top-right, the same as 45.
     */
    private fun getOrientation(colorOffset: Int): GradientDrawable.Orientation {
        val orientation: GradientDrawable.Orientation
        when (colorOffset) {
            45 ->  //从左下到右上
                orientation = GradientDrawable.Orientation.BL_TR
            0 ->  //从左到右
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
            90 ->  //从下到上
                orientation = GradientDrawable.Orientation.BOTTOM_TOP
            135 ->  //从右下到左上
                orientation = GradientDrawable.Orientation.BR_TL
            180 ->  //从右到左
                orientation = GradientDrawable.Orientation.RIGHT_LEFT
            225 ->  //从右上到左下
                orientation = GradientDrawable.Orientation.TR_BL
            270 ->  //从上到下
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
            315 ->  //从左上到右下
                orientation = GradientDrawable.Orientation.TL_BR
            else -> orientation = GradientDrawable.Orientation.BL_TR
        }
        return orientation
    }

    /**
     * Registered on the pager by setViewPager. Scroll events move the indicator and the scroll
     * position; selection events update currentTabName and the tab styles.
     */
    var onPageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // ViewPager2 reports the leftmost visible page here. During a swipe back from page
                // 2, position is already 1, with the offset falling toward 0.
                mCurrentTab = position
                mCurrentPositionOffset = positionOffset
                scrollToCurrentTab()
                invalidate()
            }

            // currentTabName is null when mTitles has no entry for the page.
            override fun onPageSelected(position: Int) {
                if (mTitles != null) {
                    currentTabName = mTitles!!.getOrNull(position)
                }
                updateTabSelection(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }

    /**
     * 对外的ViewPager的回调接口
     */
    interface OnTabSelectListener {
        // 点击Tab时的回调
        fun onTabSelect(position: Int)

        // 重复点击Tab时的回调
        fun onTabReselect(position: Int)
    }

    /**
     * 设置当前显示的Tab
     */
    fun setCurrentTab(currentTab: Int, smoothScroll: Boolean) {
        if (mCurrentTab != currentTab) {
            mCurrentTab = currentTab
            if (mViewPager != null) {
                mViewPager!!.setCurrentItem(currentTab, smoothScroll)
            }
            if (mListener != null) {
                mListener!!.onTabSelect(currentTab)
            }
        } else {
            if (mListener != null) {
                mListener!!.onTabReselect(currentTab)
            }
        }
    }

    fun setIndicatorGravity(indicatorGravity: Int) {
        mIndicatorGravity = indicatorGravity
        invalidate()
    }

    /**
     * The arguments are in dp and are converted to pixels before the redraw.
     */
    fun setIndicatorMargin(
        leftDip: Float,
        topDip: Float,
        rightDip: Float,
        bottomDip: Float
    ) {
        this.indicatorMarginLeft = dp2px(leftDip).toFloat()
        this.indicatorMarginTop = dp2px(topDip).toFloat()
        this.indicatorMarginRight = dp2px(rightDip).toFloat()
        this.indicatorMarginBottom = dp2px(bottomDip).toFloat()
        invalidate()
    }

    fun setIndicatorWidthEqualTitle(indicatorWidthEqualTitle: Boolean) {
        mIndicatorWidthEqualTitle = indicatorWidthEqualTitle
        invalidate()
    }

    fun setUnderlineGravity(underlineGravity: Int) {
        mUnderlineGravity = underlineGravity
        invalidate()
    }

    /**
     * Takes dp, converts to pixels, and applies it to the existing icons through updateTabStyles.
     */
    fun setLeftIconSize(iconSize: Float) {
        mLeftIconSize = dp2px(iconSize).toFloat()
        updateTabStyles()
    }

    /**
     * Its 0f initializer runs before the init block, so the value obtainAttributes writes stays.
     */
    var textUnselectSize: Float = 0f
        private set

    /**
     * The value is taken as pixels with no conversion, unlike textSelectSize, whose setter
     * converts from sp.
     */
    fun setTextUnselectSize(value: Int) {
        this.textUnselectSize = value.toFloat()
        updateTabStyles()
    }

    fun setSnapOnTabClick(snapOnTabClick: Boolean) {
        mSnapOnTabClick = snapOnTabClick
    }

    fun getCurrentTab(): Int {
        return mCurrentTab
    }

    /**
     * The click path. The flag is raised only around the nested call, and smooth scrolling is used
     * unless snapping is on.
     */
    fun setCurrentTab(currentTab: Int) {
        mUserTabClickChange = true
        setCurrentTab(currentTab, !mSnapOnTabClick)
        mUserTabClickChange = false
    }

    var indicatorStyle: Int
        get() = mIndicatorStyle
        set(value) {
            mIndicatorStyle = value
            invalidate()
        }

    /**
     * Rounds by adding 0.5 before truncating. Example: 3dp at density 1.5 gives 4.5 + 0.5 = 5px.
     */
    protected fun dp2px(dp: Float): Int {
        val scale = mContext.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    /**
     * Like dp2px, but uses the font-scaled density so text sizes follow the user's font scale.
     */
    protected fun sp2px(sp: Float): Int {
        val scale = mContext.resources.displayMetrics.scaledDensity
        return (sp * scale + 0.5f).toInt()
    }

    /**
     * Converted from dp and passed through resetPadding, which only fills sides that are still 0.
     */
    var tabPadding: Float
        get() = mTabPadding
        set(value) {
            mTabPadding = dp2px(value).toFloat()
            resetPadding()
            updateTabStyles()
        }

    /**
     * Tab width rules are chosen in addTab. Existing tabs only take the new value when they are
     * rebuilt by notifyDataSetChanged.
     */
    var isTabSpaceEqual: Boolean
        get() = mTabSpaceEqual
        set(value) {
            mTabSpaceEqual = value
            updateTabStyles()
        }

    var tabWidth: Float
        get() = mTabWidth
        set(value) {
            // Like isTabSpaceEqual, this reaches existing tabs only after a rebuild, because
            // updateTabStyles does not touch layout params.
            mTabWidth = dp2px(value).toFloat()
            updateTabStyles()
        }

    var indicatorColor: Int
        get() = mIndicatorColor
        set(value) {
            mIndicatorColor = value
            invalidate()
        }

    var indicatorHeight: Float
        get() = mIndicatorHeight
        set(value) {
            mIndicatorHeight = dp2px(value).toFloat()
            invalidate()
        }

    var indicatorWidth: Float
        get() = mIndicatorWidth
        set(value) {
            mIndicatorWidth = dp2px(value).toFloat()
            invalidate()
        }

    var indicatorCornerRadius: Float
        get() = mIndicatorCornerRadius
        set(value) {
            mIndicatorCornerRadius = dp2px(value).toFloat()
            invalidate()
        }

    var underlineColor: Int
        get() = mUnderlineColor
        set(value) {
            mUnderlineColor = value
            invalidate()
        }

    var underlineHeight: Float
        get() = mUnderlineHeight
        set(value) {
            mUnderlineHeight = dp2px(value).toFloat()
            invalidate()
        }

    var dividerColor: Int
        get() = mDividerColor
        set(value) {
            mDividerColor = value
            invalidate()
        }

    var dividerWidth: Float
        get() = mDividerWidth
        set(value) {
            mDividerWidth = dp2px(value).toFloat()
            invalidate()
        }

    var dividerPadding: Float
        get() = mDividerPadding
        set(value) {
            mDividerPadding = dp2px(value).toFloat()
            invalidate()
        }

    /**
     * Converted from sp; the existing tabs are restyled right away.
     */
    var textSelectSize: Float
        get() = mTextSelectSize
        set(value) {
            mTextSelectSize = sp2px(value).toFloat()
            updateTabStyles()
        }

    var textSelectColor: Int
        get() = mTextSelectColor
        set(value) {
            mTextSelectColor = value
            updateTabStyles()
        }

    var textUnselectColor: Int
        get() = mTextUnSelectColor
        set(value) {
            mTextUnSelectColor = value
            updateTabStyles()
        }

    var textBold: Int
        get() = mTextBold
        set(value) {
            mTextBold = value
            updateTabStyles()
        }

    var isTextAllCaps: Boolean
        get() = mTextAllCaps
        set(value) {
            mTextAllCaps = value
            updateTabStyles()
        }

    /**
     * The index must be within 0 until tabCount for a tab view to exist.
     */
    fun getTitleView(tab: Int): TextView {
        val tabView = mTabsContainer.getChildAt(tab)
        return tabView.findViewById(R.id.tvTabTitle)
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener?) {
        mListener = listener
    }

    /**
     * Wraps the parent's state and the current tab index in one Bundle.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable("instanceState", super.onSaveInstanceState())
        bundle.putInt("mCurrentTab", mCurrentTab)
        return bundle
    }

    /**
     * Restores mCurrentTab and passes the unwrapped parent state on. The tabs are only restyled
     * and scrolled when the restored index is non-zero and tabs already exist; otherwise a later
     * rebuild styles them from mCurrentTab.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        var state: Parcelable? = state
        if (state is Bundle) {
            val bundle = state
            mCurrentTab = bundle.getInt("mCurrentTab")
            state = bundle.getParcelable("instanceState")
            if (mCurrentTab != 0 && mTabsContainer.childCount > 0) {
                updateTabSelection(mCurrentTab)
                scrollToCurrentTab()
            }
        }
        super.onRestoreInstanceState(state)
    }

    /**
     * Tab data for setTabList and setViewPager2. title becomes the tab text, and a non-blank
     * leftIcon URL takes priority over leftIconResId for the icon.
     */
    class SlidingTabBean {
        var title: String? = null

        var leftIcon: String? = null

        var leftIconResId: Int = 0

        var businessCode: String? = null

        var id: String? = null

        var trackName: String? = null

        val extra: HashMap<String,String> = hashMapOf()

        constructor()

        constructor(title: String?) : super() {
            this.title = title
        }
    }

    /**
     * Integer codes compared with values read by getInt in obtainAttributes, and with values set
     * through the public setters.
     */
    companion object {
        private const val STYLE_NORMAL = 0 //正常模式
        private const val STYLE_TRIANGLE = 1 //三角形
        private const val STYLE_BLOCK = 2 //色块
        private const val STYLE_CUSTOMIZE = 3 //自定义

        /**
         * Tab gravity codes for setTabLayoutParams. These are separate from the android Gravity
         * values used for the indicator and underline.
         */
        private const val TOP = 0
        private const val BOTTOM = 1
        private const val CENTER = 2

        /**
         * Bold modes for mTextBold: none, only the selected tab, or every tab.
         */
        private const val TEXT_BOLD_NONE = 0
        private const val TEXT_BOLD_WHEN_SELECT = 1
        private const val TEXT_BOLD_BOTH = 2

        /**
         * Font choices. A non-normal value selects one of the two bundled asset fonts in the
         * styling methods.
         */
        private const val TEXT_STYLE_NORMAL = 0
        private const val TEXT_STYLE_DIN = 1
        private const val TEXT_STYLE_ALIBABA_SANS = 2
    }

    /**
     * Runs last during construction. The container is created and added before obtainAttributes,
     * and the paints are created after it.
     */
    init {
        isFillViewport = true //设置滚动视图是否可以伸缩其内容以填充视口
        setWillNotDraw(false) //重写onDraw方法,需要调用这个方法来清除flag
        // Both are off so content and indicator drawing are not clipped by children or at the
        // padding edge.
        clipChildren = false
        clipToPadding = false

        mContext = context

        /** 标题栏容器  */
        mTabsContainer = LinearLayout(context)

        // Added as the scroll view's single child; with fill-viewport on, equal-weight tabs can
        // stretch across the full width.
        addView(mTabsContainer)

        /** 获取外部自定义参数  */
        obtainAttributes(context, attrs)

        mRectPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mDividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mTrianglePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    }
}

/**
 * A file-private shorthand for Paint.isFakeBoldText, used by the three styling methods.
 */
private var Paint.fakeBoldText: Boolean
    get() = isFakeBoldText
    set(value) { isFakeBoldText = value }
