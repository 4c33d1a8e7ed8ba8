/*
 * Draws a detached ImageView by hand, laid out separatePx taller than this view so that one end is
 * cut off. loadImage supplies the file, onLayout sizes the child, and onDraw uses separateGravity
 * to pick the hidden end.
 */
package com.cyvozo.component.view

import android.content.Context
import android.graphics.Canvas
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.xy.xframework.extensions.dpToPx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SeparatedImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val mImageView by lazy {
        ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    /**
     * Only onDraw reads this, so a redraw is enough.
     */
    var separateGravity: Int = Gravity.BOTTOM
        set(value) {
            field = value
            postInvalidate()
        }

    /**
     * This changes the child's laid-out height, so it needs a new layout rather than a redraw.
     */
    var separatePx: Int = 30.dpToPx()
        set(value) {
            field = value
            requestLayout()
        }

    suspend fun loadImage(url: String?) {
        val file = withContext(Dispatchers.IO) {
            // get() blocks the IO thread until the download ends, and a failure throws out of
            // loadImage.
            Glide.with(context).downloadOnly().load(url?.trim()).submit().get()
        }
        withContext(Dispatchers.Main) {
            mImageView.setImageURI(Uri.fromFile(file))
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Restoring keeps the translate from affecting later drawing.
        canvas.save()
        // BOTTOM leaves the extra separatePx rows below the view; otherwise they are shifted above
        // it.
        if (separateGravity == Gravity.BOTTOM) {
            mImageView.draw(canvas)
        } else {
            // Shift the image up so its lower part is shown
            canvas.translate(0f, -separatePx.toFloat())
            mImageView.draw(canvas)
        }
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mImageView.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The image is laid out taller than the view by separatePx
        mImageView.layout(left, top, right, bottom + separatePx)
    }

}
