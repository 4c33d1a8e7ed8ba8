/*
 * Extension helpers for RecyclerView that report XThemeListShowItem entries once they scroll into
 * view, and that measure attached children. listItemShow attaches a scroll listener. When the
 * adapter reports a change, it nudges the list a second later so scroll callbacks run again on the
 * new data. itemVisible walks the visible position range and flags each matching item through
 * isShow, so it reaches the callback only once. getChildHeight supplies the sum that outSide
 * compares with the list's own height.
 */
package com.cyvozo.ext

import android.graphics.Rect
import android.util.Log

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvozo.bean.XThemeListShowItem
import com.xy.common.ext.debugLog

// 列表item是否显示 true.滑动过被认为显示
fun RecyclerView.listItemShow(callback: (XThemeListShowItem) -> Unit) {
	addOnScrollListener(ItemShowScrollListener(callback))
	// 加载完刷新下列表，触发item显示
	adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
		override fun onChanged() {
			super.onChanged()
			debugLog("registerAdapterDataObserver onChanged", "listItemShow")
			// The observer is added only if an adapter is already set when this is called. Each
			// full data change schedules a one-pixel scroll left and up, 1000 ms later, so scroll
			// callbacks fire for the freshly shown items.
			postDelayed({
				smoothScrollBy(-1, -1)
			}, 1000)
		}
	})
}

fun RecyclerView.itemVisible(callback: (XThemeListShowItem) -> Unit) {
	// 可见范围内的第一个和最后一个item坐标
	val layoutManager = layoutManager
	val position = when (layoutManager) {
		is LinearLayoutManager -> {
			Pair(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition())
		}
		is GridLayoutManager -> {
			Pair(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition())
		}
		is StaggeredGridLayoutManager -> {
			val mFristVisiblePositions = IntArray(layoutManager.spanCount)
			val mLastVisiblePositions = IntArray(layoutManager.spanCount)
			layoutManager.findFirstVisibleItemPositions(mFristVisiblePositions)
			layoutManager.findLastVisibleItemPositions(mLastVisiblePositions)
			// Across spans, the smallest first and the largest last position bound the visible
			// range. For example, firsts [4,5] and lasts [9,8] give 4..9. An empty array (zero
			// spans) falls back to 0.
			Pair(mFristVisiblePositions.minOrNull() ?: 0, mLastVisiblePositions.maxOrNull() ?: 0)
		}
		else -> {
			// Other layout managers leave both bounds null, so the !! in the loop throws and the
			// catch below ends the pass with no callback.
			null
		}
	}
	val mFirstVisiblePosition = position?.first
	val mLastVisiblePosition = position?.second
	Log.d("listItemShow", "mFirstVisiblePosition = $mFirstVisiblePosition, mLastVisiblePosition = $mLastVisiblePosition")
	try {
		for (i in mFirstVisiblePosition!!..mLastVisiblePosition!!) {
			// 得到指定位置的View
			val layoutView = layoutManager?.findViewByPosition(i)
			// 判断Item是否有可见部分
			val visibleRect = layoutView?.getLocalVisibleRect(Rect())
			// getLocalVisibleRect is true when any part of the view is on screen. A position with
			// no laid-out view yields null and is passed over.
			if (visibleRect == true) {
				Log.d("listItemShow", "getLocalVisibleRect add $i")
				when (val adapter = adapter) {
					is BaseQuickAdapter<*, *> -> {
						// Adapter positions include header views, so the header count is
						// subtracted to get the data index. For example, one header turns position
						// 3 into data index 2. Headers and positions past the data fail the range
						// check and are skipped.
						var index = i - adapter.headerLayoutCount
						if (index < 0 || index >= adapter.data.size) continue
						val item = adapter.getItem(index)
						// isShow makes the report one-shot per item: once it is set, later passes
						// skip the item. itemPosition records the data index at which the item was
						// first seen.
						if (item is XThemeListShowItem && !item.isShow) {
							item.itemPosition = index
							item.isShow = true
							callback(item)
							Log.d("listItemShow", "itemShow add ${item.itemPosition}")
						}
					}
				}
			}
		}
	} catch (e: Exception) {
		e.printStackTrace()
	}
}

fun RecyclerView.getChildHeight(): Int {
	// 计算所有view的高度和
	if (childCount == 0) {
		return 0
	}
	var allChildHeight = 0
	for (i in 0 until childCount) {
		val childAt = getChildAt(i)
		// Only currently attached children are counted, so the sum covers laid-out views rather
		// than the whole data set.
		allChildHeight += childAt.measuredHeight
	}
	return allChildHeight
}

fun RecyclerView.outSide(): Boolean {	// 列表是否超出屏幕
	val childSum = getChildHeight()
	// True when the attached children together are taller than the list's own measured height.
	return childSum > measuredHeight
}
