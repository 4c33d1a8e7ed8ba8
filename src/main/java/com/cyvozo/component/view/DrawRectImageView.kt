/*
 * Draws one shared drawable over each rectangle in a list, on top of the image. The rectangles are
 * in the image's own pixel coordinates. Each setter or clear call changes the list and schedules a
 * redraw. onDrawForeground then maps every rectangle through the current image matrix, so the
 * marks follow the image's scaling and translation.
 */
package com.cyvozo.component.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import com.zalrotia.xtheme.R

class DrawRectImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Loaded on first use and reused for every rectangle, with only its bounds reset before each
     * draw.
     */
    private val mRectDrawable by lazy {
        ResourcesCompat.getDrawable(
            resources, R.drawable.ic_edit_face, null
        )
    }

    private val mRect = mutableListOf<Rect>()

    override fun onDrawForeground(canvas: Canvas?) {
        super.onDrawForeground(canvas)
        if (canvas == null) return

        val m = imageMatrix
        canvas.save()
        for (rect in mRect) {
            // Map the rect from image coordinates into view coordinates
            val f = RectF(rect).apply { m.mapRect(this) }
            // roundOut rounds outward so the drawable covers the whole mapped area, e.g. left 10.2
            // and right 20.7 become 10 and 21.
            mRectDrawable?.bounds = Rect().also { f.roundOut(it) }
            mRectDrawable?.draw(canvas)
        }
        canvas.restore()
    }

    fun setRect(rs: MutableList<Rect>) {
        mRect.clear()
        mRect.addAll(rs)
        postInvalidate()
    }

    fun setRect(r: Rect) {
        mRect.clear()
        mRect.add(r)
        postInvalidate()
    }

    fun addRect(r: Rect) {
        mRect.add(r)
        postInvalidate()
    }

    fun clear() {
        mRect.clear()
        postInvalidate()
    }
}
