/*
 * Decides, for a scrollable child inside a ViewPager2, whether the child or the pager gets a drag.
 * Once before the first draw it walks up the parents to the nearest ViewPager2; without one, no
 * event is intercepted. On each down it records the start point and blocks ancestor interception,
 * and on each move past the touch slop it weighs the drag against the pager's axis. It then
 * releases the ancestors, keeps them blocked while the child at index 0 can still scroll that way,
 * or takes the gesture itself.
 */
package com.cyvozo.component.tab

import android.content.Context
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

/**
 * 问题：
 *      viewpager外部包一层LinearLayout或者RecycleView,再包个viewpager2
 * 解决：
 *      重写onInterceptTouchEvent方法进行拦截
 */
class EnableNestedScrollableHost(context: Context) : FrameLayout(context) {
    /**
     * Pixel distance that a move must exceed on either weighted axis before any decision is made.
     */
    private var touchSlop = 0

    init {
        init(context)
    }

    private var parentViewPager: ViewPager2? = null
    private var initialX = 0.0f
    private var initialY = 0.0f
    private var debug: Boolean = false

    private fun init(context: Context) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop

        // 首次绘制前向上查找最近的ViewPager2
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                var tmpView = parent as? View
                // Stops at the first ViewPager2 ancestor; if the walk runs out of View parents,
                // the result is null and every event passes through.
                while (tmpView != null && tmpView !is ViewPager2) tmpView = tmpView.parent as? View
                parentViewPager = tmpView as? ViewPager2

                // Removing itself makes the lookup run once, so the pager found at the first draw
                // is the one kept.
                viewTreeObserver.removeOnPreDrawListener(this)
                return false
            }
        })
    }


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return handleInterceptTouchEvent(ev)
    }


    /**
     * 判断子视图在viewpager2的轴向上能否继续滑动
     * @param delta 正数为 横向或者纵向向右滑动
     */
    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // Scroll direction is the opposite of finger movement: a finger moving right by 30px gives
        // -30, which asks whether the child can still show content to its left.
        val direction = -delta.toInt()
        // Expects a child at index 0; NestedScrollableHost adds its content to this view.
        val childView = getChildAt(0)

        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> {
                childView.canScrollHorizontally(direction)
            }
            ViewPager2.ORIENTATION_VERTICAL -> {
                childView.canScrollVertically(direction)
            }
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * 滑动方向与viewpager2轴向垂直时允许父视图拦截
     * 滑动方向与viewpager2轴向一致时：子视图还能滑动则禁止父视图拦截；
     * 子视图不能滑动则允许父视图拦截，并拦截该事件
     */
    private fun handleInterceptTouchEvent(e: MotionEvent): Boolean {
        if (parentViewPager == null) return false

        // 容器父视图 方向
        val orientation = parentViewPager?.orientation ?: return false
        if (e.action == MotionEvent.ACTION_DOWN) {
            initialX = e.x
            initialY = e.y
            // Blocks every ancestor, the pager included, from taking the gesture before its
            // direction is known.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - initialX
            val dy = e.y - initialY
            // X轴方向viewpager2 为true
            val isViewPagerOrientation = orientation == ViewPager2.ORIENTATION_HORIZONTAL
            // viewpager轴向为x轴，拉长触摸事件的y轴，缩短x轴，相反viewpager轴向为y轴同理处理
            val scaledDx = Math.abs(dx) * if (isViewPagerOrientation) .5f else 1f
            val scaledDy = Math.abs(dy) * if (isViewPagerOrientation) 1f else .5f

            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // Since > binds tighter than ==, this is true when the dominant weighted axis is
                // not the pager's axis.
                if (isViewPagerOrientation == scaledDy > scaledDx) {
                    // Gesture is perpendicular, allow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // Gesture is parallel, query child if movement in that direction is possible
                    if (canChildScroll(orientation, if (isViewPagerOrientation) dx else dy)) {
                        // Child can scroll, disallow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        // Child cannot scroll, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                        // Returning true takes the rest of the gesture away from the child, and
                        // the released parent can now page.
                        return true
                    }
                }
            }
        }

        return false
    }

    private fun debugLog(msg: String) {
        if (debug) Log.d("@@", msg)
    }


}
