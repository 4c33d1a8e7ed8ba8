/*
 * Clips the image to a rectangle whose four corners each have their own radius in pixels. onDraw
 * builds a clockwise path of straight edges and quarter arcs, clips to it and lets the image draw.
 * It then restores the canvas so that the clip does not carry over. Assigning the radius fields
 * directly does not redraw, but setCorners does.
 */
package com.cyvozo.component.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class CornersImageView : AppCompatImageView {
    /**
     * 左上角radiusLeftTop
     */
    var radiusLeftTop = 0

    /**
     * 右上角radiusRightTop
     */
    var radiusRightTop = 0

    /**
     * 右下角radiusRightBottom
     */
    var radiusRightBottom = 0

    /**
     * 左下角radiusLeftBottom
     */
    var radiusLeftBottom = 0
    private val ltRf = RectF()
    private val lbRf = RectF()
    private val rtRf = RectF()
    private val rbRf = RectF()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setCorners(px: Int) = setCorners(px, px, px, px)

    fun setCorners(leftTop: Int, rightTop: Int, rightBottom: Int, leftBottom: Int) {
        with(this) {
            radiusLeftTop = leftTop
            radiusRightTop = rightTop
            radiusRightBottom = rightBottom
            radiusLeftBottom = leftBottom
            // postInvalidate lets setCorners be called from a thread other than the UI thread.
            postInvalidate()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        canvas ?: return
        canvas.save()
        val path = Path()
        val lt = radiusLeftTop.toFloat()
        val rt = radiusRightTop.toFloat()
        val rb = radiusRightBottom.toFloat()
        val lb = radiusLeftBottom.toFloat()
        val bootom = height.toFloat()
        val right = width.toFloat()

        //从左上角开始顺时针绘制圆角
        path.moveTo(0f, lt)
        // The indexed set fills left, top, right and bottom: a radius of 10 gives the box
        // (0,0,20,20), and the arc from -180 sweeping 90 runs from (0,10) to (10,0).
        ltRf[0f, 0f, lt * 2f] = lt * 2f
        path.arcTo(ltRf, -180f, 90f, false)
        path.lineTo(right - rt, 0f)
        rtRf[right - rt * 2f, 0f, right] = rt * 2f
        path.arcTo(rtRf, -90f, 90f, false)
        path.lineTo(right, rt)
        path.lineTo(right, bootom - rb)
        // Each corner box is twice its radius on each side and sits flush with its corner.
        rbRf[right - rb * 2f, bootom - rb * 2f, right] = bootom
        path.arcTo(rbRf, 0f, 90f, false)
        path.lineTo(right - rb, bootom)
        path.lineTo(lb, bootom)
        lbRf[0f, bootom - lb * 2f, lb * 2f] = bootom
        path.arcTo(lbRf, 90f, 90f, false)
        path.close()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restore()
    }

}
