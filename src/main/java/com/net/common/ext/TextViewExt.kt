/*
 * Extension functions for TextView: cycling a list of strings through the view on a repeating
 * timer, building styled and clickable text from a link description, and animating a number from a
 * start to an end value. The carousel keeps its running Job in the view's tag, so a later call can
 * cancel the earlier one. The String overload of setStringLink parses JSON and hands off to the
 * StringLink overload. It falls back to plain text when the input is not an object or parsing
 * gives nothing.
 */
package com.net.common.ext

import android.animation.ValueAnimator
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.net.common.bean.StringLink
import com.net.common.manager.RouterManager
import com.net.common.util.AnimatorUtil
import com.net.common.util.TimeUtil
import com.cyvozo.util.ColorUtil

import java.text.DecimalFormat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * 轮播文本
 * @param delayTime 轮播间隔时间
 *
 */
fun TextView.carouselText(scope: CoroutineScope, delayTime: Long, list: List<String>?, onChange: ((Int) -> Unit)? = null) {
    // The view's tag doubles as storage for the carousel Job; cancelling it first keeps a previous
    // carousel from running alongside this one.
    val job = tag as? Job
    if (job != null) {
        job.cancel()
    }

    if (!list.isNullOrEmpty()) {
        this.text = list[0]
        this.visibility = View.VISIBLE
        // A single entry is shown without animation and no timer is started, so the tag still
        // holds the job cancelled above.
        if (list.size == 1) return
        // index points at the next entry to show, since entry 0 is already on screen.
        var index = 1
        // Half the current height is the slide distance; before layout the height is 0, so the
        // distance is 0 too.
        val textHeight = this.height.toFloat() / 2
        // The period is delayTime plus 600 ms, the combined length of the two 300 ms animations
        // run on each tick.
        tag = TimeUtil.interval(delayTime + 600, {
            AnimatorUtil.playTransAlphaAnim(this, 0f, -textHeight, 1f, 0f, 300) {
                // On each tick the lambda passed to the first animation swaps in list[index] and
                // starts the second animation, whose offset and alpha values mirror the first.
                if (list.isNotEmpty() && index <= list.size - 1) {
                    this.text = list[index]
                    onChange?.invoke(index)
                    index++
                    if (index == list.size) {
                        // Wraps after the last entry; with 3 entries the order shown is 0, 1, 2,
                        // 0, 1, and so on.
                        index = 0
                    }
                    AnimatorUtil.playTransAlphaAnim(this, textHeight, 0f, 0f, 1f, 300).start()
                } else {
                    // Reached only when index is outside the list: the carousel stops and the view
                    // is reset to full alpha and no offset.
                    val jobTemp = tag as? Job
                    if (jobTemp != null) {
                        jobTemp.cancel()
                    }
                    this.apply {
                        this.alpha = 1f
                        this.translationY = 0f
                    }
                }
            }
                .start()
        }, scope)
    }
}

