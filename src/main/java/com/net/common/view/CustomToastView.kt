/*
 * Defines how the toast library draws a toast: a centred TextView in white 14sp, padded and placed
 * on a rounded black background at 80% opacity.
 */
package com.net.common.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.TextView
import com.hjq.toast.IToastStyle

/**
 * App toast look: white text on a rounded translucent black box in the middle of the screen.
 */
class CustomToastView : IToastStyle<TextView> {

    override fun createView(context: Context): TextView {
        val density = context.resources.displayMetrics.density
        return TextView(context).apply {
            // This is the platform message id, the usual id for a toast's text view.
            id = android.R.id.message
            setTextColor(Color.WHITE)
            textSize = 14f
            gravity = Gravity.CENTER
            // The padding is 16 dp across and 10 dp down. At density 2 that is 32 px and 20 px.
            val h = (16 * density).toInt()
            val v = (10 * density).toInt()
            setPadding(h, v, h, v)
            background = GradientDrawable().apply {
                // The alpha byte CC is 204 of 255, so the black box is about 80% opaque.
                setColor(Color.parseColor("#CC000000"))
                cornerRadius = 8 * density
            }
        }
    }

    /**
     * The toast sits in the middle of the screen rather than the default position.
     */
    override fun getGravity() = Gravity.CENTER
}
