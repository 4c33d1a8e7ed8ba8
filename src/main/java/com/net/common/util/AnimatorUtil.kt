package com.net.common.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import com.xy.xframework.extensions.dpToPx

/**
 * 补间动画
 */
object AnimatorUtil {


    /**
     * 执行一个Y位移动画和透明度动画
     * @param fromY Float
     * @param toY Float
     * @param fromAlpha Float
     * @param toAlpha Float
     * @param duration Long
     * @return [AnimatorSet]
     */
    fun playTransAlphaAnim(
        view: View,
        fromY: Float, toY: Float,
        fromAlpha: Float, toAlpha: Float,
        duration: Long = 500,
        doOnEnd: (() -> Unit)? = null
    ): AnimatorSet {
        return AnimatorSet().apply {
            playTogether(
                translationYAnim(view, fromY, toY, duration),
                alphaAnim(view, fromAlpha, toAlpha, duration)
            )
            // An AnimatorSet reports onAnimationEnd after onAnimationCancel as well, so doOnEnd
            // also runs when the set is cancelled.
            doOnEnd?.let {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        it()
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
        }
    }

    /**
     * 缩放动画
     * @param view View
     * @param from Float
     * @param to Float
     * @param duration Long
     * @param doOnEnd (() -> Unit)?
     * @return [AnimatorSet]
     */
    fun scaleAnim(
        view: View,
        from: Float,
        to: Float,
        duration: Long = 1000,
        doOnEnd: (() -> Unit)? = null
    ): AnimatorSet {
        return AnimatorSet().apply {
            playTogether(
                scaleXAnim(view, from, to, duration),
                scaleYAnim(view, from, to, duration)
            )
            // As above, doOnEnd also runs after a cancel, because cancel is followed by
            // onAnimationEnd.
            doOnEnd?.let {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        it()
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
        }
    }

    /**
     * 一个view 缩放动画（起始值 - 中间值 - 结束值）
     * @param view View
     * @param start Float
     * @param center Float
     * @param end Float
     * @param duration Long
     * @return [AnimatorSet]
     */
    fun scaleAnim(view: View, start: Float, center: Float, end: Float, duration: Long = 1000): AnimatorSet {
        // Values are spread evenly over the duration: start→center in the first half, center→end
        // in the second.
        val animX = ObjectAnimator.ofFloat(view, "scaleX", start, center, end).apply {
            this.duration = duration
        }
        val animY = ObjectAnimator.ofFloat(view, "scaleY", start, center, end).apply {
            this.duration = duration
        }
        return AnimatorSet().apply {
            playTogether(animX, animY)
        }
    }

    /**
     * 缩放永久动画
     * @param view View
     * @param start Float
     * @param center Float
     * @param end Float
     * @param duration Long
     * @return [AnimatorSet]
     */
    fun scaleAnimForever(view: View, start: Float, center: Float, end: Float, duration: Long): AnimatorSet {
        // Three values split the duration into two equal linear legs. RESTART jumps back to start
        // after each cycle, so the loop is seamless only when end equals start.
        val animX = ObjectAnimator.ofFloat(view, "scaleX", start, center, end).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
        val animY = ObjectAnimator.ofFloat(view, "scaleY", start, center, end).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
        return AnimatorSet().apply {
            playTogether(animX, animY)
        }
    }

    /**
     * 缩放X轴动画
     * @param view View
     * @param from Float
     * @param to Float
     * @return [Animator]
     */
    fun scaleXAnim(view: View, from: Float, to: Float, duration: Long): Animator {
        return ObjectAnimator.ofFloat(view, "scaleX", from, to).apply {
            this.duration = duration
        }
    }

    /**
     * 缩放Y轴动画
     * @param view View
     * @param from Float
     * @param to Float
     * @return [Animator]
     */
    fun scaleYAnim(view: View, from: Float, to: Float, duration: Long): Animator {
        return ObjectAnimator.ofFloat(view, "scaleY", from, to).apply {
            this.duration = duration
        }
    }


    /**
     * 旋转Y轴动画
     * @param view View
     * @param from Float
     * @param to Float
     * @return [Animator]
     */
    fun rotationYAnim(view: View, from: Float, to: Float, duration: Long): Animator {
        return ObjectAnimator.ofFloat(view, "rotationY", from, to).apply {
            this.duration = duration
        }
    }

    /**
     * 旋转X轴动画
     * @param view View
     * @param from Float
     * @param to Float
     * @return [Animator]
     */
    fun rotationXAnim(view: View, from: Float, to: Float, duration: Long): Animator {
        return ObjectAnimator.ofFloat(view, "rotationX", from, to).apply {
            this.duration = duration
        }
    }

    /**
     * X轴位移动画
     * @param view View
     * @param from Float
     * @param to Float
     * @return [Animator]
     */
    fun translationXAnim(view: View, from: Float, to: Float, duration: Long): Animator {
        return ObjectAnimator.ofFloat(view, "translationX", from, to).apply {
            this.duration = duration
        }
    }

    /**
     * Y轴位移动画
     * @param view View
     * @param from Float
     * @param to Float
     * @return [Animator]
     */
    fun translationYAnim(view: View, from: Float, to: Float, duration: Long): Animator {
        return ObjectAnimator.ofFloat(view, "translationY", from, to).apply {
            this.duration = duration
        }
    }

    /**
     * X轴位置动画
     * @param view View
     * @param from Float
     * @param to Float
     * @return [Animator]
     */
    fun locationXAnim(view: View, from: Float, to: Float, duration: Long): Animator {
        // "X" and "Y" set absolute positions (left/top plus translation), unlike the translation
        // animators, which are offsets from layout.
        return ObjectAnimator.ofFloat(view, "X", from, to).apply {
            this.duration = duration
        }
    }

    /**
     * Y轴位置动画
     * @param view View
     * @param from Float
     * @param to Float
     * @return [Animator]
     */
    fun locationYAnim(view: View, from: Float, to: Float, duration: Long): Animator {
        return ObjectAnimator.ofFloat(view, "Y", from, to).apply {
            this.duration = duration
        }
    }

    /**
     * 旋转动画
     * @param view View
     * @param from Float
     * @param to Float
     * @return [Animator]
     */
    fun rotationAnim(view: View, from: Float, to: Float, duration: Long): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, "rotation", from, to).apply {
            this.duration = duration
        }
    }

