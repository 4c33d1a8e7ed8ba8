/*
 * Implements a pull-to-refresh header for the SmartRefreshLayout library that plays PAG animations
 * from the app's assets into the PAGView inflated from its layout. onStateChanged records the
 * layout's state in mState, and onMoving reads it, so the pull animation depends on the layout
 * reporting the state change first. mType picks which assets are used: 3 uses separate pull,
 * release and refreshing files, and 1 uses one file while pulling. onFinish stops the view and
 * frees its cache before handing back to the base class.
 */
package com.cyvozo.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zalrotia.xtheme.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.cyvozo.ext.loadImage
import org.libpag.PAGFile
import org.libpag.PAGView

class MRefreshHeaderView : SimpleComponent, RefreshHeader {
    var iv: PAGView? = null
    /**
     * Null until the first onStateChanged call, so movement before then loads nothing.
     */
    var mState: RefreshState? = null
    /**
     * Only 3 and 1 are checked; any other value makes this header load no animation at all.
     */
    var mType = 3


    constructor(context: Context, type: Int = 3) : this(context, null, type)

    constructor(context: Context, attrs: AttributeSet?, type: Int = 3) : super(context, attrs, 0) {
        val inflater = LayoutInflater.from(context)
        // Inflates into this view, so findViewById below searches that layout; if no view with
        // that id exists, iv stays null and every iv?. call is skipped.
        inflater.inflate(R.layout.xtheme_refresh_header, this)
        iv = findViewById(R.id.iv)
        mType = type
    }


    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        // Stops movement events from replacing the refreshing animation while the refresh runs.
        if (mState == RefreshState.Refreshing) return

        if (mState == RefreshState.PullDownToRefresh) {
            if (mType == 3) {
                // This runs for every movement event in this state, so the asset is loaded again
                // on each one.
                val file = PAGFile.Load(context.assets, "refresh_down.pag")
                iv?.loadImage(file)
            } else if (mType == 1) {
                val file = PAGFile.Load(context.assets, "refresh_all.pag")
                iv?.loadImage(file)
            }
        }

        super.onMoving(isDragging, percent, offset, height, maxDragHeight)
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Any exception from stop or freeCache is printed and swallowed, so super.onFinish still
        // runs and returns its delay.
        try {
            iv?.stop()
            iv?.freeCache()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return super.onFinish(refreshLayout, success)
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // Stored before the checks below, so later onMoving calls see the new state; the else
        // branch reads mState, which now equals newState.
        mState = newState
        if (newState == RefreshState.RefreshReleased) {
            if (mType == 3) {
                val file = PAGFile.Load(context.assets, "refresh_release.pag")
                iv?.loadImage(file)
            }
        } else if (mState == RefreshState.Refreshing) {
            if (mType == 3) {
                val file = PAGFile.Load(context.assets, "refresh_ing.pag")
                iv?.loadImage(file)
            }
        }

        super.onStateChanged(refreshLayout, oldState, newState)
    }
}
