/*
 * Shows the same bar as CusProgressBar, drawn with different fill and background drawables.
 */
package com.net.common.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.net.common.R
import com.xy.xframework.extensions.dpToPx

class CusProgressBar2 : CusProgressBar {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override val mDrawableBar: Drawable by lazy {
        resources.getDrawable(R.drawable.pic_jindutiao2)
    }
    override val mDrawableBarBg: Drawable by lazy {
        resources.getDrawable(R.drawable.pic_jindutiao_bg2)
    }

    /**
     * The 1 dp inset takes effect only once initValue has run, including through the progress
     * setter. Until then the inherited 2 dp inset applies.
     */
    override fun initValue(v: Float, max: Float) {
        super.initValue(v, max)
        paddingBar = 1.dpToPx()
    }

}
