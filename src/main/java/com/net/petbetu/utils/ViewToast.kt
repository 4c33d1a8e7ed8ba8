/*
 * Shows a short text toast as a TextView that rises inside a ConstraintLayout and then removes
 * itself. The activity overload adds a full-screen, non-touchable window to the activity's
 * WindowManager and runs the view overload inside it. It tracks the activity's destruction so the
 * window is torn down either way. isShow and toastView are shared by both overloads, so only one
 * toast runs at a time and a second request just invokes its callback at once.
 */
package com.net.petbetu.utils

import android.app.Activity
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import com.hjq.toast.ToastUtils
import com.net.common.R
import com.net.common.base.setGenSenRoundedB
import com.cyvozo.base.setHtmlText
import com.cyvozo.util.AnimatorUtil
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.lifecycle.DefaultActivityLifecycleCallbacks

object ViewToast {
    /**
     * This is true from the moment the TextView is added until its animation ends. While it is
     * set, every call skips showing and invokes the callback.
     */
    var isShow = false
    /**
     * This holds the overlay window's root layout for the activity overload. It is null when no
     * window is attached.
     */
    var toastView: View? = null

    /**
     * Every exit path invokes callBack once, except the outer catch, which only prints the stack
     * trace.
     */
    fun show(parentView: View?, text: String?, callBack: (() -> Unit)? = null) {
        try {
            if (isShow) {
                callBack?.invoke()
                return
            }
            // The constraint-based layout below needs a ConstraintLayout parent. Any other parent,
            // including null, falls back to ToastUtils. This check comes before the blank-text
            // check, so blank text still reaches ToastUtils here.
            if (parentView !is ConstraintLayout) {
                // 兜底方案
                ToastUtils.show(text)
                callBack?.invoke()
                Log.e("View", "ViewToast.show(v, t); v !is ConstraintLayout")
                return
            }
            if (text.isNullOrBlank()) {
                callBack?.invoke()
                return
            }
            val context = parentView.context
            if (context == null) {
                callBack?.invoke()
                return
            }
            val toastText = TextView(context)
            toastText.setHtmlText(text)
            toastText.gravity = Gravity.CENTER
            toastText.setBackgroundResource(R.drawable.bg_toast)
            toastText.setTextColor(Color.WHITE)
            toastText.textSize = 16F
            // The view is added hidden and becomes visible only in doOnStart, so it does not flash
            // in place before the animation begins.
            toastText.visibility = View.INVISIBLE
            toastText.setGenSenRoundedB(true)
            parentView.addView(toastText, ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    38.dpToPx(context)
                ).apply {
                    // 0 is the parent id, so the view is constrained to all four parent edges. It
                    // is full width minus 22 dp on each side, 38 dp tall, and sits just below
                    // centre because verticalBias is .51.
                    startToStart = 0
                    endToEnd = 0
                    topToTop = 0
                    bottomToBottom = 0
                    verticalBias = .51f
                    marginStart = 22.dpToPx()
                    marginEnd = marginStart
                })
            isShow = true
            // The view moves up 50 dp over 1200 ms. At the end it is removed, isShow is cleared,
            // and then the callback runs.
            AnimatorUtil.translationYAnim(toastText, 0f, -50.dpToPx().toFloat(), 1200).apply {
                interpolator = DecelerateInterpolator()
                doOnEnd {
                    parentView.removeView(toastText)
                    isShow = false
                    callBack?.invoke()
                }
                doOnStart { toastText.visibility = View.VISIBLE }
            }.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun show(activity: Activity?, text: String?, callBack: (() -> Unit)? = null) {
        try {
            if (isShow) {
                callBack?.invoke()
                return
            }
            if (activity == null) {
                callBack?.invoke()
                return
            }
            // A window left over from an earlier call is removed before a new one is created.
            if (toastView != null) activity.windowManager.removeViewImmediate(toastView)
            val view = ConstraintLayout(activity).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            toastView = view
            val params = WindowManager.LayoutParams().apply {
                height = WindowManager.LayoutParams.MATCH_PARENT
                width = WindowManager.LayoutParams.MATCH_PARENT
                format = PixelFormat.TRANSLUCENT
                // These flags let touches and focus pass through to the activity beneath the
                // overlay.
                flags =
                    // 不获取焦点
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                            // 不接收触摸事件
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
                            // 保持屏幕常亮
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                            // 全屏
                            WindowManager.LayoutParams.FLAG_FULLSCREEN
                packageName = activity.packageName
                gravity = Gravity.CENTER // setGravity
            }
            // If addView fails, toastView is reset so the next call does not try to remove a
            // window that was never attached.
            try {
                activity.windowManager.addView(toastView, params)
            } catch (e: Exception) {
                toastView = null
                e.printStackTrace()
                callBack?.invoke()
                return
            }

            // The variable is declared before the object is assigned so the callback can
            // unregister itself.
            var activityCallback: DefaultActivityLifecycleCallbacks? = null
            activityCallback = object : DefaultActivityLifecycleCallbacks() {
                override fun onActivityDestroyed(mActivity: Activity) {
                    super.onActivityDestroyed(mActivity)
                    if (mActivity == activity && toastView != null) {
                        activity.windowManager.removeViewImmediate(toastView)
                        toastView = null
                        activityCallback?.also {
                            // From Android Q the callback is registered on the activity itself. On
                            // older versions it goes on the application, which reports every
                            // activity, hence the mActivity == activity check.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                activity.unregisterActivityLifecycleCallbacks(it)
                            } else {
                                activity.application.unregisterActivityLifecycleCallbacks(it)
                            }
                        }
                        callBack?.invoke()
                    }
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activity.registerActivityLifecycleCallbacks(activityCallback)
            } else {
                activity.application.registerActivityLifecycleCallbacks(activityCallback)
            }

            // toastView is a ConstraintLayout, so the view overload takes its animated path. If
            // the text is blank, that overload calls back at once and the overlay is cleaned up
            // immediately.
            show(toastView, text) {
                // 保险处理
                val shown = toastView != null
                toastView?.let { activity.windowManager.removeViewImmediate(it) }
                toastView = null
                activityCallback?.also {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        activity.unregisterActivityLifecycleCallbacks(it)
                    } else {
                        activity.application.unregisterActivityLifecycleCallbacks(it)
                    }
                }
                if (shown) callBack?.invoke()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
