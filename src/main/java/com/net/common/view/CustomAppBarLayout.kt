package com.net.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.google.android.material.appbar.AppBarLayout

class CustomAppBarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppBarLayout(context, attrs) {
    private var mTouchSlop: Int
    private var startY = 0f
    private var startX = 0f
    private var mIsVpDrag = false
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startY = ev.y
                startX = ev.x
                mIsVpDrag = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Once the gesture is horizontal, interception stays off until up, cancel or the
                // next down.
                if (mIsVpDrag) {
                    return false
                }
                val endY = ev.y
                // This is decided on the first move where horizontal travel exceeds both the touch
                // slop and vertical travel. The layout then stops intercepting, so children receive the
                // drag.
                if (Math.abs(ev.x - startX) > mTouchSlop && Math.abs(ev.x - startX) > Math.abs(endY - startY)) {
                    mIsVpDrag = true
                    return false
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> mIsVpDrag = false
        }
        return super.onInterceptTouchEvent(ev)
    }

    init {
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }
}
