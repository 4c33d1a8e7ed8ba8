/*
 * Extension helpers for TextView that shrink text to fit a width, count a number up to a target
 * with a value animation, and toggle underlining. Both counting helpers write a formatted value
 * into the view on each animation frame. When the animation ends, they set the exact target text,
 * switch the layout width to wrap content and invoke the optional callback.
 */
package com.cyvozo.ext

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Paint
import android.text.TextPaint
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView

import com.xy.xframework.extensions.dpToPx

import java.math.BigDecimal

fun TextView.setAdjustText(text: String?, maxWidth: Int? = null) {
	setText(text)
	// Without an explicit limit, the content width is used. That width is 0 before layout, so the
	// call then only sets the text.
	val maxWidth = maxWidth ?: (width - paddingLeft - paddingRight)
	if (maxWidth <= 0 || TextUtils.isEmpty(text))
		return
	// A copy of the paint is shrunk one pixel per step until the text fits. For example, a 40 px
	// text measuring 220 px against a 200 px limit steps down until it measures at most 200. The
	// result is applied in pixels once.
	val textPaint = TextPaint(paint)
	var textSize = textPaint.textSize
	while (textPaint.measureText(text) > maxWidth)
		textPaint.textSize = --textSize
	setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
}

fun TextView.setNumScrollText(numberEnd: String, callback: (() -> Unit)? = null) {
	val numberAt = this.text?.toString()?.ifEmpty { "0" } ?: "0"
	// 动画结束后宽度wrap,先设置固定宽度
	width = (paint.measureText(numberEnd) + 4.dpToPx()).toInt()
	// 动画
	if (numberEnd.toDouble() > numberAt.toDouble()) {
		// Only an increase is animated; otherwise the else branch sets the target text, width and
		// callback at once.
		val aniAmountNumber = ValueAnimator.ofObject(BigDecimalEvaluator(), BigDecimal(numberAt), BigDecimal(numberEnd))
		aniAmountNumber.duration = 1000
		aniAmountNumber.addUpdateListener {
			val str = it.animatedValue.toString()
			// Each frame drops the fractional part, so 12.75 shows as 12. The index > 0 check
			// leaves a string that begins with a dot unchanged.
			val index = str.indexOf(".")
			text = if (index > 0) {
				str.substring(0, index)
			} else {
				str
			}
		}
		aniAmountNumber.addListener(object : Animator.AnimatorListener {
			override fun onAnimationStart(p0: Animator) {}
			override fun onAnimationEnd(p0: Animator) {
				text = numberEnd
				layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
				callback?.invoke()
			}
			override fun onAnimationCancel(p0: Animator) {}
			override fun onAnimationRepeat(p0: Animator) {}
		})
		aniAmountNumber.start()
	} else {
		layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
		text = numberEnd
		callback?.invoke()
	}
}

//开始文字变跳动动画
fun TextView.startNumberDanceAnimation(start: Number, number: Number, duration: Long, callback: (() -> Unit)? = null) {
	val bean = this@startNumberDanceAnimation
	val valueAnimator = ValueAnimator.ofFloat(start.toFloat(), number.toFloat()).setDuration(duration)
	val isFloat = number is Float
	// Only a Float target gets two decimals, so 3.5f shows as 3.50, while 42 or a Double shows
	// with none. The 01 sets a minimum field width of one.
	val format = "%1\$01." + (if (isFloat) "2" else "0") + "f"
	valueAnimator.interpolator = LinearInterpolator()
	valueAnimator.addUpdateListener {
		bean.text = String.format(format, it.animatedValue)
	}
	valueAnimator.addListener(object : Animator.AnimatorListener {
		override fun onAnimationRepeat(animation: Animator) {}
		override fun onAnimationEnd(animation: Animator) {
			// The last text is formatted from the target itself, so the view ends on exactly that
			// value whatever the final frame showed.
			bean.text = String.format(format, number.toDouble())
			layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
			callback?.invoke()
		}
		override fun onAnimationCancel(animation: Animator) {}
		override fun onAnimationStart(animation: Animator) {}
	})
	valueAnimator.start()
}

//配置TextView下划线
fun TextView.textUnderLine(show: Boolean = true) {
	if (show) {
		// Assigning flags replaces every other paint flag, and false clears all of them. That is
		// why anti-aliasing is switched back on afterwards.
		paint?.flags = Paint.UNDERLINE_TEXT_FLAG
	} else {
		paint?.flags = 0
	}
	paint?.isAntiAlias = true
}
