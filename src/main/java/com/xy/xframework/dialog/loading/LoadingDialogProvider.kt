/*
 * Builds loading dialogs around a given view, or around a default rounded panel with a spinner and
 * a text line. When the title is not empty, it is written into the first TextView found by a
 * depth-first search of the view. The window gets a transparent background. It is either centred
 * at its content's size or stretched over the whole screen without dimming.
 */
package com.xy.xframework.dialog.loading

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.xy.xframework.extensions.dpToPx

/**
 * 加载框：可传入自定义的加载布局，布局里的第一个 TextView 显示 title
 */
object LoadingDialogProvider {

    fun createLoadingDialog(context: Context, title: String?): Dialog {
        // A fresh default view is made on each call, so dialogs never share one.
        return createLoadingDialog(context, title, createDefaultView(context), false)
    }

    /**
     * @param fullScreen 为 true 时加载布局铺满整个窗口且不加灰色背景
     */
    fun createLoadingDialog(context: Context, title: String?, view: View, fullScreen: Boolean = false): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        (view.parent as? ViewGroup)?.removeView(view)
        if (!title.isNullOrEmpty()) {
            // A null or empty title leaves whatever text the view already has.
            findTextView(view)?.text = title
        }
        // The view is set after the title is written, so the dialog opens with the final text.
        dialog.setContentView(view)
        dialog.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (fullScreen) {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                window.setDimAmount(0f)
            } else {
                window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                window.setGravity(Gravity.CENTER)
            }
        }
        return dialog
    }

    private fun findTextView(view: View): TextView? {
        // Pre-order search: a Button is also a TextView, so a button placed before the label would
        // receive the title.
        if (view is TextView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findTextView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    private fun createDefaultView(context: Context): View {
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            val padding = 20.dpToPx()
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                cornerRadius = 8.dpToPx().toFloat()
                setColor(Color.parseColor("#CC000000"))
            }
            addView(ProgressBar(context))
            addView(TextView(context).apply {
                setTextColor(Color.WHITE)
                textSize = 14f
                gravity = Gravity.CENTER
                setPadding(0, 10.dpToPx(), 0, 0)
            })
        }
    }
}
