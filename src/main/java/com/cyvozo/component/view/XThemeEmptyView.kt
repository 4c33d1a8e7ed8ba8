/*
 * Shows an empty-state panel inflated from xtheme_empty_view, with an icon, a title, a content
 * line and two text buttons. Text comes either from the EmptyViewLayout XML attributes during
 * construction or from the chained setters afterwards, and both paths fill the same child views. A
 * text view is made visible only when it gets non-empty text, and nothing here hides it again, so
 * the starting visibility comes from the layout.
 */
package com.cyvozo.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalrotia.xtheme.R
import com.xy.xframework.extensions.dpToPx

class XThemeEmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Looked up once in init, after inflation; they are nullable, so every access uses ?. and
     * skips a view the layout lacks.
     */
    private var imgIcon: ImageView? = null
    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    private var tvLeft: TextView? = null
    private var tvRight: TextView? = null

    init {
        // Inflates with this FrameLayout as parent, so the findViewById calls below search the
        // inflated children.
        LayoutInflater.from(context).inflate(R.layout.xtheme_empty_view, this)
        imgIcon = findViewById(R.id.imgIcon)
        tvTitle = findViewById(R.id.tvTitle)
        tvContent = findViewById(R.id.tvContent)
        tvLeft = findViewById(R.id.tvLeft)
        tvRight = findViewById(R.id.tvRight)
        // Runs after the lookups so the attribute values have views to land in.
        obtainAttributes(context, attrs)
    }

    private fun obtainAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyViewLayout)
        val title = typedArray.getString(R.styleable.EmptyViewLayout_ev_title)
        if (!title.isNullOrEmpty()) {
            tvTitle?.text = title
            tvTitle?.visibility = View.VISIBLE
        }
        val content = typedArray.getString(R.styleable.EmptyViewLayout_ev_content)
        if (!content.isNullOrEmpty()) {
            tvContent?.text = content
            tvContent?.visibility = View.VISIBLE
        }
        val leftText = typedArray.getString(R.styleable.EmptyViewLayout_ev_leftButtonText)
        if (!leftText.isNullOrEmpty()) {
            tvLeft?.text = leftText
            tvLeft?.visibility = View.VISIBLE
        }
        val rightText = typedArray.getString(R.styleable.EmptyViewLayout_ev_rightButtonText)
        if (!rightText.isNullOrEmpty()) {
            tvRight?.text = rightText
            tvRight?.visibility = View.VISIBLE
        }
        // A result of 0 means no ev_icon was given, which keeps the image the layout defines.
        val resIcon = typedArray.getResourceId(R.styleable.EmptyViewLayout_ev_icon, 0)
        if (resIcon != 0) {
            imgIcon?.setImageResource(resIcon)
        }
        // Recycled only after all five attributes have been read.
        typedArray.recycle()
    }

    /**
     * A null or empty argument leaves that view unchanged, so a later call can fill in just one
     * part; a title made visible earlier also skips the margin change below.
     */
    fun setTitleAndContent(title: String? = null, content: String? = null): XThemeEmptyView {
        if (!title.isNullOrEmpty()) {
            tvTitle?.text = title
            tvTitle?.visibility = View.VISIBLE
        }
        if (!content.isNullOrEmpty()) {
            tvContent?.text = content
            tvContent?.visibility = View.VISIBLE
        }
        // Without a visible title, push the content further down
        if (tvTitle != null && tvTitle?.visibility != View.VISIBLE) {
            // The margin goes into the existing params, which are then reassigned so the view lays
            // out again.
            val param = tvContent?.layoutParams as? ConstraintLayout.LayoutParams
            param?.topMargin = 166.dpToPx()
            tvContent?.layoutParams = param
        }
        return this
    }

    fun setRightButtonText(content: String): XThemeEmptyView {
        tvRight?.text = content
        tvRight?.visibility = View.VISIBLE
        return this
    }

    fun setLeftButtonText(content: String): XThemeEmptyView {
        tvLeft?.text = content
        tvLeft?.visibility = View.VISIBLE
        return this
    }

    /**
     * A null listener is ignored, so any listener set earlier stays in place.
     */
    fun setLeftClickListener(clickListener: OnClickListener?): XThemeEmptyView {
        if (clickListener != null) {
            tvLeft?.setOnClickListener(clickListener)
        }
        return this
    }

    fun setRightClickListener(clickListener: OnClickListener?): XThemeEmptyView {
        if (clickListener != null) {
            tvRight?.setOnClickListener(clickListener)
        }
        return this
    }
}
