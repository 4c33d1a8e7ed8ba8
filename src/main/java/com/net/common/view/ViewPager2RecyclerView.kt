/*
 * Decides, for each touch event, whether the parent may intercept the gesture, then passes the
 * event to normal RecyclerView dispatch. Interception is first forbidden. On a move, the offset
 * from the down point is measured. A clearly horizontal drag lets the parent intercept unless the
 * child under the finger shows a banner or a scrollable horizontal scroll view. A downward drag
 * with the list at its top also hands the gesture to the parent.
 */
package com.net.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.HorizontalScrollView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.net.common.R
import com.xy.common.ext.debugLog
import com.zhpan.bannerview.BannerViewPager

class ViewPager2RecyclerView : RecyclerView {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    private var startX = 0
    private var startY = 0
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * A move counts as horizontal only when its X offset is more than five times its Y offset.
     */
    private val scrollHRatio = 5
    private val scrollHX2 = touchSlop * 3

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // This is set again on every event, so a release granted on an earlier move lasts only
        // until the next event.
        parent.requestDisallowInterceptTouchEvent(true);
        when (event.action) {
            MotionEvent.ACTION_DOWN ->
                //记录起点
                startX = event.x.toInt().also { startY = event.y.toInt() }
            MotionEvent.ACTION_MOVE -> {
                val v = findChildViewUnder(event.x, event.y)
                val endX = event.x.toInt()//x坐标
                val endY = event.y.toInt()//y坐标
                //计算差值
                val disY = endY - startY
                //偏移量
                val movedX: Int = Math.abs(endX - startX)
                val movedY: Int = Math.abs(endY - startY)
                val canScrollVertically = canScrollVertically(-1)
                val canScrollHorizon = canScrollHorizon(v, startX - endX, endY)
                // With a touch slop of 8, scrollHX2 is 24; movedX 30 and movedY 5 give 30 > 25 and
                // 30 > 24, so the drag is treated as horizontal.
                if (movedX > movedY * scrollHRatio && movedX > scrollHX2) {//如果当前为进行左右滑动
                    parent.requestDisallowInterceptTouchEvent(!canScrollHorizon)
                } else {
                    //上下滑动时 如果当前已经不能下滑 说明已经滑动到顶部 则不再拦截 分发给父类
                    if (!canScrollVertically///顶部
                        && disY > touchSlop * 3///向下滑动一定距离
                    ) {
                        // canScrollVertically(-1) is false only at the top of the list, so a
                        // downward pull of more than three slops there lets the parent take over.
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * @param direction 移动的方向
     * @param eventY y坐标
     * @description: :判断是否可以左右滑动，子View中有可见的banner或可横向滚动的horizonScrollView时返回false
     */
    private fun canScrollHorizon(view: View?, direction: Int = 1, eventY: Int): Boolean {
        // With no child under the finger, view is null, both lookups are skipped, and the method
        // returns true.
        val banner: BannerViewPager<*>? = view?.findViewById(R.id.banner)
        if (banner?.isVisible == true) {
            debugLog("canScrollHorizon: direction = $direction, banner  true", "canScrollHorizon")
            return false
        }
        val horizonScrollView = view?.findViewById<HorizontalScrollView>(R.id.horizonScrollView)
        if (horizonScrollView?.isVisible == true
            && (horizonScrollView.canScrollHorizontally(1)
                    || horizonScrollView.canScrollHorizontally(-1))
        ) {
            debugLog("canScrollHorizon: direction = $direction,horizonScrollView  true", "canScrollHorizon")
            return false
        }
        debugLog("canScrollHorizon: direction = $direction, false,", "canScrollHorizon")
        return true
    }
}
