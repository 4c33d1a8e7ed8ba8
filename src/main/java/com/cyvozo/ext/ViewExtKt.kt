/*
 * Extension functions for Android View that edit layout params (margins, padding, size and
 * ConstraintLayout constraints), compute center points, play a pulse-and-wobble animation, draw
 * the view into a Bitmap, size the view from two numbers that decodeArray takes from a URL, attach
 * touch and click listeners that count hold time or taps, and send a synthetic tap. The margin and
 * size helpers read the current params, change one or more fields and assign the params back so
 * that the view lays out again. The listener helpers keep their counters in captured local
 * variables, so each call makes a separate, independent state.
 */
package com.cyvozo.ext

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.flexbox.FlexboxLayout
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.getScreenWidth
import com.xy.xframework.extensions.mLastClickMills
import com.xy.xframework.extensions.quickClick
import com.zhpan.bannerview.provider.ViewStyleSetter

fun View.margin(left: Int, top: Int, right: Int, bottom: Int) {
    // If the params are missing or are not MarginLayoutParams, a new wrap_content (-2, -2)
    // MarginLayoutParams replaces them, and any width and height set earlier are lost.
    val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams ?: ViewGroup.MarginLayoutParams(-2, -2)
    layoutParams.setMargins(left, top, right, bottom)
    this.layoutParams = layoutParams
}

fun View.paddingTop(top: Int) {
    this.setPadding(this.paddingLeft, top, this.paddingRight, this.paddingBottom)
}

fun View.marginTop(top: Int) {
    val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams ?: ViewGroup.MarginLayoutParams(-2, -2)
    // The other three margins are copied from the current params, so only the top margin changes.
    layoutParams.setMargins(layoutParams.leftMargin, top, layoutParams.rightMargin, layoutParams.bottomMargin)
    this.layoutParams = layoutParams
}

fun View.paddingBottom(bottom: Int) {
    this.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, bottom)
}

fun View.marginBottom(bottom: Int) {
    val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams ?: ViewGroup.MarginLayoutParams(-2, -2)
    layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, bottom)
    this.layoutParams = layoutParams
}

fun View.paddingLeft(left: Int) {
    this.setPadding(left, this.paddingTop, this.paddingRight, this.paddingBottom)
}

fun View.marginLeft(left: Int) {
    val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams ?: ViewGroup.MarginLayoutParams(-2, -2)
    layoutParams.setMargins(left, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin)
    this.layoutParams = layoutParams
}

fun View.paddingRight(right: Int) {
    this.setPadding(this.paddingLeft, this.paddingTop, right, this.paddingBottom)
}

fun View.marginRight(right: Int) {
    val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams ?: ViewGroup.MarginLayoutParams(-2, -2)
    layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, right, layoutParams.bottomMargin)
    this.layoutParams = layoutParams
}

fun View.layoutWidthHeight(width: Int, height: Int) {
    // New params are built only when the view has none; otherwise the existing object is changed
    // in place.
    val layoutParams = layoutParams ?: ViewGroup.LayoutParams(width, height)
    layoutParams.width = width
    layoutParams.height = height
    this.layoutParams = layoutParams
}

fun View.layoutWidth(width: Int) {
    // When no params exist, the height defaults to -2, which is wrap_content.
    val layoutParams = layoutParams ?: ViewGroup.LayoutParams(width, -2)
    layoutParams.width = width
    this.layoutParams = layoutParams
}

fun View.layoutHeight(height: Int) {
    val layoutParams = layoutParams ?: ViewGroup.LayoutParams(-2, height)
    layoutParams.height = height
    this.layoutParams = layoutParams
}


/**
 * 设置圆角
 */
fun View.setRoundCorner(radius: Float) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // A zero radius is passed on as -1f rather than 0f; below Lollipop the call does nothing.
        if (radius == 0f) {
            ViewStyleSetter.applyRoundCorner(this, -1f)
        } else {
            ViewStyleSetter.applyRoundCorner(this, radius)
        }
    }
}

/**
 * Returns [x, y] in screen pixels; the integer halving truncates, so a view at x=10 with width 101
 * gives 60.
 */
fun View.getCenterLocation(): IntArray {
    val location = intArrayOf(0, 0)
    getLocationOnScreen(location)

    val centerLocation = intArrayOf(0, 0)
    centerLocation[0] = location[0] + width / 2
    centerLocation[1] = location[1] + height / 2
    return centerLocation
}

/**
 * View中心坐标(屏幕)
 */