    /**
     * 淡化动画
     * @param view View
     * @param from Float
     * @param to Float
     * @return [Animator]
     */
    fun alphaAnim(view: View, from: Float, to: Float, duration: Long): Animator {
        return ObjectAnimator.ofFloat(view, "alpha", from, to).apply {
            this.duration = duration
        }
    }

    /**
     * 悬浮动画（上下往返无限循环）
     * @param view View?
     * @param delay Long
     */
    fun floatAnim(view: View?, delay: Long) {
        // With REVERSE, the view moves from -4.5dp to +4.5dp in `delay` ms and back in the same
        // time. A delay of 1000 gives a 2 s round trip.
        ObjectAnimator.ofFloat(view, "translationY", (-4.5f).dpToPx(), 4.5f.dpToPx()).apply {
            duration = delay
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }.start()
    }

    /**
     * ViewPropertyAnimator 添加回调 - 属性动画
     * @param onEnd (Animator) -> Unit
     * @return [ViewPropertyAnimator]
     */
    fun ViewPropertyAnimator.addListener(
        onEnd: (animation: Animator) -> Unit = {},
        onStart: (animation: Animator) -> Unit = {},
        onCancel: (animation: Animator) -> Unit = {},
        onRepeat: (animation: Animator) -> Unit = {}
    ): ViewPropertyAnimator {
        // setListener replaces any listener already set on this ViewPropertyAnimator, so only the
        // last call's callbacks fire.
        setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                onStart(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                onEnd(animation)
            }

            override fun onAnimationCancel(animation: Animator) {
                onCancel(animation)
            }

            override fun onAnimationRepeat(animation: Animator) {
                onRepeat(animation)
            }
        })
        return this
    }

    /**
     * 旋转动画Forever
     * @param view View
     * @param from Float
     * @param to Float
     * @return [Animator]
     */
    fun rotationAnimForever(view: View, from: Float, to: Float, duration: Long): Animator {
        return ObjectAnimator.ofFloat(view, "rotation", from, to).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }
    }

    /**
     * 旋转动画Forever
     * @param view View
     * @param from Float
     * @param to Float
     * @return [Animator]
     */
    fun rotationAnimLoopForever(view: View, from: Float, to: Float, duration: Long): Animator {
        // Going from → to → from makes the last value equal the first, so RESTART loops without a
        // jump. Each leg takes half the duration, e.g. 0→30→0 over 1000 ms is 500 ms per leg.
        return ObjectAnimator.ofFloat(view, "rotation", from, to, from).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }
    }


    /**
     * 属性动画 - 执行抖动的动画
     * @param view View 执行动画的view
     * @param scaleSmall Float 缩小的大小
     * @param scaleLarge Float 放大的大小
     * @param shakeDegrees Float 抖动的角度
     * @param duration Long 动画执行时间
     * @param isInfinite Boolean 是否无限循环
     */
    fun startShakeByPropertyAnim(
        view: View?,
        scaleSmall: Float,
        scaleLarge: Float,
        shakeDegrees: Float,
        duration: Long,
        isInfinite: Boolean
    ) {
        // A null view means no animation and no error.
        if (view == null) {
            return
        }
        //放大或则缩小
        val scaleX: PropertyValuesHolder = PropertyValuesHolder.ofKeyframe(
            View.SCALE_X,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(.25f, scaleSmall),
            Keyframe.ofFloat(.5f, scaleLarge),
            Keyframe.ofFloat(.75f, scaleLarge),
            Keyframe.ofFloat(1f, 1f)
        )

        // Same curve as scaleX. It goes 1 → scaleSmall at 25%, scaleLarge from 50% to 75%, and
        // back to 1, so each cycle ends at the view's normal size.
        val scaleY = PropertyValuesHolder.ofKeyframe(
            View.SCALE_Y,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(.25f, scaleSmall),
            Keyframe.ofFloat(.5f, scaleLarge),
            Keyframe.ofFloat(.75f, scaleLarge),
            Keyframe.ofFloat(1f, 1f)
        )

        // Rotation alternates sign every tenth of the run and starts and ends at 0. Repeating
        // therefore restarts from the resting pose without a visible jump.
        val rotation: PropertyValuesHolder = PropertyValuesHolder.ofKeyframe(
            View.ROTATION,
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(.1f, -shakeDegrees),
            Keyframe.ofFloat(.2f, shakeDegrees),
            Keyframe.ofFloat(.3f, -shakeDegrees),
            Keyframe.ofFloat(.4f, shakeDegrees),
            Keyframe.ofFloat(.5f, -shakeDegrees),
            Keyframe.ofFloat(.6f, shakeDegrees),
            Keyframe.ofFloat(.7f, -shakeDegrees),
            Keyframe.ofFloat(.8f, shakeDegrees),
            Keyframe.ofFloat(.9f, -shakeDegrees),
            Keyframe.ofFloat(1f, 0f)
        )

        // All three holders share one duration and start together, so the keyframe fractions below
        // are fractions of that single run. For example, with duration 1000, scale reaches
        // scaleSmall at 250 ms and scaleLarge at 500 ms, and each rotation swing lasts 100 ms.
        val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, rotation)
        objectAnimator.duration = duration
        // Without isInfinite the repeat count stays at its default, so the shake plays once.
        if (isInfinite) {
            objectAnimator.repeatCount = ValueAnimator.INFINITE //重复次数，无限循环
        }
        objectAnimator.start()
    }




    /**
     * 缩放动画
     * @param view View
     */
    fun startSlightZoomAnimation(view: View, block: () -> Unit) {
        // Five values make two pulses to 1.2. Over 500 ms each leg is 125 ms.
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.2f, 1.0f, 1.2f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.2f, 1.0f, 1.2f, 1.0f)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleX, scaleY)
        // Duration on an AnimatorSet overrides the duration of every child animator.
        animatorSet.duration = 500  // 0.5秒的动画时长
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // Because onAnimationEnd also follows a cancel, block runs even if this zoom is
            // cancelled.
            override fun onAnimationEnd(animation: Animator) {
                block()

            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        animatorSet.start()

    }

    /**
     * 缩放动画点击的时候抖动效果
     * @param view View
     */
    fun scaleShakeAnimation(view: View) {
        // Three values over 500 ms give 250 ms up to 1.1 and 250 ms back to 1.0.
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.1f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.1f, 1.0f)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.duration = 500  // 0.5秒的动画时长

        animatorSet.start()
    }

    /**
     * 动画 - 动画移动开始
     * @param startView View 移动的view
     * @param startLocation IntArray 开始位置
     * @param endView View 结束位置view
     * @param endLocation IntArray 结束位置
     * @param shake Boolean 是否要抖动
     * @param animTime Long? 动画时间
     */
    fun playTransViewAnim(
        startView: View,
        startLocation: IntArray,
        endView: View,
        endLocation: IntArray,
        shake: Boolean? = true,
        animTime: Long? = 1000,
        block: () -> Unit,
    ) {
        // Both location arrays need at least two elements: index 0 is x and index 1 is y.
        Log.d("playTransViewAnim", "location1 x=" + startLocation[0])
        Log.d("playTransViewAnim", "location1 y=" + startLocation[1])
        Log.d("playTransViewAnim", "location2 x=" + endLocation[0])
        Log.d("playTransViewAnim", "location2 y=" + endLocation[1])

        // Both views are shown before the set starts, so the moving view and its target are
        // visible during the flight.
        startView.visibility = View.VISIBLE
        endView.visibility = View.VISIBLE

        // 计算出startView从开始位置移动到结束位置的位移
        val translationX = ObjectAnimator.ofFloat(
            startView,
            "translationX",
            0f, (endLocation[0] - startLocation[0]).toFloat()
        )
        // Translation always starts at 0, not at the view's current translation. The offset is the
        // difference between the two locations, e.g. start (100, 200) and end (300, 50) give x
        // 0→200 and y 0→-150.
        val translationY = ObjectAnimator.ofFloat(
            startView,
            "translationY",
            0f, (endLocation[1] - startLocation[1]).toFloat()
        )

        val rotation = ObjectAnimator.ofFloat(startView, "alpha", 1.0f, 0.5f)

        // Scale shrinks from the current value to a third of it, e.g. 1.2 → 0.4.
        val currentScaleX = startView.scaleX
        val currentScaleY = startView.scaleY
        val scaleX = ObjectAnimator.ofFloat(
            startView,
            "scaleX",
            currentScaleX,
            currentScaleX / 3
        )

        val scaleY = ObjectAnimator.ofFloat(
            startView,
            "scaleY",
            currentScaleY,
            currentScaleY / 3
        )

        // 动画集合
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(translationX, translationY, rotation, scaleX, scaleY)
        // A null animTime falls back to 1000 ms. This duration replaces the children's own
        // durations.
        animatorSet.duration = animTime ?: 1000
        // The interpolator set on the AnimatorSet applies to every child, so movement, fade and
        // shrink all speed up together.
        animatorSet.interpolator = AccelerateInterpolator()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // Only visibility is changed here. startView keeps its final translation, one-third
            // scale and half alpha.
            override fun onAnimationEnd(animation: Animator) {
                startView.visibility = View.GONE
                // A null shake counts as false, so block runs right away with no zoom on endView.
                if (shake == true) {
                    startSlightZoomAnimation(endView, block)
                } else {
                    block()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })

        animatorSet.start()
    }

    /**
     * ViewPropertyAnimator 动画开始结束的回调
     * @receiver ViewPropertyAnimator
     * @param block (Boolean) -> Unit
     * @return [ViewPropertyAnimator]
     */
    fun ViewPropertyAnimator.onAnimationStartOrEnd(block: (
            /* 开始还是结束 true 结束 */
        Boolean
    ) -> Unit): ViewPropertyAnimator {
        // This replaces any listener set earlier on this animator. A cancel still reaches
        // onAnimationEnd, so block(true) fires on cancel too.
        setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                block(false)
            }

            override fun onAnimationEnd(animation: Animator) {
                block(true)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        return this
    }
}
