/*
 * Builds showcase rows from two module lists, either as a horizontally scrolling block of up to
 * two rows or as pages of a non-looping banner. Both entry points first turn the pixel spacing
 * into scaled pixels with the ratio of the screen's content width to a 375dp design width. Each
 * item is inflated from the same layout and sized by convertModuleView, whose return value is used
 * as the item's width. initScrollItemView uses addScrollItemView once per list and gets each row
 * and its total width back through a callback. initBannerItemView instead splits the lists into
 * pages no wider than the screen and hands them to the banner.
 */
package com.cyvozo.component.showcase

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LifecycleOwner
import com.zalrotia.xtheme.R
import com.cyvozo.bean.XThemeModuleBean
import com.cyvozo.component.banner.ModuleListener
import com.cyvozo.component.base.XThemeBannerViewAdapter
import com.cyvozo.component.base.XThemeBannerViewBean
import com.cyvozo.component.view.HorizontalScrollBar
import com.cyvozo.ext.decodeArray
import com.cyvozo.ext.layoutHeight
import com.cyvozo.ext.layoutWidth
import com.cyvozo.ext.paddingTop
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.getScreenWidth
import com.xy.xframework.extensions.pxToDp
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.indicator.IndicatorView

/**
 * 初始化可横向滚动列表
 */
fun initScrollItemView(
    context: Context,
    mLifecycleOwner: LifecycleOwner,
    list1: List<XThemeModuleBean>?,
    list2: List<XThemeModuleBean>?,
    listener: ModuleListener,
    spaceRowHeight: Int = 9.dpToPx(),
    spaceColumnWidth: Int = 9.dpToPx(),
    paddingHorizontal: Int = 10.dpToPx(),
    scrollContainer: LinearLayoutCompat,
    horizonScrollView: HorizontalScrollView,
    horizonScrollBar: HorizontalScrollBar,
) {
    //缩放比
    val widthWeight =
        (context.getScreenWidth() - paddingHorizontal * 2) / (375f - paddingHorizontal.pxToDp() * 2f)
    //行距
    val spaceRow = (spaceRowHeight.pxToDp().toFloat() * widthWeight).toInt()
    //列距
    val spaceColumn = (spaceColumnWidth.pxToDp().toFloat() * widthWeight).toInt()
    //可滚动宽度
    var scrollWidth1 = 0
    var scrollWidth2 = 0
    // Clears rows from an earlier call so that a repeated call does not stack new rows under the
    // old ones.
    scrollContainer.removeAllViews()
    addScrollItemView(
        context,
        mLifecycleOwner,
        list1,
        listener,
        spaceColumn,
        paddingHorizontal
    ) { itemWidth, linearLayoutCompat ->
        //可滚动宽度
        scrollWidth1 = itemWidth
        //添加
        scrollContainer.addView(linearLayoutCompat)
    }
    // The first call always adds its row, so the top padding below in effect turns on only when
    // this second row has a nonzero width.
    addScrollItemView(
        context,
        mLifecycleOwner,
        list2,
        listener,
        spaceColumn,
        paddingHorizontal
    ) { itemWidth, linearLayoutCompat ->
        linearLayoutCompat.apply {
            if (scrollContainer.childCount > 0 && itemWidth > 0) {
                paddingTop(spaceRow)
            } else {
                paddingTop(0)
            }
        }
        //可滚动宽度
        scrollWidth2 = itemWidth
        //添加
        scrollContainer.addView(linearLayoutCompat)
    }

    //屏宽
    val screenWidth = context.getScreenWidth() + spaceColumn
    //最大可滚动宽度
    val scrollWidth = scrollWidth1.coerceAtLeast(scrollWidth2)
    debugLog(
        "scrollWidth = $scrollWidth" + ",scrollWidth1 = " + scrollWidth1 + ", scrollWidth2=" + scrollWidth2 + ", screenWidth=" + screenWidth,
        "initScrollItemView"
    )
    // The bar only appears when the wider row is longer than the screen plus one column gap; with
    // a 1080px screen and a 25px gap, a 1100px row keeps it hidden.
    if (scrollWidth > screenWidth) {//可滚动，添加左右滚动条
        horizonScrollBar.visibility = View.VISIBLE
        horizonScrollBar.attachScrollView(horizonScrollView)
    } else {
        horizonScrollBar.visibility = View.GONE
    }
}

/**
 * 添加Item列表视图
 */