fun View.getCenterPointOnScreen(): Point {
    val location = intArrayOf(0, 0)
    this.getLocationOnScreen(location)
    val centerLocation = intArrayOf(0, 0)
    centerLocation[0] = location[0] + width / 2
    centerLocation[1] = location[1] + height / 2
    return Point(centerLocation[0], centerLocation[1])
}

/**
 * View中心坐标(Window)
 */
fun View.getCenterPointInWindow(): Point {
    val location = intArrayOf(0, 0)
    this.getLocationInWindow(location)
    val centerLocation = intArrayOf(0, 0)
    centerLocation[0] = location[0] + width / 2
    centerLocation[1] = location[1] + height / 2
    return Point(centerLocation[0], centerLocation[1])
}

/**
 * Uses only the visible part of the view, so a view that is partly clipped gives the center of
 * what is shown, not of its full bounds.
 */
fun View.getCenterPointInGlobalVisibleRect(): Point {
    val rect = Rect()
    getGlobalVisibleRect(rect)
    return Point(rect.centerX(), rect.centerY())
}

/**
 * All four animators have nine keyframes each, so over the 1000 ms set they share eight segments
 * of 125 ms, giving four pulses of scale, alpha and rotation.
 */
fun View.setAlarmAnimation(block: () -> Unit) {
    // 定义缩放动画
    val scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", 1f, 1.2f, 1f, 1.2f, 1f, 1.2f, 1f, 1.2f, 1f)
    val scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", 1f, 1.2f, 1f, 1.2f, 1f, 1.2f, 1f, 1.2f, 1f)
    // 定义透明度动画
    val alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.6f, 1f, 0.6f, 1f, 0.6f, 1f, 0.6f, 1f)
    // 定义旋转动画
    val rotationAnimator = ObjectAnimator.ofFloat(this, "rotation", 0f, 18f, 0f, -18f, 0f, 18f, 0f, -18f, 0f)

    // 使用AnimatorSet播放动画
    val animatorSet = AnimatorSet()
    // The duration on the set overrides the default duration of each child animator.
    animatorSet.duration = 1000
    animatorSet.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        // Animator.cancel() also calls onAnimationEnd, so block runs after a cancel as well as
        // after a normal finish.
        override fun onAnimationEnd(animation: Animator) {
            block.invoke()
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }

    })
    animatorSet.play(scaleXAnimator).with(scaleYAnimator).with(alphaAnimator).with(rotationAnimator)
    animatorSet.start()
}

/**
 * 将View转为Bitmap
 */
fun View.toBitmap(): Bitmap {
    // A view that has not been laid out yet, with width or height 0, makes createBitmap throw.
    val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    this.draw(canvas)
    return bitmap
}

/**
 * This and the next three getters return the attached params when they have the right type;
 * otherwise they return a new, unattached wrap_content object, which the caller must assign back
 * for it to take effect.
 */
fun View.getMarginLayoutParams(): ViewGroup.MarginLayoutParams {
    return layoutParams as? ViewGroup.MarginLayoutParams ?: ViewGroup.MarginLayoutParams(-2, -2)
}

fun View.getConstraintLayoutLayoutParams(): ConstraintLayout.LayoutParams {
    return layoutParams as? ConstraintLayout.LayoutParams ?: ConstraintLayout.LayoutParams(-2, -2)
}

fun View.getLinearLayoutLayoutParams(): LinearLayout.LayoutParams {
    return layoutParams as? LinearLayout.LayoutParams ?: LinearLayout.LayoutParams(-2, -2)
}

fun View.getFlexboxLayoutParams(): FlexboxLayout.LayoutParams {
    return layoutParams as? FlexboxLayout.LayoutParams ?: FlexboxLayout.LayoutParams(-2, -2)
}

fun View.topToTop(id: Int) {
    // Changing the field alone would not trigger layout; passing the same params back through
    // setLayoutParams requests it. Outside a ConstraintLayout only that re-request happens. The
    // five helpers below work the same way.
    if (layoutParams is ConstraintLayout.LayoutParams) {
        setLayoutParams((layoutParams as ConstraintLayout.LayoutParams).apply {
            this.topToTop = id
        })
    } else {
        setLayoutParams(layoutParams)
    }
}

fun View.bottomToBottom(id: Int) {
    if (layoutParams is ConstraintLayout.LayoutParams) {
        setLayoutParams((layoutParams as ConstraintLayout.LayoutParams).apply {
            this.bottomToBottom = id
        })
    } else {
        setLayoutParams(layoutParams)
    }
}

fun View.startToStart(id: Int) {
    if (layoutParams is ConstraintLayout.LayoutParams) {
        setLayoutParams((layoutParams as ConstraintLayout.LayoutParams).apply {
            this.startToStart = id
        })
    } else {
        setLayoutParams(layoutParams)
    }
}

