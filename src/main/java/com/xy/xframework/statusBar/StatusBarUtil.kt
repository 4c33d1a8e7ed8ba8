/*
 * Stateless helpers that write straight to an Activity's window and decor view to set a status bar
 * color, make the bar transparent with content drawn beneath it, switch between dark and light bar
 * icons, or toggle inset handling on the content root. The bar height is read from system
 * resources. A later call can overwrite flags or colors set by an earlier one.
 */
package com.xy.xframework.statusBar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

/**
 * 状态栏工具：颜色、透明沉浸、字体深浅、高度
 */
object StatusBarUtil {

    /**
     * 设置根布局是否为状态栏留出空间
     */
    fun setFitsSystemWindows(activity: Activity, fitSystemWindows: Boolean) {
        val contentView = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        // Only the first child of the content frame is changed. If the frame has no child, only
        // the inset request below runs.
        contentView.getChildAt(0)?.fitsSystemWindows = fitSystemWindows
        contentView.requestApplyInsets()
    }

    /**
     * 设置状态栏颜色
     */
    fun setStatusBarColor(activity: Activity, color: Int) {
        val window = activity.window
        // statusBarColor only takes effect when the window draws the bar background and is not
        // translucent, so both flags are set before the color.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    /**
     * 透明状态栏，布局延伸到状态栏下面
     */
    fun setTranslucentStatus(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * 状态栏字体颜色：dark 为 true 时深色字体
     */
    fun setStatusBarDarkTheme(activity: Activity, dark: Boolean): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false
        val decorView = activity.window.decorView
        var vis = decorView.systemUiVisibility
        // Only the light-bar bit changes, and every other visibility flag is kept. Below API 23
        // nothing is touched and false tells the caller so.
        vis = if (dark) {
            vis or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            vis and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        decorView.systemUiVisibility = vis
        return true
    }

    /**
     * 状态栏高度（px）
     */
    fun getStatusBarHeight(context: Context): Int {
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier gives 0 when the resource is absent, so such a device reports a height of
        // 0 instead of throwing.
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }
}
