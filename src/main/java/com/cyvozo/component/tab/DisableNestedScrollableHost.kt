/*
 * Wraps scrollable content placed somewhere below a ViewPager2 and steers touch interception
 * toward that pager's ancestors. On the first pre-draw it walks up the view tree to find the
 * nearest ViewPager2. On each touch it asks ancestors not to intercept at ACTION_DOWN, then
 * decides once the movement passes touch slop. It never intercepts touches itself. It also drops
 * unconsumed horizontal nested scroll before passing scroll on to its own parents.
 */
package com.cyvozo.component.tab

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2

/**
 * 嵌套滚动父类，解决垂直滚动里面的横向滚动的冲突问题
 */
class DisableNestedScrollableHost : FrameLayout {
    private var initialX = 0f
    private var initialY = 0f
    private var touchSlop = 0
    private var parentViewPager: ViewPager2? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    private fun init(context: Context) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // If no ViewPager2 ancestor exists, the loop ends at null, parentViewPager stays
                // null, and touch handling does nothing.
                var v: View? = parent as? View
                while (v !is ViewPager2) {
                    v = v?.parent as? View
                    if (v == null) {
                        break
                    }
                }
                parentViewPager = v as? ViewPager2
                // Removes itself so the search runs only once. Returning false cancels that one
                // draw pass.
                viewTreeObserver.removeOnPreDrawListener(this)
                return false
            }
        })
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleInterceptTouchEvent(ev)
        return false
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        return if (nestedScrollAxes == ViewCompat.SCROLL_AXIS_HORIZONTAL) {
            true
        } else {
            super.onStartNestedScroll(child, target, nestedScrollAxes)
        }
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
        // Passing 0 as dxUnconsumed means ancestors never see leftover horizontal scroll from this
        // subtree, while vertical leftovers still go up.
        super.onNestedScroll(target, dxConsumed, dyConsumed,  0, dyUnconsumed)
    }

    private fun handleInterceptTouchEvent(e: MotionEvent): Boolean {
        val orientation = parentViewPager?.orientation ?: return false

        if (e.action == MotionEvent.ACTION_DOWN) {
            initialX = e.x
            initialY = e.y
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - initialX
            val dy = e.y - initialY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            val scaledDx = Math.abs(dx)
            val scaledDy = Math.abs(dy)

            // With a slop of 8 on a horizontal pager, a move of dx 20 and dy 5 keeps ancestors
            // blocked. The same move on a vertical pager lets them intercept.
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // Gesture is perpendicular, allow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // Gesture is parallel, disallow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return false
    }


}
