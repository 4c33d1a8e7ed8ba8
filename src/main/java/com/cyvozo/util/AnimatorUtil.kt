/*
 * AnimatorUtil builds Android property animations for views. Small factories wrap
 * ObjectAnimator.ofFloat on one named view property with a duration, and the combined helpers run
 * several of them in an AnimatorSet with playTogether. The builders that return an Animator or
 * AnimatorSet leave it unstarted, so the caller must call start(). floatAnim,
 * startShakeByPropertyAnim, startSlightZoomAnimation, scaleShakeAnimation and playTransViewAnim
 * start their own animations. Infinite animations started by floatAnim, and by the shake when
 * looping, go through cancelOnDetach so that they stop when the view leaves its window.
 * playTransViewAnim hands off to startSlightZoomAnimation when shake is true, and the caller's
 * block runs at the end of whichever animation finishes last.
 */
package com.cyvozo.util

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
 * A stateless singleton: every call creates new animator objects, and the only lasting side effect
 * is the attach-state listeners that cancelOnDetach adds to a view.
 */
object AnimatorUtil {
    /**
     * 平移+淡入淡出动画
     */
    fun playTransAlphaAnim(
        view: View,
        fromY: Float,
        toY: Float,
        fromAlpha: Float,
        toAlpha: Float,
        duration: Long = 500
    ): AnimatorSet {

        // The set itself has no duration, so each child keeps the duration passed here and both
        // finish together.
        return AnimatorSet().apply {

            playTogether(
                translationYAnim(view, fromY, toY, duration),
                alphaAnim(view, fromAlpha, toAlpha, duration)
            )
        }

    }

    /**
     * 缩放动画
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

            // The listener is attached only when doOnEnd is given. Android calls onAnimationEnd
            // after onAnimationCancel as well, so doOnEnd also runs if the set is cancelled.
            if (doOnEnd != null)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) = Unit

                    override fun onAnimationEnd(animation: Animator) = doOnEnd()

                    override fun onAnimationCancel(animation: Animator) = Unit

                    override fun onAnimationStart(animation: Animator) = Unit
                })

        }
    }


    /**
     * 缩放动画
     */
    fun scaleAnim(view: View, start: Float, center: Float, end: Float, duration: Long = 1000): AnimatorSet {
        // With three values, scaleX moves start→center over the first half of the interpolated
        // fraction and center→end over the second half. For example, 1, 1.2, 1 over 1000 ms peaks
        // at 1.2 at the midpoint.
        var animScX =ObjectAnimator.ofFloat(view, "scaleX", start, center, end).apply {
            this.duration = duration
        }
        var animScY = ObjectAnimator.ofFloat(view, "scaleY", start, center, end).apply {
            this.duration = duration
        }

        val animO = AnimatorSet()

        return animO.apply {
            playTogether(animScX, animScY)
        }
    }

    fun scaleAnimForever(view: View, start: Float, center: Float, end: Float, duration: Long): AnimatorSet {
        var animScX = ObjectAnimator.ofFloat(view, "scaleX", start, center, end).apply {
            this.duration = duration
            // LinearInterpolator keeps the speed constant across repeats. Under RESTART each cycle
            // jumps back to start, so start equal to end (for example 1, 1.1, 1) gives a seamless
            // pulse. Because the children never finish, the returned set never ends on its own.
            this.interpolator = LinearInterpolator()
            this.repeatCount = ValueAnimator.INFINITE
            this.repeatMode = ValueAnimator.RESTART
        }
        var animScY = ObjectAnimator.ofFloat(view, "scaleY", start, center, end).apply {
            this.duration = duration
            this.interpolator = LinearInterpolator()
            this.repeatCount = ValueAnimator.INFINITE
            this.repeatMode = ValueAnimator.RESTART
        }

        val animO = AnimatorSet()

        return animO.apply {
            playTogether(animScX, animScY)
        }
    }

    /**
     * 获取X轴缩放的ObjectAnimator
     */
    fun scaleXAnim(view: View, from: Float, to: Float, duration: Long): Animator {
        // The property name is resolved to the view's setScaleX setter. The return type is
        // Animator, unlike rotationAnim, so ObjectAnimator-specific setters need a cast.
        return ObjectAnimator.ofFloat(view, "scaleX", from, to).apply {
            this.duration = duration
        }
    }

