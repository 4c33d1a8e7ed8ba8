/*
 * Widens the touch area of child views by sending touches on a container through TouchDelegates.
 * expandOn installs this object as the container's touch listener. addExpandView and removeView
 * only edit the item list and mark it stale, and the delegates are rebuilt on the next touch.
 */
package com.cyvozo.util

import android.graphics.Rect
import android.util.Log
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup

/**
 * 扩大View(child)的点击区域，如果需要更大的点击区域，请扩大其屏幕包裹的parentView(container)的大小
 * 使container的可用点击空间变大即可(parent必须不能小于child，否则会裁剪掉child的一部分点击区域)
 *
 */
@Suppress("MemberVisibilityCanBePrivate")
class ClickAreaExpander : View.OnTouchListener {

    lateinit var vg: ViewGroup

    private val TAG = "@ClickAreaExpander"
    private var enable = false
    private var touchDelegates: MutableList<TouchDelegate> = mutableListOf()
    private var mItems: MutableList<Item> = mutableListOf()
    var needInit = true

    var debug = true
    fun expandOn(viewGroup: ViewGroup) {
        vg = viewGroup
        enable = true
        vg.setOnTouchListener(this)
    }

    fun addExpandView(view: View, leftTop: Int, rightBottom: Int): ClickAreaExpander {
        mItems.add(Item(view, leftTop, rightBottom))
        needInit = true
        return this
    }

    fun removeView(view: View): ClickAreaExpander {
        mItems.find { it.view == view }?.let {
            mItems.remove(it)
            needInit = true
        }
        return this
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event == null) return false
        if (v == null) return false
        if (!enable) return false
        // With no items the expander switches itself off, and adding views later does not switch
        // it back on; enable() is needed for that.
        if (needInit) {
            if (mItems.isEmpty()) {
                enable = false
                return false
            } else {
                initViews()
            }
        }

        touchDelegates.forEach {
            if (it.onTouchEvent(event)) {
                return true
            }
        }
        return false
    }

    fun enable(e: Boolean = true) {
        enable = e
    }

    private fun initViews() {
        needInit = false
        touchDelegates.clear()
        mItems.forEach {
            val view = it.view
            // Only direct children are used, since getHitRect gives a rect in the container's
            // coordinates, which match the events it receives.
            if (vg.indexOfChild(view) != -1) {
                val rect = Rect()
                view.getHitRect(rect)
                // Rect.inset takes horizontal then vertical amounts, so leftTop widens left and
                // right, and rightBottom widens top and bottom. Example: hit rect
                // (100,200,150,250) with 20 and 10 becomes (80,190,170,260).
                rect.inset(-it.leftTop, -it.rightBottom)
                // Inserting at the front lets items added later claim a touch first.
                touchDelegates.add(0, TouchDelegate(Rect(rect), view))
            }
        }
    }

    private fun log(log: String) {
        if (debug) {
            Log.d(TAG, log)
        }
    }

    inner class Item(val view: View, val leftTop: Int, val rightBottom: Int)
}
