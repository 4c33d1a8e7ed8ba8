/*
 * Animator evaluator that interpolates linearly between BigDecimal values as start + (end - start)
 * * fraction. For example, 10 to 20 at 0.25 gives 12.50.
 */
package com.cyvozo.ext

import android.animation.TypeEvaluator

import java.math.BigDecimal

class BigDecimalEvaluator : TypeEvaluator<Any> {
    override fun evaluate(fraction: Float, startValue: Any, endValue: Any): Any {
        val startFloat = startValue as BigDecimal
        return startFloat + ((endValue as BigDecimal - startFloat) * BigDecimal("" + fraction))
    }
}
