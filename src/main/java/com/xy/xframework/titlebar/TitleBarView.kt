/*
 * A title bar built in code: the init block adds a back icon at the start, a single-line title,
 * and a right-hand text that starts hidden. All three are styled from a TitleBarBuilder, which
 * defaults to the global provider's. The builder is read only during construction, so later
 * changes to it do not reach an existing bar. The setters change text and click handling, and the
 * three child views stay public for further tweaks.
 */
package com.xy.xframework.titlebar

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.xy.xframework.extensions.dpToPx

/**
 * 页面顶部标题栏：返回按钮、标题、右侧文字，样式取自 [GlobalTitleBarProvider]
 */
class TitleBarView(context: Context, builder: TitleBarBuilder = GlobalTitleBarProvider.getTitleBarBuilder()) :
    FrameLayout(context) {

    val backView: ImageView = ImageView(context)
    val titleView: TextView = TextView(context)
    val rightView: TextView = TextView(context)

    init {
        setBackgroundColor(builder.getBackgroundColor())
        // The bar sets its own layout params, so a parent that adds it without params keeps the
        // full width and the height of 48 through dpToPx.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 48.dpToPx())

        backView.setImageDrawable(builder.getBackIcon())
        backView.scaleType = ImageView.ScaleType.CENTER
        addView(backView, LayoutParams(48.dpToPx(), LayoutParams.MATCH_PARENT, Gravity.START or Gravity.CENTER_VERTICAL))

        titleView.setTextColor(builder.getTitleTextColor())
        titleView.textSize = 17f
        titleView.maxLines = 1
        if (builder.getTitleTextBold()) titleView.typeface = Typeface.DEFAULT_BOLD
        // 1 居中，否则靠左并留出返回按钮的位置
        val titleParams = if (builder.getTitleGravity() == 1) {
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        } else {
            // Any gravity value other than 1 lands here. The start margin keeps a left-aligned
            // title clear of the back icon; for example, a margin of 48 starts the title exactly
            // where the 48-wide icon ends.
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.CENTER_VERTICAL)
                .apply { marginStart = builder.getTitleMarginLeftDp().dpToPx() }
        }
        addView(titleView, titleParams)

        rightView.setTextColor(builder.getTitleTextColor())
        rightView.textSize = 14f
        rightView.gravity = Gravity.CENTER
        rightView.setPadding(15.dpToPx(), 0, 15.dpToPx(), 0)
        rightView.visibility = View.GONE
        addView(rightView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setRightText(text: CharSequence?) {
        rightView.text = text
        // Null or empty text hides the view again. A GONE view takes no space and gets no clicks.
        rightView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setLeftClickListener(listener: OnClickListener?) {
        backView.setOnClickListener(listener)
    }

    fun setRightClickListener(listener: OnClickListener?) {
        rightView.setOnClickListener(listener)
    }
}
