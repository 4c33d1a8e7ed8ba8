/*
 * Gives a TextView a medium-bold look by drawing its glyphs with fill plus stroke instead of using
 * a heavier font. The constructor reads the stroke width from the mediumStrokeWidth attribute.
 * Before each draw, onDraw either applies that stroke or restores the paint's original style and
 * width, which it saves on the first draw. enableMediumBold switches between the two and redraws.
 */
package com.cyvozo.component.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zalrotia.xtheme.R

class MediumBoldTextView : AppCompatTextView {
    private var initStyle: Paint.Style? = null
    private var initStrokeWidth: Float? = null
    private var boldEnable: Boolean = true
    /**
     * Defaults to 0.9 when the attribute is absent; changing it takes effect only at the next
     * draw.
     */
    var strokeWidth: Float = 0.9f

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.MediumBoldTextView,
            defStyleAttr,
            0
        )
        strokeWidth = typedArray.getFloat(R.styleable.MediumBoldTextView_mediumStrokeWidth, strokeWidth)
        typedArray.recycle()
    }
    override fun onDraw(canvas: Canvas) {
        val paint = paint
        // Saved only once, on the first draw before this class changes the paint, so the restore
        // branch returns the original values.
        if (initStyle == null) {
            //load init
            initStyle = paint.style
        }
        if (initStrokeWidth == null) {
            initStrokeWidth = paint.strokeWidth
        }
        if (boldEnable) {
            //set bold style
            paint.strokeWidth = strokeWidth
            paint.style = Paint.Style.FILL_AND_STROKE
        } else {
            //restore style
            paint.strokeWidth = initStrokeWidth!!
            paint.style = initStyle
        }
        super.onDraw(canvas)
    }


    fun enableMediumBold(enable: Boolean) {
        // Skips a needless redraw when the flag does not change.
        if (boldEnable == enable) return
        boldEnable = enable
        invalidate()
    }



}
