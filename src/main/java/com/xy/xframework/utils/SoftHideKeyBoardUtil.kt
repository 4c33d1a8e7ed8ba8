/*
 * On each global layout pass, resizes the first child of an Activity's content frame. It compares
 * the window's visible bottom with the root view height. When the gap exceeds a quarter of the
 * root height, the child shrinks to the visible bottom plus extraHeight. Otherwise the child goes
 * back to the height it had on the first resize. assistActivity creates the object and attaches
 * the listener.
 */
package com.xy.xframework.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * 沉浸式页面弹出软键盘时，把内容区高度缩到键盘上方，避免输入框被挡住
 * @param extraHeight 键盘弹出时内容区额外保留的高度（px），如底部导航栏高度
 */
class SoftHideKeyBoardUtil private constructor(activity: Activity, private val extraHeight: Int) {

    private val childOfContent: View? =
        activity.findViewById<FrameLayout>(android.R.id.content)?.getChildAt(0)
    private var usableHeightPrevious = 0
    private var originalHeight = 0

    init {
        childOfContent?.viewTreeObserver?.addOnGlobalLayoutListener { possiblyResizeChildOfContent() }
    }

    private fun possiblyResizeChildOfContent() {
        val child = childOfContent ?: return
        val usableHeightNow = computeUsableHeight(child)
        // An unchanged visible bottom returns early, so the layout this method requests does not
        // resize again.
        if (usableHeightNow == usableHeightPrevious) return
        val fullHeight = child.rootView.height
        if (originalHeight == 0) originalHeight = child.height
        val heightDifference = fullHeight - usableHeightNow
        val params = child.layoutParams ?: return
        // Example: root 2000 px and visible bottom 1200 give a gap of 800, which exceeds 500, so
        // the height becomes 1200 plus extraHeight.
        params.height = if (heightDifference > fullHeight / 4) {
            // 键盘弹出
            usableHeightNow + extraHeight
        } else {
            originalHeight
        }
        child.requestLayout()
        usableHeightPrevious = usableHeightNow
    }

    private fun computeUsableHeight(view: View): Int {
        val r = Rect()
        view.getWindowVisibleDisplayFrame(r)
        return r.bottom
    }

    companion object {
        fun assistActivity(activity: Activity, extraHeight: Int = 0) {
            SoftHideKeyBoardUtil(activity, extraHeight)
        }
    }
}