    /**
     * 获取y轴缩放的ObjectAnimator
     */
    fun scaleYAnim(view: View, from: Float, to: Float, duration: Long): Animator {
        return ObjectAnimator.ofFloat(view, "scaleY", from, to).apply {
            this.duration = duration
        }
    }

    /**
     * 获取移动旋转值
     */
    fun rotationYAnim(view: View, from: Float, to: Float, duration: Long):Animator{
        return ObjectAnimator.ofFloat(view, "rotationY", from, to).apply {
            this.duration = duration
        }
    }

    /**
     * 获取移动旋转值
     */
    fun rotationXAnim(view: View, from: Float, to: Float, duration: Long):Animator{
        return ObjectAnimator.ofFloat(view, "rotationX", from, to).apply {
            this.duration = duration
        }
    }

    /**
     * 获取移动x偏移量
     */
    fun translationXAnim(view: View, from: Float, to: Float, duration: Long):Animator{
        return ObjectAnimator.ofFloat(view, "translationX", from, to).apply {
            this.duration = duration
        }
    }

    /**
     * 获取移动y偏移量
     */
    fun translationYAnim(view: View, from: Float, to: Float, duration: Long):Animator{
        return ObjectAnimator.ofFloat(view, "translationY", from, to).apply {
            this.duration = duration
        }
    }

    /**
     * 获取移动距离坐标X
     */
    fun locationXAnim(view: View, from: Float, to: Float, duration: Long):Animator{
        // "X" sets the view's absolute x, which is left plus translationX. For example, with left
        // = 100, animating X to 150 results in translationX = 50. translationXAnim instead
        // animates the offset directly.
        return ObjectAnimator.ofFloat(view, "X", from, to).apply {
            this.duration = duration
        }
    }
    /**
     * 获取移动距离坐标y
     */
    fun locationYAnim(view: View, from: Float, to: Float, duration: Long):Animator{
        return ObjectAnimator.ofFloat(view, "Y", from, to).apply {
            this.duration = duration
        }
    }