fun addScrollItemView(
    context: Context,
    mLifecycleOwner: LifecycleOwner,
    list: List<XThemeModuleBean>?,
    listener: ModuleListener,
    spaceColumn: Int = 9.dpToPx(),
    paddingHorizontal: Int = 10.dpToPx(),
    block: (itemWidth: Int, linearLayoutCompat: LinearLayoutCompat) -> Unit,
) {
    // A new row is made on every call, even for a null or empty list, and is still passed to the
    // callback with width 0.
    val linearLayoutCompat = LinearLayoutCompat(context)
    linearLayoutCompat.orientation = LinearLayoutCompat.HORIZONTAL
    //可滚动宽度
    var scrollWidth = 0
    list?.forEachIndexed { itemIndex, item ->
        val view = LayoutInflater.from(context)
            .inflate(R.layout.xtheme_component_showcase_item, null, false)
        val itemWidth = convertModuleView(
            mLifecycleOwner,
            view,
            itemIndex,
            item,
            list.size,
            listener,
            spaceColumn,
            paddingHorizontal
        )
        //可滚动宽度
        scrollWidth += itemWidth
        debugLog("itemWidth = $itemWidth", "addScrollItemView")
        // Each item view is sized to the width convertModuleView reported, so the row width set
        // below matches the sum of its children.
        view.layoutWidth(itemWidth)
        linearLayoutCompat.addView(view)
    }
    debugLog("totalWidth = $scrollWidth", "addScrollItemView")
    linearLayoutCompat.layoutWidth(scrollWidth)
    // The callback decides where the row goes; initScrollItemView uses it to record the width and
    // attach the row.
    block(scrollWidth, linearLayoutCompat)
}

/**
 * 初始化Banner可设置指示器
 */
