package com.net.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.xy.xframework.extensions.dpToPx

/**
 * TextView whose text is drawn with a coloured outline behind it.
 */
class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var strokeColor: Int = Color.parseColor("#7A3A00")

    private val strokeWidth: Float = 2.dpToPx(context).toFloat()

    // Set while onDraw swaps the text colour, so the swap does not schedule another frame.
    private var drawingStroke = false

    override fun onDraw(canvas: Canvas) {
        val textColors = textColors
        drawingStroke = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.strokeJoin = Paint.Join.ROUND
        setTextColor(strokeColor)
        super.onDraw(canvas)
        paint.style = Paint.Style.FILL
        setTextColor(textColors)
        drawingStroke = false
        super.onDraw(canvas)
    }

    /** Outline colour as a "#RRGGBB" string. */
    fun setStrokeColor(color: String) {
        strokeColor = Color.parseColor(color)
        invalidate()
    }

    override fun invalidate() {
        if (!drawingStroke) super.invalidate()
    }
}
