/*
 * Runs an endless breathing pulse that scales the receiver and any extra views between 1 and 1.05
 * on both axes in one shared AnimatorSet. The pulse follows only the receiver's attachment to a
 * window.
 */
package com.net.common.ext

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

fun View.breathScaleAnimTogether(vararg views: View) {
    AnimatorSet().apply {
        val animatorSet = this
        // The receiver is added after the extra views, so every view is driven by the same set and
        // stays in step.
        val listener = mutableListOf(*views)
        val animators = mutableListOf<Animator>()
        listener.add(this@breathScaleAnimTogether)
        listener.forEach {
            // 500 ms per direction with REVERSE gives a 1-second grow-and-shrink cycle that
            // repeats without end.
            ObjectAnimator.ofFloat(it, "scaleX", 1f, 1.05f).apply {
                duration = 500
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            }.also { animator ->
                animators.add(animator)
            }
            ObjectAnimator.ofFloat(it, "scaleY", 1f, 1.05f).apply {
                duration = 500
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            }.also { animator ->
                animators.add(animator)
            }
        }
        animatorSet.playTogether(animators)
        animatorSet.start()
        // Detaching the receiver cancels the whole set and re-attaching restarts it; each call
        // adds another listener and another set.
        this@breathScaleAnimTogether.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (!animatorSet.isStarted) animatorSet.start()
            }

            override fun onViewDetachedFromWindow(v: View) {
                animatorSet.cancel()
            }
        })
    }
}