fun View.endToEnd(id: Int) {
    if (layoutParams is ConstraintLayout.LayoutParams) {
        setLayoutParams((layoutParams as ConstraintLayout.LayoutParams).apply {
            this.endToEnd = id
        })
    } else {
        setLayoutParams(layoutParams)
    }
}

/**
 * startToEnd places this view's start edge at the end edge of the view with the given id.
 */
fun View.startToEnd(id: Int) {
    if (layoutParams is ConstraintLayout.LayoutParams) {
        setLayoutParams((layoutParams as ConstraintLayout.LayoutParams).apply {
            this.startToEnd = id
        })
    } else {
        setLayoutParams(layoutParams)
    }
}

fun View.endToStart(id: Int) {
    if (layoutParams is ConstraintLayout.LayoutParams) {
        setLayoutParams((layoutParams as ConstraintLayout.LayoutParams).apply {
            this.endToStart = id
        })
    } else {
        setLayoutParams(layoutParams)
    }
}

fun View.setUrlDimensionRatio(url: String?) {
    if (url.isNullOrBlank()) return
    val array = decodeArray(url)
    // Returns without a change when either value is -1 or the second is zero; for example, [750,
    // 1000] gives the ratio "750:1000".
    if (array[0] == -1 || array[1] == -1 || array[1] == 0) return
    val param = getConstraintLayoutLayoutParams().apply {
        dimensionRatio = "${array[0]}:${array[1]}"
    }
    layoutParams = param
}

fun View.setUrlWidthHeight(url: String?, scale: Float = 1.0f) {
    if (url.isNull()) return
    val array = decodeArray(url!!)
    val param = layoutParams
    if (array[0] == -1 || array[1] == -1) return
    // Both sides scale against a 1125-wide base: with 375, a screen width of 1080 and a scale of
    // 1, the result is 375 * 1080 / 1125 = 360 px.
    val width = (array[0] * context.getScreenWidth() / 1125f * scale).toInt()
    val height = (array[1] * context.getScreenWidth() / 1125f * scale).toInt()
    param.width = width
    param.height = height
    layoutParams = param
}

fun View.setUrlHeight(url: String?) {
    if (url.isNull()) return
    // Posting defers the work until after layout, so width holds the measured value rather than 0.
    post {
        val array = decodeArray(url!!)
        val param = layoutParams
        if (array[0] == -1 || array[1] == -1 || array[0] == 0) return@post
        // The integer math keeps the aspect ratio: width 1080 and [750, 1000] give 1080 * 1000 /
        // 750 = 1440. The zero check on array[0] above prevents a division by zero.
        val height = width * array[1] / array[0]
        // Skipping an equal height avoids a needless relayout.
        if (height == param.height) return@post
        param.height = height
        layoutParams = param
    }
}

fun View.setUrlWidth(url: String?) {
    if (url.isNull()) return
    post {
        val array = decodeArray(url!!)
        val param = layoutParams
        if (array[0] == -1 || array[1] == -1 || array[1] == 0) return@post
        // This mirrors setUrlHeight: the width is derived from the laid-out height, so height 400
        // and [750, 1000] give 300.
        val width = height * array[0] / array[1]
        if (width == param.width) return@post
        param.width = width
        layoutParams = param
    }
}

/**
 * 通过 OnTouch  setOnTouchListener { onTouch }
 *
 * 长按触控时间监听: 为做某些操作提供类似长按提示或者说明
 * @param limitTime 默认 5s 点击控件时间数区间达到limitTime秒开始做一些处理
 */
fun View.setLongTouchTimeListener(
    limitTime: Long = 5000,
    successBlock: () -> Unit
) {
    // This timestamp lives in the closure, so each call to this function keeps its own press
    // state.
    var touchStartTime = 0L  //点击按下去的时间
    var onTouch: (View, MotionEvent) -> Boolean = { _, event ->
        "action: ${event.action} ".debugLog(tag = "LongTouchTime")
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                //判断按下去的时间
                touchStartTime = System.currentTimeMillis()
                "ACTION_DOWN: touchStartTime = $touchStartTime, limitTime = $limitTime ".debugLog(tag = "LongTouchTime")
            }

            // Both UP and CANCEL end a press, so a gesture that the parent takes over still counts
            // once it has lasted long enough.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val currentTime = System.currentTimeMillis()
                val disTime = currentTime - touchStartTime
                "ACTION_UP|CANCEL: touchStartTime = $touchStartTime, limitTime = $limitTime, disTime = $disTime".debugLog(tag = "LongTouchTime")
                // The comparison is strict: with the default of 5000, a 5200 ms hold fires and a
                // hold of exactly 5000 ms does not.
                if (disTime > limitTime) {
                    successBlock()
                }
            }
        }
        false
    }
    // Returning false passes every event on to the view's own onTouchEvent, and UP only arrives if
    // that handling consumed DOWN, as a clickable view does. This replaces any earlier touch
    // listener.
    setOnTouchListener(onTouch)
}

