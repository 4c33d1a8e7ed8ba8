/*
 * Scrolls a row of images sideways without end, placing them in a zigzag. setImages stores the
 * drawables and, once layout has run, sizes every tile from the first drawable and the view
 * height. It then starts an infinite linear animator whose value shifts the canvas left. onDraw
 * lays tiles from left to right, overlapping and alternating up and down, and draws only the
 * visible ones. Layout restarts the animation, and detaching cancels it.
 */
package com.cyvozo.component.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.xy.xframework.extensions.dpToPx
import kotlin.math.abs

class LoopScrollingImagesView : View {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private val mDrawables = mutableListOf<Drawable>()
    private var mOffsetX = 0.945f
    var mValueAnimator: ValueAnimator? = null

    private var dw = 0
    private var dh = 0
    var itemOffset = 30f.dpToPx(context)
    var duration = 40000L
    /**
     * Tiles advance by dw * wp, so neighbours overlap by about 5.5% of a tile's width.
     */
    private val wp = 0.945f


    fun setImages(images: MutableList<out Drawable>) {
        if (images.isEmpty()) return
        mDrawables.clear()
        mDrawables.addAll(images)
        post {
            initParams()
            startAnimation()
        }
    }

    private fun initParams() {
        // Width fits the first drawable's aspect ratio to height minus itemOffset, and dh comes
        // from the rounded width. For example, a 200x400 drawable in a 330px view with itemOffset
        // 30 gives dw 150 and dh 300, so lowered tiles end at 330.
        val d = mDrawables.first().let {
            ((1f * it.intrinsicWidth / it.intrinsicHeight) * (height - itemOffset)).toInt().also { w ->
                dw = w
            } * 1f * it.intrinsicHeight / it.intrinsicWidth
        }
        dh = d.toInt()
    }

    private fun startAnimation() {
        mValueAnimator?.cancel()
        // Scrolls exactly one cycle, so the restart jump lands on the same tile pattern. For
        // example, 3 images give cycleSize 6 and a distance of 6 * dw * wp.
        val va = ValueAnimator.ofFloat(0f, (dw * wp) * cycleSize() * 1f).also {
            mValueAnimator = it
        }
        va.duration = duration
        va.addUpdateListener {
            mOffsetX = -(it.animatedValue as Float)
            invalidate()
        }
        va.repeatCount = ValueAnimator.INFINITE
        va.repeatMode = ValueAnimator.RESTART
        va.interpolator = LinearInterpolator()
        va.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.translate(mOffsetX, 0f)
        if (mDrawables.isEmpty()) return
        val abs = abs(mOffsetX)

        var xl = 0
        // Draws a full cycle plus four tiles, so tiles still follow on near the end of the scroll
        // distance.
        for (i in 0..cycleSize() + 3) {
            val j = i % mDrawables.size
            val drawable = mDrawables[j]
            // Odd items are shifted down by itemOffset for a staggered layout
            val topY = if (i % 2 == 0) 0 else itemOffset.toInt()
            // Lowered tiles move left by a thirteenth of their drop, e.g. 26px down shifts them
            // 2px left.
            val lm = -(topY / 13f).toInt()
            drawable.setBounds(xl + lm, topY, dw + xl + lm, topY + dh)
            // After the translate, the visible area spans abs to width + abs in tile coordinates.
            if (drawable.bounds.right >= abs && drawable.bounds.left <= width + abs) {
                drawable.draw(canvas)
            }
            xl += (dw * wp).toInt()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Recomputes sizes from the new height and restarts the scroll.
        if (mDrawables.isNotEmpty()) {
            initParams()
            startAnimation()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mValueAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        mValueAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    // Number of items in one cycle, even so the up/down stagger lines up at each restart.
    private fun cycleSize() = if (mDrawables.size % 2 == 0) mDrawables.size else mDrawables.size * 2
}
