/*
 * Top-level Data Binding adapters let layout XML attributes drive view setup: selection, debounced
 * clicks, Glide-loaded backgrounds, status-bar offsets, rounded corners, and text styling with
 * bundled fonts, HTML or strike and underline lines. Each adapter is an extension function that
 * acts only on the view it is bound to, and the adapters share no state. The last function offers
 * the background loader as a plain function taking the view.
 */
package com.cyvozo.base

import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cyvozo.ext.isNull
import com.cyvozo.ext.loadImage
import com.cyvozo.ext.paddingTop
import com.cyvozo.ext.setAdjustText
import com.cyvozo.ext.setRoundCorner
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.isDestroyed
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.statusBar.StatusBarUtil

@BindingAdapter("isSelected")
fun View.isSelect(selected: Boolean) {
    this.isSelected = selected
}

@BindingAdapter("singleClick")
fun View.onSingleClick(onListener: View.OnClickListener) {
    setSingleClick {
        onListener.onClick(it)
    }
}

@BindingAdapter("loadBgDrawable")
fun View.loadBgDrawable(url: String?) {
    // Returns early when context.isDestroyed() or url.isNull() reports true, so the existing
    // background stays as it is.
    if (context.isDestroyed() || url.isNull()) return
    Glide.with(context).load(url).into(object : CustomTarget<Drawable>() {
        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            background = resource
        }

        override fun onLoadCleared(placeholder: Drawable?) {

        }

    })
}

@BindingAdapter("setStatueBarPaddingTop")
fun View.setStatueBarPaddingTop(enable: Boolean) {
    if (!enable) return
    // Adds to the current top padding rather than replacing it: 8px padding with a 24px status bar
    // gives 32px, and binding true again adds another 24px.
    paddingTop(this, paddingTop + StatusBarUtil.getStatusBarHeight(context))
}

@BindingAdapter("setStatueBarMarginTop")
fun View.setStatueBarMarginTop(enable: Boolean) {
    if (!enable) return
    // The cast throws if the parent's layout params are not MarginLayoutParams; reassigning
    // layoutParams makes the view lay out again with the new top margin.
    var params = layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(
        params.leftMargin,
        params.topMargin + StatusBarUtil.getStatusBarHeight(context),
        params.rightMargin,
        params.bottomMargin
    )
    layoutParams = params
}

@BindingAdapter("setRadius")
fun View.setRadius(radiusDP: Int) {
    // radiusDP is converted from dp to pixels before being passed to setRoundCorner.
    setRoundCorner(this, radiusDP.dpToPx(context))
}

@BindingAdapter("isFakeBoldText")
fun TextView.setFakeBoldText(isFakeBoldText: Boolean) {
    paint.isFakeBoldText = isFakeBoldText
}

@BindingAdapter("htmlText")
fun TextView.setHtmlText(htmlText: String?) {
    // Null or empty input clears the text. Literal backslash-n sequences become real newlines,
    // then every newline becomes a br tag, because HTML parsing folds plain line breaks into
    // spaces.
    text = if (TextUtils.isEmpty(htmlText)) {
        ""
    } else {
        Html.fromHtml(htmlText?.replace("\\n", "\n")?.replace("\n", "<br/>"))
    }
}

@BindingAdapter("lineType")
fun TextView.setLine(lineType: Int) {
    // Assigning flags replaces every existing paint flag, so anti-aliasing is set again below;
    // values other than 1 and 2 leave the flags unchanged.
    when (lineType) {
        1 -> {
            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        }
        2 -> {
            paint.flags = Paint.UNDERLINE_TEXT_FLAG

        }
    }
    paint.isAntiAlias = true
}

@BindingAdapter("adjustText")
fun TextView.adjustText(text: String?) {
    setAdjustText(text)
}

@BindingAdapter("setDinATextView")
fun TextView.setDinATextView(setDinATextView: Boolean) {
    if (setDinATextView) {
        // Each true binding loads a new Typeface from assets; false keeps the current typeface.
        val typeface =
            Typeface.createFromAsset(context.assets, "fonts/DIN_Alternate_Bold.ttf")
        setTypeface(typeface)
    }
}

@BindingAdapter("setDINProTextView")
fun TextView.setDINProTextView(setDinATextView: Boolean) {
    if (setDinATextView) {
        val typeface = Typeface.createFromAsset(context.assets, "fonts/DINPro-Bold.otf")
        setTypeface(typeface)
    }
}

@BindingAdapter("setAliSansBoldText")
fun TextView.setAliSansBoldText(setAliSansBlackText: Boolean) {
    if (setAliSansBlackText) {
        val typeface = Typeface.createFromAsset(context.assets, "fonts/AlibabaSans-Bold.otf")
        setTypeface(typeface)
    }
}

@BindingAdapter("loadUrl")
fun ImageView.load(url: String) {
    loadImage(url)
}

/**
 * Needs its own JVM name because the extension above has the same JVM signature, taking the view
 * and the URL.
 */
@JvmName("loadBgDrawableOf") fun loadBgDrawable(view: View, url: String?) = view.loadBgDrawable(url)