/**
 * 通过 OnClick  setOnClickListener { OnClick }
 * 快速点击时间监听: 为做某些操作提供类似长按提示或者说明
 * @param limitCount 默认 5 点击控件次数区间达到 limitCount 次
 * @param limitTime 默认 2s 点击控件时间数区间达到 limitTime 秒
 * @param successBlock  成功后执行逻辑
 */
fun View.setQuickClickCountListener(
    limitCount: Int = 5,
    limitTime: Long = 2000,
    successBlock: () -> Unit
) {
    // These counters live in the closure and are shared across clicks on this view until a reset.
    var clickCount = 0  //点击次数
    var clickStartTime = 0L  //点击按下去的时间
    // This replaces any click listener already set on the view.
    setOnClickListener {
        if (clickCount == 0) {
            clickStartTime = System.currentTimeMillis()
        }
        clickCount += 1
        // Trace with the defaults: taps at 0, 400, 800, 1200 and 1600 ms reach count 5 with
        // disTime 1600 ≤ 2000, so successBlock runs. If the fifth tap comes at 2100 ms, flag2 is
        // false, both counters reset, and the next tap opens a new window.
        val disTime = System.currentTimeMillis() - clickStartTime
        val flag1 = clickCount.run {
            "点击次数: clickCount= $clickCount, limitCount = $limitCount ".debugLog(tag = "QuickClickCount")
            this >= limitCount
        }
        val flag2 = disTime.run {
            ("点击次数: clickStartTime = $clickStartTime, limitTime = $limitTime，" +
                    " disTime = $disTime").debugLog(tag = "QuickClickCount")
            this <= limitTime
        }
        "点击次数: flag1 = $flag1,连续点击限制时长:flag2 = $flag2 ".debugLog(tag = "QuickClickCount")
        if (flag1 && flag2) {
            successBlock()
            clickCount = 0
            clickStartTime = 0L
        } else if (flag1 || !flag2) {
            clickCount = 0
            clickStartTime = 0L
        }
    }
}

/**
 * 手动触发 view 的 click 事件
 * @param ignoreTime 重复点击忽略时间
 */
fun View?.performManualClick(ignoreTime: Int = 800) {
    if (this == null) return
    // view 已被销毁
    if (this.width <= 0) return
    // 快速点击
    if (quickClick(ignoreTime)) return

    // MotionEvent times use the uptime clock, so the same value serves as both downTime and
    // eventTime.
    val touchTime = SystemClock.uptimeMillis()

    //MotionEvent 事件
    var motionEvent = MotionEvent.obtain(
        touchTime,
        touchTime,
        MotionEvent.ACTION_DOWN,
        (this.width / 2).toFloat(),
        (this.height / 2).toFloat(),
        0
    )

    // The coordinates are the view's local center, which dispatchTouchEvent on the view itself
    // expects.
    this.dispatchTouchEvent(motionEvent)

    //MotionEvent 事件
    motionEvent = MotionEvent.obtain(motionEvent)
    motionEvent.setAction(MotionEvent.ACTION_UP)

    this.dispatchTouchEvent(motionEvent)
    // The time of this synthetic click is stored in mLastClickMills after dispatch.
    mLastClickMills = System.currentTimeMillis()
}

/** The view's params when it sits in a ConstraintLayout, else null. */
val View.constraintLayoutLayoutParams: ConstraintLayout.LayoutParams?
    @JvmName("constraintLayoutLayoutParamsOrNull") get() = layoutParams as? ConstraintLayout.LayoutParams

/**
 * The Int radius is converted to Float, so 0 still takes the -1f path.
 */
fun View.setRoundCorner(radius: Int) = setRoundCorner(radius.toFloat())

// Plain-argument forms of the view extensions above
@JvmName("paddingTopOf") fun paddingTop(view: View, top: Int) = view.paddingTop(top)

/**
 * The JvmName keeps this top-level function apart on the JVM from the extension
 * setRoundCorner(Int), which compiles to a static method with the same (View, int) signature.
 */
@JvmName("setRoundCornerOf") fun setRoundCorner(view: View, radius: Int) = view.setRoundCorner(radius.toFloat())
