package com.cyvozo.component.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.TextView
import com.hjq.toast.IToastStyle
import com.xy.xframework.extensions.dpToPx

/**
 * Toast style of the app: white text on a rounded translucent black box, centred on screen.
 */
class CustomToastView : IToastStyle<TextView> {
    override fun createView(context: Context): TextView {
        return TextView(context).apply {
            id = android.R.id.message
            setTextColor(Color.WHITE)
            textSize = 14f
            gravity = Gravity.CENTER
            maxLines = 5
            setPadding(16.dpToPx(), 10.dpToPx(), 16.dpToPx(), 10.dpToPx())
            background = GradientDrawable().apply {
                cornerRadius = 8.dpToPx().toFloat()
                setColor(Color.parseColor("#CC000000"))
            }
        }
    }

    override fun getGravity(): Int = Gravity.CENTER
}
