/*
 * Draws a solid ring track with a gradient progress arc over it and an optional centred label.
 * Setting progressValue redraws only on change. onDraw paints the track, then the arc clockwise
 * from the top, then the text from textCallback. The geometry uses width only, so the ring fits a
 * width-by-width square.
 */
package com.cyvozo.component.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

class CircleProgressView @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(mContext, attrs, defStyleAttr) {

    /**
     * 进度条进度
     */
    var progressValue: Int = 0
        set(value) {
            if (value == field) return
            field = value
            invalidate()
        }
    var textShow = false
    private val mPaint: Paint = Paint()
    private val mRectF: RectF = RectF()
    private val mRect = Rect()
    val mTextPaint: Paint = Paint()
    /**
     * 根据百分比返回要显示的文字
     */
    var textCallback: (Int) -> String = { "$it%" }
    /**
     * 底部圆环颜色
     */
    var circleSolidColor = Color.parseColor("#373737")
    /**
     * 进度条宽度
     */
    var arcWidth: Float = 15f
    var maxValue = 100
    /**
     * 进度条渐变，为空时使用默认渐变
     */
    var mCircleShader: Shader? = null
    /**
     * Built on first use from the view size at that moment, as a diagonal from top-right to
     * bottom-left; later size changes do not rebuild it.
     */
    private val mDefaultShader by lazy {
        LinearGradient(width.toFloat(), .0f, .0f, height.toFloat(), intArrayOf(
            Color.parseColor("#FFCEFFEB"), Color.parseColor("#FF9DA9FF"), Color.parseColor("#FF9DA9FF"), Color.parseColor("#FFE9B5FF")
        ), floatArrayOf(.0f, .4f, .7f, 1f), Shader.TileMode.CLAMP)
    }


    init {
        mPaint.isAntiAlias = true      // 抗锯齿
        mPaint.style = Paint.Style.STROKE
        mTextPaint.isAntiAlias = true
        mTextPaint.strokeWidth = 0.0f
        mTextPaint.textSize = 50f
        mTextPaint.color = Color.WHITE
        mTextPaint.isFakeBoldText = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制底层
        mPaint.shader = null
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = arcWidth
        mPaint.color = circleSolidColor
        val radius = width / 2f
        canvas.drawCircle(radius, radius, radius - arcWidth, mPaint)

        // 绘制进度
        mPaint.shader = mCircleShader ?: mDefaultShader
        mPaint.strokeCap = Paint.Cap.ROUND
        mRectF.set(arcWidth, arcWidth, width - arcWidth, width - arcWidth)
        // The maths is done in integers before the cast: progress 25 of 100 sweeps 90 degrees;
        // maxValue 0 throws ArithmeticException.
        canvas.drawArc(mRectF, 270f, (progressValue * 360 / maxValue).toFloat(), false, mPaint)

        if (textShow) {
            // The percent truncates: progress 1 of 3 gives 33, shown as "33%" by default.
            val text = textCallback(progressValue * 100 / maxValue)
            mTextPaint.getTextBounds(text, 0, text.length, mRect)
            canvas.drawText(text, radius - mRect.width() / 2, radius + mRect.height() / 2, mTextPaint)
        }
    }

}
