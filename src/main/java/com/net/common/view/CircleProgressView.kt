/*
 * Draws a circular progress ring for an integer progressValue out of maxValue, with optional
 * centered text. Setting progressValue redraws only when the value changes. onDraw turns
 * progressValue/maxValue into a clockwise arc that starts at the top. The arc is stroked with
 * mCircleShader, or with a lazily built default gradient when that is null. The ring's size comes
 * from the view's width alone.
 */
package com.net.common.view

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
import com.xy.xframework.extensions.dpToPx

class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * 当前进度
     */
    var progressValue = 0
        set(value) {
            if (field == value) return
            field = value
            invalidate()
        }


    var textShow = false
    private val mPaint: Paint = Paint()
    private val mRectF: RectF = RectF()
    private val mRect: Rect = Rect()
    val mTextPaint: Paint = Paint()

    /**
     * Receives the percentage computed in onDraw, not the raw progressValue, so the default turns
     * 25 into "25%".
     */
    var textCallback:(Int)-> String = { value ->
        "$value%"
    }
    var circleSolidColor = Color.WHITE
    var mCircleShader: Shader? = null


    /**
     * @description 描述圆环的宽度
     */
    val arcWidth: Float by lazy {
        2f.dpToPx(context)
    }
    var maxValue = 100

    init {
        mPaint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
        }
        mTextPaint.apply {
            isAntiAlias = true
            strokeWidth = 0f
            textSize = 50f
            color = -0x1
            isFakeBoldText = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mPaint.shader = null

        mPaint.style = Paint.Style.STROKE
        //绘制圆弧的宽度
        mPaint.strokeWidth = arcWidth
        mPaint.color = circleSolidColor
        //指定圆心x坐标
        val cir = width.toFloat() / 2

        /*
		画圆弧
		 */
        mPaint.shader = mCircleShader ?: mDefaultShader
        mPaint.strokeWidth = arcWidth
        mPaint.strokeCap = Paint.Cap.ROUND
        //画的位置
        val sweepAngle = 360 * progressValue /maxValue
        // Insetting by half the stroke keeps the stroke inside the view, and bottom also uses
        // width, so the oval is a circle.
        val left = arcWidth / 2
        val top = arcWidth / 2
        val right = width - arcWidth / 2
        val bottom = width - arcWidth / 2
        //画的范围,相对屏幕左上角的位置
        mRectF[left, top, right] = bottom //确定扇形的区域位置
        // 270 degrees is the 12 o'clock position, and useCenter false draws only the arc.
        canvas.drawArc(mRectF, 270f, sweepAngle.toFloat(), false, mPaint)

        /*
		画中间的文字
		 */
        if(textShow){
            // For example, progressValue 50 with maxValue 200 passes 25 to textCallback.
            val text: String = textCallback.invoke(progressValue * 100 / maxValue)
            // 计算绘制该字符串所需的高度和宽度
            mTextPaint.getTextBounds(text, 0, text.length, mRect)
            // cir serves as both center x and center y. The text is offset by half its measured
            // bounds, with y as the baseline.
            canvas.drawText(
                text,
                cir - mRect.width() / 2,
                cir + mRect.height() / 2,
                mTextPaint
            )
        }
    }

    /**
     * Built once, from the size at first use, and both color stops are identical.
     */
    private val mDefaultShader: LinearGradient by lazy {
        LinearGradient(
            width.toFloat(),
            0F,
            0F,
            height.toFloat(),
            intArrayOf(
                Color.parseColor("#FFE471"),
                Color.parseColor("#FFE471"),

                ),
            floatArrayOf(0f, 1f),
            Shader.TileMode.CLAMP
        )
    }
}