    /**
     * 获取旋转的ObjectAnimator
     */
    fun rotationAnim(view: View, from: Float, to: Float, duration: Long): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, "rotation", from, to).apply {
            this.duration = duration
        }
    }

    /**
     * 获取淡入淡出的ObjectAnimator
     */
    fun alphaAnim(view: View, from: Float, to: Float, duration: Long): Animator {
        return ObjectAnimator.ofFloat(view, "alpha", from, to).apply {
            this.duration = duration
        }
    }

    //浮动动效
    fun floatAnim(view: View?, delay: Long) {
        // delay is the length of one sweep; with REVERSE a full up-and-down cycle takes twice
        // that. The range is ±4.5 dp converted to pixels. The animator starts here and is not
        // returned; it is cancelled when the view detaches and restarted when it attaches again.
        ObjectAnimator.ofFloat(view, "translationY", (-4.5f).dpToPx(), 4.5f.dpToPx()).apply {
            // One sweep takes delay ms. Under REVERSE the view goes from −4.5 dp to +4.5 dp and
            // back, so a full cycle is 2 × delay.
            duration = delay
            // Each call adds another attach-state listener and another animator for the same view,
            // so calling this twice on one view runs two animators on translationY.
            if (view != null) cancelOnDetach(view, this)
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            start()
        }
    }

    /**
     * This extension is declared inside the object, so it is only callable where AnimatorUtil's
     * members are in scope. setListener keeps a single listener, so this replaces any listener set
     * earlier on the same ViewPropertyAnimator, including one from onAnimationStartOrEnd.
     */
    fun ViewPropertyAnimator.addListener(
        onEnd: (Animator) -> Unit = {},
        onStart: (Animator) -> Unit = {},
        onCancel: (Animator) -> Unit = {},
        onRepeat: (Animator) -> Unit = {}
    ): ViewPropertyAnimator = setListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) = onRepeat(animation)
        override fun onAnimationEnd(animation: Animator) = onEnd(animation)
        override fun onAnimationCancel(animation: Animator) = onCancel(animation)
        override fun onAnimationStart(animation: Animator) = onStart(animation)
    })

    /**
     * 获取动画开始和结束回调的监听
     */
    fun ViewPropertyAnimator.onAnimationStartOrEnd(block: (Boolean) -> Unit): ViewPropertyAnimator {
        // block receives false at start and true at end, and cancel and repeat are not reported.
        // Like addListener, this replaces any previous listener on the animator.
        setListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) = Unit

            override fun onAnimationEnd(animation: Animator) = block(true)

            override fun onAnimationCancel(animation: Animator) = Unit

            override fun onAnimationStart(animation: Animator) = block(false)
        })
        return this
    }

    /**
     * 获取移动旋转扭转循环,动画执行无线循环
     */
    fun rotationAnimForever(view: View, from: Float, to: Float, duration: Long): Animator {
        // With from = 0 and to = 360, RESTART lands on the same visual angle, so the spin looks
        // continuous.
        return ObjectAnimator.ofFloat(view, "rotation", from, to).apply {
            this.duration = duration
            this.interpolator = LinearInterpolator()
            this.repeatCount = ValueAnimator.INFINITE
            this.repeatMode = ValueAnimator.RESTART
        }
    }
    /**
     * 获取移动旋转，动画执行一次无线循环
     */
    fun rotationAnimLoopForever(view: View, from: Float, to: Float, duration: Long): Animator {
        // Each cycle goes from → to → from, so it begins and ends at the same angle and RESTART
        // causes no jump. For example, 0, 30 over 1000 ms reaches 30° at the midpoint and is back
        // at 0° at the end.
        return ObjectAnimator.ofFloat(view, "rotation", from, to, from).apply {
            this.duration = duration
            this.interpolator = LinearInterpolator()
            this.repeatCount = ValueAnimator.INFINITE
            this.repeatMode = ValueAnimator.RESTART
        }
    }

    // 疯狂摇头
    /**
     * 开始播放摇头动画
     *
     * @param scaleSmall 摇头动画列表第二项缩放数值
     * @param scaleLarge 摇头动画列表第三项缩放数值
     * @param shakeDegrees 摇头动画中摇头角度
     * @param duration 摇头动画时长
     * @param isInfinite 是否循环
     */
    fun startShakeByPropertyAnim(
        view: View?,
        scaleSmall: Float, scaleLarge: Float, shakeDegrees: Float,
        duration: Long, isInfinite: Boolean
    ) {
        // A null view makes the call a no-op, with no animator created.
        if (view == null) {
            return
        }
        //水平方向摇摆缩放动画
        val scaleX = PropertyValuesHolder.ofKeyframe(
            View.SCALE_X,
            Keyframe.ofFloat(0f, 1.0f),
            Keyframe.ofFloat(0.25f, scaleSmall),
            Keyframe.ofFloat(0.5f, scaleLarge),
            Keyframe.ofFloat(0.75f, scaleLarge),
            Keyframe.ofFloat(1f, 1.0f)
        )
        //垂直方向摇摆缩放动画
        val scaleY = PropertyValuesHolder.ofKeyframe(
            View.SCALE_Y,
            Keyframe.ofFloat(0f, 1.0f),
            Keyframe.ofFloat(0.25f, scaleSmall),
            Keyframe.ofFloat(0.5f, scaleLarge),
            Keyframe.ofFloat(0.75f, scaleLarge),
            Keyframe.ofFloat(1f, 1.0f)
        )

        // 摇摆角度动效
        val wobble = PropertyValuesHolder.ofKeyframe(
            View.ROTATION,
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(0.1f, -shakeDegrees),
            Keyframe.ofFloat(0.2f, shakeDegrees),
            Keyframe.ofFloat(0.3f, -shakeDegrees),
            Keyframe.ofFloat(0.4f, shakeDegrees),
            Keyframe.ofFloat(0.5f, -shakeDegrees),
            Keyframe.ofFloat(0.6f, shakeDegrees),
            Keyframe.ofFloat(0.7f, -shakeDegrees),
            Keyframe.ofFloat(0.8f, shakeDegrees),
            Keyframe.ofFloat(0.9f, -shakeDegrees),
            Keyframe.ofFloat(1f, 0f)
        )

        val objectAnimator =
            ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, wobble).apply {
                this.duration = duration
                // Only the looping variant gets cancelOnDetach, and a finite shake plays once.
                // Every track starts and ends at the same value (1.0 scale, 0° rotation), so the
                // default RESTART repeat loops without a jump.
                if (isInfinite) {
                    cancelOnDetach(view, this)
                    this.repeatCount = ValueAnimator.INFINITE
                }
            }
        objectAnimator.start()
    }

    /**
     * The listener is never removed and stays on the view. After a detach cancels the animator,
     * isStarted is false, so the next attach restarts it from the beginning. An animator that is
     * already running is left alone on attach.
     */
    private fun cancelOnDetach(view: View, animator: Animator) {
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (!animator.isStarted) animator.start()
            }

            override fun onViewDetachedFromWindow(v: View) = animator.cancel()
        })
    }

    // 放大缩小动画
    fun startSlightZoomAnimation(view: View, block: () -> Unit) {
        // Five values give two pulses to 1.2 within the 500 ms set duration, each about 250 ms,
        // ending at 1.0 absolute scale.
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.2f, 1.0f, 1.2f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.2f, 1.0f, 1.2f, 1.0f)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.duration = 500

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // Because onAnimationEnd also follows a cancel, block runs whether the zoom finishes
            // or is cancelled.
            override fun onAnimationEnd(animation: Animator) {
                block()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        animatorSet.start()
    }

    // 缩放抖动动画
    fun scaleShakeAnimation(view: View) {
        // A single pulse from 1.0 to 1.1 and back over 500 ms, with no callback.
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.1f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.1f, 1.0f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.duration = 500
        animatorSet.start()
    }

    // 播放视图动画
    fun playTransViewAnim(
        startView: View,
        startLocation: IntArray,
        endView: View,
        endLocation: IntArray,
        shake: Boolean? = true,
        animTime: Long? = 1000,
        block: () -> Unit,
    ) {
        // Each location array must have at least two entries, x at index 0 and y at index 1, and
        // both arrays must use the same coordinate space.
        Log.d("playTransViewAnim", "location1 x=" + startLocation[0])
        Log.d("playTransViewAnim", "location1 y=" + startLocation[1])

        Log.d("playTransViewAnim", "location2 x=" + endLocation[0])
        Log.d("playTransViewAnim", "location2 y=" + endLocation[1])

        startView.visibility = View.VISIBLE
        endView.visibility = View.VISIBLE

        // For example, start (100, 200) and end (400, 50) give distanceX = 300 and distanceY =
        // −150.
        val distanceX = (endLocation[0] - startLocation[0]).toFloat()
        val distanceY = (endLocation[1] - startLocation[1]).toFloat()

        // Translation is animated from 0, so any existing translation on startView is discarded at
        // the first frame. startLocation is taken to be the view's position at zero translation.
        val translateXAnim = ObjectAnimator.ofFloat(startView, "translationX", 0f, distanceX)
        val translateYAnim = ObjectAnimator.ofFloat(startView, "translationY", 0f, distanceY)

        val initialScaleX = startView.scaleX
        val initialScaleY = startView.scaleY

        val alphaAnim = ObjectAnimator.ofFloat(startView, "alpha", 1f, 0.5f)
        // Shrinks to a third of the current scale. For example, an initial scale of 1.5 ends at
        // 0.5.
        val scaleXAnim = ObjectAnimator.ofFloat(startView, "scaleX", initialScaleX, initialScaleX / 3f)
        val scaleYAnim = ObjectAnimator.ofFloat(startView, "scaleY", initialScaleY, initialScaleY / 3f)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(translateXAnim, translateYAnim, alphaAnim, scaleXAnim, scaleYAnim)
        // The set's duration overrides every child's duration, and a null animTime falls back to
        // 1000 ms. The accelerate interpolator makes the view speed up as it approaches the
        // target.
        animatorSet.duration = animTime ?: 1000L
        animatorSet.interpolator = AccelerateInterpolator()

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // startView is hidden but keeps its end translation, alpha and scale, so reusing
                // it requires resetting those values.
                startView.visibility = View.GONE
                // Only an explicit true runs the 500 ms zoom on endView before block. A false or
                // null shake calls block immediately.
                if (shake == true) {
                    startSlightZoomAnimation(endView, block)
                }else{
                    block()
                }

            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })

        animatorSet.start()
    }
}
