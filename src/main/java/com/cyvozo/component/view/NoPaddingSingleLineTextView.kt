/*
 * Draws a single line of text trimmed to its glyph bounds, without the TextView's font padding or
 * layout. onMeasure resizes the view to those bounds when both measure specs are AT_MOST. onDraw
 * skips the TextView drawing and draws the text itself, centred by the same bounds.
 * calculateTextParams refills the shared rect for both steps, and isMedium adds a fill-and-stroke
 * pass for a heavier look.
 */
package com.cyvozo.component.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zalrotia.xtheme.R

class NoPaddingSingleLineTextView : AppCompatTextView {

    /**
     * Shared by measuring and drawing; calculateTextParams refills it, and drawText then shifts
     * it.
     */
    private val rect = Rect()
    var isMedium: Boolean = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NoPaddingTextView)
        isMedium = typedArray.getBoolean(R.styleable.NoPaddingTextView_isMedium, false)
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        calculateTextParams()
        // Example bounds of left 2, right 102, top -30 and bottom 8 give 100 by 38; for any other
        // spec mode, the size from super.onMeasure stays.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(rect.right - rect.left,
                -rect.top + rect.bottom
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Stroke width matters only with FILL_AND_STROKE, so it is set just in the medium case.
        if (isMedium) paint.setStrokeWidth(0.9f)
        paint.style = if (isMedium) Paint.Style.FILL_AND_STROKE else Paint.Style.FILL
        // super.onDraw is not called, so only this drawText output appears, not the TextView's own
        // text layout.
        drawText(canvas)
    }

    private fun calculateTextParams(): String {
        var drawText = text.toString()
        if (TextUtils.isEmpty(drawText)) {
            drawText = ""
        }
        val length = drawText.length
        paint.getTextBounds(drawText, 0, length, rect)
        // For an empty string, this forces the width to zero.
        if (length == 0) rect.right = rect.left
        return drawText
    }

    /**
     * 把文字真正的渲染出来
     * @param canvas
     */
    private fun drawText(canvas: Canvas?) {
        val drawText = calculateTextParams()
        val left = rect.left
        val bottom = rect.bottom
        // Example: a width of 120 and a text width of 100 give offX 10.
        val offX = (width - (rect.right - rect.left)).toFloat() / 2 // 默认将文字居中
        val offY = (height - (-rect.top + rect.bottom)).toFloat() / 2 // 默认将文字居中
        // After the shift, rect.bottom holds the text height. With top -30, bottom 8 and a height
        // of 50, offY is 6 and y is 38-8+6=36, so the glyph tops sit at y=6.
        rect.offset(-rect.left, -rect.top)
        paint.isAntiAlias = true
        // Uses the TextView's current color and typeface so the custom drawing follows the usual
        // text settings.
        paint.color = currentTextColor
        paint.typeface = typeface
        canvas?.drawText(drawText, -left + offX, rect.bottom - bottom + offY, paint)
    }

}
