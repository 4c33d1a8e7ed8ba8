/*
 * Draws a horizontal bar whose fill drawable, clipped to the fraction value/maxValue, sits over a
 * full-width background drawable. setProgressValue animates increases linearly and applies
 * decreases at once, reporting to a per-call block. initValue and the progress setter jump without
 * animation or block. After each draw the value is posted to valueUpdateBlock, with repeats
 * skipped. A running animator loses its listeners and is cancelled before a new value is applied
 * and on detach.
 */
package com.net.common.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.net.common.R
import com.xy.xframework.extensions.dpToPx

/**
 * 进度条
 *
 */
open class CusProgressBar : View {

    var mValueAnimator: ValueAnimator? = null
    var value = 0f
    var valueUpdateBlock: ((Float) -> Unit)? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    open val mDrawableBar: Drawable by lazy {
        resources.getDrawable(R.drawable.progress)
    }
    open val mDrawableBarBg: Drawable by lazy {
        resources.getDrawable(R.drawable.progress_bg)
    }
    /**
     * Pixel inset applied to the fill drawable on every side and subtracted from the end-cap
     * radius.
     */
    var paddingBar = 2.dpToPx()

    /**
     * Listeners are removed before cancel because cancelling still dispatches onAnimationEnd,
     * which would call the setProgressValue block. Negative v becomes 0 and negative max becomes
     * 100, but v is not capped at max.
     */
    open fun initValue(v: Float, max: Float = 100f) {
        mValueAnimator?.removeAllListeners()
        mValueAnimator?.cancel()
        value = if (v < 0) 0f else v
        maxValue = if (max < 0) 100f else max
        postInvalidate()
    }

    fun setProgressValue(
        value: Float,
        max: Float? = null,
        time: Long? = null,
        block: ((Float) -> Unit)? = null
    ) {
        // A new max is applied before clamping, so the clamp below uses it.
        max?.let {
            maxValue = it
        }
        val v = if (value < 0) 0f else (if (value > maxValue) maxValue else value)
        // An unchanged target returns without calling block.
        if (v == this.value) return
        if (v > this.value) {
            mValueAnimator?.removeAllListeners()
            mValueAnimator?.cancel()
            mValueAnimator = ValueAnimator.ofFloat(this.value, v).apply {
               time?.let {
                   this.duration = it
               }?:apply {
                    // With no time given, the duration is 60 ms per unit of increase, so going
                    // from 20 to 50 takes 60 × 30 = 1800 ms.
                    this.duration = (60L * (v - this@CusProgressBar.value)).toLong()
                }
                this.addUpdateListener {
                    this@CusProgressBar.value = it.animatedValue as Float
                    this@CusProgressBar.invalidate()
                    // block runs on every frame and once more from onAnimationEnd with the final
                    // value.
                    block?.invoke(this@CusProgressBar.value)
                }
                this.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        try {
                            block?.invoke(this@CusProgressBar.value)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }
                })
            }
            mValueAnimator?.interpolator = LinearInterpolator()
            mValueAnimator?.start()
        } else {
            // Decreases skip animation: the value jumps and block runs once.
            mValueAnimator?.removeAllListeners()
            mValueAnimator?.cancel()
            mValueAnimator = null
            this.value = v
            try {
                block?.invoke(this@CusProgressBar.value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            postInvalidate()
        }

    }

    var maxValue = 100f

    /**
     * Reading truncates value. Writing goes through initValue, so it neither animates nor calls a
     * block.
     */
    var progress: Int
        get() = value.toInt()
        set(value) {
            initValue(value.toFloat(), maxValue)
        }
    val path: Path = Path()

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null) return
        canvas.save()
        mDrawableBarBg.setBounds(0, paddingTop, width, height - paddingBottom)
        mDrawableBarBg.draw(canvas)

        path.reset()
        // The clip is a rectangle ending at x = width × value / maxValue plus a circle centered
        // there, which rounds the tip. With width 300, value 40 and maxValue 100, the edge is at
        // 120 px.
        path.addRect(
            0f,
            0f,
            (width * (value / maxValue)),
            height.toFloat(),
            Path.Direction.CW
        )
        path.addCircle(
            (width * (value / maxValue)),
            height / 2f,
            (height / 2f) - paddingBar,
            Path.Direction.CW
        )
        canvas.clipPath(path)
        mDrawableBar.setBounds(
            0 + paddingBar,
            paddingTop + paddingBar,
            width - paddingBar,
            height - paddingBottom - paddingBar
        )
        mDrawableBar.draw(canvas)
        canvas.restore()
        // Posting defers the callback until after the current draw.
        post {
            onValueUpdate(value)
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mValueAnimator?.removeAllListeners()
        mValueAnimator?.removeAllUpdateListeners()
        mValueAnimator?.cancel()
        mValueAnimator = null
    }


    /**
     * Starting at -1 lets a first draw at 0 still be reported.
     */
    var lastValue: Float = -1f


    private fun onValueUpdate(vv: Float) {
        if (lastValue == vv) {
            return
        }
        lastValue = vv
        valueUpdateBlock?.invoke(vv)
    }


    fun setValueUpdateCallBack(block: (Float) -> Unit) {
        valueUpdateBlock = block
    }
}