fun TextView.setStringLink(
        linkJson: String?,
        preSpanStr: SpannableStringBuilder? = null,
        appendSpanStr: SpannableStringBuilder? = null,
        callback: ((String) -> Unit)? = null
) {
    // Null or empty input clears the text.
    if (linkJson.isNullOrEmpty()) {
        this.text = ""
        return
    }

    // Input that does not start with an object brace after trimming is shown verbatim, without the
    // line-break replacement or appendSpanStr used in the fallback below.
    if (!linkJson.trim().startsWith("{")) {
        this.text = linkJson
        return
    }

    try {
        val stringLink = JSON.parseObject(linkJson, StringLink::class.java)
        if (stringLink != null) {
            this.setStringLink(stringLink, preSpanStr, appendSpanStr, callback)
            return
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    // Fallback when parsing throws or returns null: literal backslash-n pairs become real line
    // breaks, and only a non-blank appendSpanStr is added; preSpanStr and callback are not used.
    val sp = SpannableStringBuilder(linkJson.replace("\\n", "\n"))
    if (appendSpanStr?.isBlank() == false) {
        sp.append(appendSpanStr)
    }
    this.text = sp
}

fun TextView.setStringLink(
        stringLink: StringLink,
        preSpanStr: SpannableStringBuilder? = null,
        appendSpanStr: SpannableStringBuilder? = null,
        callback: ((String) -> Unit)? = null
) {
    try {
        // Each link's tag placeholder is replaced by its content first, so the loop below can
        // locate that content by position in the final string.
        var content = stringLink.text?.replace("\\n", "\n")
        val linkList = stringLink.appContentLinkResVoList
        if (linkList != null) {
            for (it in linkList) {
                val tag = it.tag
                val value = it.content
                if (tag != null && value != null) {
                    content = content?.replace(tag, value)
                }
            }
        }

        val sp = SpannableStringBuilder(content)

        if (content != null) {
            // Only the first occurrence of each content gets spans; in "See Terms or Terms",
            // content "Terms" is styled at 4..9 only.
            stringLink.appContentLinkResVoList?.forEach { info ->
                info.content?.let { text ->
                    val start = content.indexOf(text)

                    if (start != -1) {
                        val end = start + text.length

                        info.color?.takeIf { it.isNotEmpty() }?.let { color ->
                            sp.setSpan(ForegroundColorSpan(ColorUtil.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                        }

                        // The true argument makes the size count in dip rather than pixels.
                        info.size?.takeIf { it > 0 }?.let { size ->
                            sp.setSpan(AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                        }

                        info.link?.takeIf { it.isNotEmpty() }?.let { link ->
                            sp.setSpan(object : ClickableSpan() {
                                // Not calling super also skips ClickableSpan's link colour, so
                                // colour comes only from the ForegroundColorSpan above.
                                override fun updateDrawState(ds: TextPaint) {
                                    ds.isUnderlineText = false
                                }

                                // Routes to the link, then reports the clicked content text (empty
                                // if null) to the callback.
                                override fun onClick(v: View) {
                                    info.link?.let {
                                        RouterManager.routerPare(it)
                                        callback?.invoke(info.content ?: "")
                                    }
                                }

                            }, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                        }
                    }
                }
            }
        }

        // preSpanStr and appendSpanStr are appended to in place, so the caller's builders change;
        // here a blank appendSpanStr is still added.
        val finalSp = if (null != preSpanStr && null != appendSpanStr) {
            preSpanStr.append(sp).append(appendSpanStr)
        } else if (null != preSpanStr) {
            preSpanStr.append(sp)
        } else if (null != appendSpanStr) {
            sp.append(appendSpanStr)
        } else {
            sp
        }
        // LinkMovementMethod is needed for ClickableSpan clicks to reach onClick; the transparent
        // highlight hides the press background.
        movementMethod = LinkMovementMethod.getInstance()
        text = finalSp
        highlightColor = Color.TRANSPARENT
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun TextView.startNumberDanceAnimation(start: Float, end: Float) {
    if (end == 0f || start == end) {
        //终点为0或起止相同，不播放动画
        this.text = end.toString().coinFormat()
    } else {
        // Decimal digits of the formatted end value pick the frame format: if end formats to
        // "12.5", the format is 0.0 and a frame shows "3.7"; two or more digits give 0.00, none
        // gives 0.
        val decimalPlacesString = end.toString().coinFormat()
        val decimalPlaces = decimalPlacesString.split(".")
        val decimalFormat = if (decimalPlaces.size > 1) {
            val length = decimalPlaces[1].length
            if (length == 1) DecimalFormat("0.0") else if (length > 1) DecimalFormat("0.00") else DecimalFormat("0")
        } else DecimalFormat("0")
        val animator = ValueAnimator.ofFloat(start, end).setDuration(200);
        animator.interpolator = AccelerateInterpolator()
        animator.addUpdateListener {
            // A frame value that is not a Float is shown as 0.
            val value = it.animatedValue as? Float?
            this.text = decimalFormat.format(value ?: 0)
        }
        animator.start()
    }
}

/**
 * Integer counterpart: it runs even when start equals end or end is 0, and shows each frame as a
 * plain integer.
 */
fun TextView.startNumberDanceAnimation(start: Int, end: Int) {
    val animator = ValueAnimator.ofInt(start, end).setDuration(200);
    animator.interpolator = AccelerateInterpolator()
    animator.addUpdateListener {
        val value = it.animatedValue as? Int
        this.text = (value ?: 0).toString()
    }
    animator.start()
}