fun initBannerItemView(
    mLifecycleOwner: LifecycleOwner,
    context: Context,
    list1: List<XThemeModuleBean>?,
    list2: List<XThemeModuleBean>?,
    listener: ModuleListener,
    spaceRowHeight: Int = 9.dpToPx(),
    spaceColumnWidth: Int = 9.dpToPx(),
    paddingHorizontal: Int = 10.dpToPx(),
    bannerView: BannerViewPager<*>,
    bannerIndicator: IndicatorView,
) {
    // A null list counts as empty. Assuming density 3, a 1080px screen and a 10dp padding give a
    // scale of (1080 - 60) / (375 - 20) ≈ 2.873, so a 9dp gap becomes 25px.
    val size1 = list1?.size ?: 0
    val size2 = list2?.size ?: 0
    //屏宽
    val screenWidth = context.getScreenWidth()
    //缩放比
    val widthWeight = (screenWidth - paddingHorizontal * 2) / (375f - paddingHorizontal.pxToDp() * 2f)
    //行距
    val spaceRow = (spaceRowHeight.pxToDp().toFloat() * widthWeight).toInt()
    //列距
    val spaceColumn = (spaceColumnWidth.pxToDp().toFloat() * widthWeight).toInt()
    //Banner高度
    var bannerHeight = if (size2 > 0) spaceColumn else 0//把列间距加上
    debugLog("screenWidth=$screenWidth", "addBannerItemView")
    // Holds the next unplaced index of list1 and list2, carried from one page to the next.
    val itemIndex = intArrayOf(0, 0)
    //itemView列表
    val itemViewList = mutableListOf<XThemeBannerViewBean>()
    // Each pass builds one page. The loop always makes progress because a page takes at least one
    // item from every list that still has items left.
    while (itemIndex[0] < size1 || itemIndex[1] < size2) {
        val itemOneView = LinearLayoutCompat(context)
        itemOneView.clipChildren = false
        itemOneView.clipToPadding = false
        itemOneView.orientation = LinearLayoutCompat.HORIZONTAL
        itemOneView.layoutParams =
            ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        val itemTwoView = LinearLayoutCompat(context)
        itemTwoView.clipChildren = false
        itemTwoView.clipToPadding = false
        itemTwoView.orientation = LinearLayoutCompat.HORIZONTAL
        itemTwoView.layoutParams =
            ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        //第二排加行距
        if (size1 > 0 && size2 > 0) {
            itemTwoView.paddingTop(spaceRow)
        } else {
            itemTwoView.paddingTop(0)
        }
        val itemView = XThemeBannerViewBean()
        var totalItemWidth1 = 0
        var itemIndex1 = itemIndex[0]
        while (itemIndex1 < size1) {
            val item = list1?.get(itemIndex1)
            // Height is read only from the item at index 0, so each list adds its scaled image
            // height once, on the first page. For example, an image height of 300 adds 300 × 2.873
            // / 3 ≈ 287px.
            if (itemIndex1 == 0) {//取第一个Item的宽高
                val imageSize = item?.imageUrl.decodeArray()
                if (imageSize[0] == -1 || imageSize[1] == -1 || imageSize[0] == 0) {
                    // Returns from the whole function, so the banner is left unchanged and any
                    // pages built so far are dropped.
                    return
                }
                bannerHeight += (imageSize[1] * widthWeight / 3f).toInt() //按1/3缩放
            }
            val view = LayoutInflater.from(context)
                .inflate(R.layout.xtheme_component_showcase_item, null, false)
            val itemWidth = convertModuleView(
                mLifecycleOwner,
                view,
                itemIndex1,
                item!!,
                size1,
                listener,
                spaceColumn,
                paddingHorizontal
            )
            debugLog(
                "totalItemWidth1=" + totalItemWidth1 + ", itemWidth1 = " + itemWidth + ",itemIndex1 = " + itemIndex1,
                "addBannerItemView"
            )
            val newTotalItemWidth1 = totalItemWidth1 + itemWidth
            // Stops the row when the next item would push it more than 2px past the screen width;
            // with 1000px placed, a 90px item (1090 > 1082) moves to the next page. The first item
            // of a page is always placed, even if it is wider than the screen.
            if (newTotalItemWidth1 > screenWidth + 2 && itemIndex1 > itemIndex[0]) {//超出屏宽2px以上就停止
                break
            }
            itemOneView.addView(view)
            // The index only advances once the item is on this page, so an item that is cut off
            // starts the next page.
            itemIndex1++
            itemView.list1.add(item)
            totalItemWidth1 = newTotalItemWidth1
        }
        debugLog(
            "addView1 totalItemWidth1=" + totalItemWidth1 + ", itemIndex1 = " + itemIndex1,
            "addBannerItemView"
        )
        var totalItemWidth2 = 0
        var itemIndex2 = itemIndex[1]
        while (itemIndex2 < size2) {
            val item = list2?.get(itemIndex2)
            if (itemIndex2 == 0) {//取第一个Item的宽高
                val imageSize = item?.imageUrl.decodeArray()
                if (imageSize[0] == -1 || imageSize[1] == -1 || imageSize[0] == 0) {
                    return
                }
                bannerHeight += (imageSize[1] * widthWeight / 3f).toInt() //按1/3缩放
            }
            val view = LayoutInflater.from(context)
                .inflate(R.layout.xtheme_component_showcase_item, null, false)
            val itemWidth = convertModuleView(
                mLifecycleOwner,
                view,
                itemIndex2,
                item!!,
                size2,
                listener,
                spaceColumn,
                paddingHorizontal
            )
            debugLog(
                "totalItemWidth2=" + totalItemWidth2 + ", itemWidth2 = " + itemWidth + ",itemIndex2 = " + itemIndex2,
                "addBannerItemView"
            )
            val newTotalItemWidth2 = totalItemWidth2 + itemWidth
            if (newTotalItemWidth2 > screenWidth + 2 && itemIndex2 > itemIndex[1]) {
                break
            }
            itemTwoView.addView(view)
            itemIndex2++
            itemView.list2.add(item)
            totalItemWidth2 = newTotalItemWidth2
        }
        debugLog(
            "addView2 totalItemWidth2=" + totalItemWidth2 + ", itemIndex2 = " + itemIndex2,
            "addBannerItemView"
        )
        val itemRootView = LinearLayoutCompat(context)
        itemRootView.clipChildren = false
        itemRootView.clipToPadding = false
        itemRootView.orientation = LinearLayoutCompat.VERTICAL
        // Both index-0 items are handled in the first pass, so bannerHeight is final here and
        // every page gets the same height.
        itemRootView.layoutParams =
            ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight)
        itemRootView.addView(itemOneView)
        itemRootView.addView(itemTwoView)
        itemView.itemView = itemRootView
        // Saves progress so the next page resumes right after the last placed item of each list.
        itemIndex[0] = itemIndex1
        itemIndex[1] = itemIndex2
        itemViewList.add(itemView)
    }
    debugLog("bannerHeight = $bannerHeight, itemViewList=${itemViewList.size}", "addBannerItemView")
    @Suppress("UNCHECKED_CAST")
    val banner = bannerView as BannerViewPager<XThemeBannerViewBean>?
    banner?.let {
        it.disallowParentInterceptDownEvent(true) //禁止父布局拦截Down事件
        // Keeps at least two pages off screen, and all pages when there are more.
        it.setOffScreenPageLimit(itemViewList.size.coerceAtLeast(2))
        it.layoutHeight(bannerHeight)
        debugLog("bannerHeight=" + bannerHeight, "addBannerItemView")
        //关闭自动轮播
        it.setAutoPlay(false)
        // Zero interval, no loop and no page margin or reveal width, so paging only follows user
        // swipes and each page fills the whole width.
        it.setInterval(0)
        it.setCanLoop(false)
        //无过场样式
        it.setPageStyle(0)
        it.setPageMargin(0)
        it.setRevealWidth(0)
        it.setIndicatorView(bannerIndicator)
        it.setIndicatorStyle(0)
        it.setIndicatorSliderWidth(4.dpToPx())
        it.setIndicatorSliderGap(2.dpToPx())
        it.setLifecycleRegistry(mLifecycleOwner.lifecycle)
        // The indicator is shown only when there is more than one page to switch between.
        it.setIndicatorVisibility(
            if (itemViewList.size > 1) View.VISIBLE else View.GONE
        )
        bannerIndicator.visibility = if (itemViewList.size > 1) View.VISIBLE else View.GONE
        //初始化适配器，设置数据
        it.setAdapter(XThemeBannerViewAdapter())
        // Passes the built pages to the banner through the adapter set just above.
        it.create(itemViewList)
    }
}
