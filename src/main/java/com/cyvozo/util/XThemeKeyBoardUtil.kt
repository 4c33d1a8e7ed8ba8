/*
 * Shows, hides and detects the soft keyboard through InputMethodManager, and lifts a container
 * view when the keyboard covers a target view. Visibility is judged from the gap between the decor
 * view's bottom and the window's visible display frame. The shared sDecorViewDelta holds the gap
 * last seen while the keyboard counted as closed and is subtracted from later gaps; until such a
 * reading happens, the raw gap is used. The Activity overload of showSoftInput toggles only when
 * that check reports the keyboard hidden. AutoAdjustLayout reacts to every global layout by
 * animating translationY between 0 and a lift it computes once.
 */
package com.cyvozo.util

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.xy.xframework.extensions.dpToPx

object XThemeKeyBoardUtil {

    /**
     * Baseline gap in pixels, overwritten whenever getDecorViewInvisibleHeight sees a gap no
     * larger than nav bar plus status bar height; one value is shared by every window measured.
     */
    private var sDecorViewDelta = 0

    fun showSoftInput(context: Context) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.apply { toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY) }
    }

    fun showSoftInput(activity: Activity) {
        if (!isSoftInputVisible(activity)) {
            toggleSoftInput(activity as Context)
        }
    }

    fun showSoftInput(view: View) {
        showSoftInput(view, 0)
    }

    /**
     * Focus is forced first so the input method has a focused view to attach to. The result
     * callback toggles once more if the keyboard stayed or became hidden, and a forced toggle is
     * also issued straight after the request.
     */
    private fun showSoftInput(view: View, flags: Int) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        imm?.showSoftInput(view, flags, object : ResultReceiver(Handler()) {
            protected override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                // 键盘未能显示时再切换一次
                if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN || resultCode == InputMethodManager.RESULT_HIDDEN) {
                    toggleSoftInput(view.context)
                }
            }
        })
        imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    fun toggleSoftInput(context: Context) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.apply {
            toggleSoftInput(0, 0)
        }
    }

    fun hideSoftInput(activity: Activity) {
        hideSoftInput(activity.window)
    }

    /**
     * With nothing focused, a zero-size EditText tagged "keyboardTagView" is added to the decor
     * view once and reused on later calls, giving a focused view whose window token can be passed
     * to hideSoftInputFromWindow.
     */
    private fun hideSoftInput(window: Window) {
        var view = window.currentFocus
        if (view == null) {
            val decorView: View = window.decorView
            val viewWithTag: View? = decorView.findViewWithTag("keyboardTagView")
            if (viewWithTag == null) {
                view = EditText(window.context)
                view.setTag("keyboardTagView")
                (decorView as ViewGroup).addView(view, 0, 0)
            } else {
                view = viewWithTag
            }
            view.requestFocus()
        }
        hideSoftInput(view)
    }

    private fun hideSoftInput(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.apply { hideSoftInputFromWindow(view.windowToken, 0) }
    }

    fun isSoftInputVisible(activity: Activity): Boolean {
        val window = activity.window
        return getDecorViewInvisibleHeight(window) > 0
    }

    private fun getDecorViewInvisibleHeight(window: Window): Int {
        val decorView: View = window.decorView
        val outRect = Rect()
        decorView.getWindowVisibleDisplayFrame(outRect)
        Log.d("KeyboardUtils", "getDecorViewInvisibleHeight: " + (decorView.bottom - outRect.bottom))
        // Example: decor bottom 2400 and visible bottom 1500 give delta 900; with nav 126 plus
        // status 84 (210) the threshold is passed, so with a stored baseline of 126 the result is
        // 774.
        val delta = Math.abs(decorView.bottom - outRect.bottom)
        // 不超过导航栏加状态栏高度时视为键盘未弹出，记录基准差值
        if (delta <= getNavBarHeight(window.context) + getStatusBarHeight(window.context)) {
            sDecorViewDelta = delta
            return 0
        }
        return delta - sDecorViewDelta
    }

    fun getStatusBarHeight(context: Context): Int {
        val resources: Resources = context.resources
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    }

    fun getNavBarHeight(context: Context): Int {
        val res: Resources = context.resources
        val resourceId: Int = res.getIdentifier("navigation_bar_height", "dimen", "android")
        // A missing platform dimension yields 0, so no nav bar height is assumed.
        return if (resourceId != 0) {
            res.getDimensionPixelSize(resourceId)
        } else 0
    }


    class AutoAdjustLayout(private val containerView: View) {
        /**
         * Computed once, on the first layout where offset exceeds 120, then reused for every later
         * lift and restore.
         */
        var scrollHeight = 0
        /**
         * Target's on-screen position, captured on the first enabled layout and never refreshed,
         * so later moves of the target are not seen.
         */
        var sc: IntArray? = null
        var enable = true

        fun adjustTargetView(targetView: View) {
            containerView.viewTreeObserver.addOnGlobalLayoutListener {
                if (enable) {
                    val r = Rect()
                    containerView.getWindowVisibleDisplayFrame(r)
                    if (sc == null) {
                        sc = IntArray(2)
                        targetView.getLocationOnScreen(sc)
                    }
                    val sc: IntArray = sc!!
                    val screenHeight = containerView.rootView.height
                    // Offset is how many pixels of the root view lie below the visible frame;
                    // above 140 the keyboard counts as open.
                    val offset = screenHeight - (r.bottom)

                    // 键盘弹出时计算目标视图需要上移的高度
                    if (scrollHeight == 0) {
                        if (offset > 120) {
                            // Example: target top 1800, height 100, screen 2400, offset 900 gives
                            // 1800 + 100 - 1500 = 400 plus 5 dp; a negative result means the
                            // target already sits above the keyboard, so nothing moves.
                            scrollHeight = (sc[1] + targetView.height - (screenHeight - offset)) + 5.dpToPx()
                            if (scrollHeight < 0) {
                                scrollHeight = 0
                                return@addOnGlobalLayoutListener
                            }
                        }
                    }

                    if (offset > 140) {
                        // Animates only when the current lift differs, so repeated layouts do not
                        // restart the animation.
                        if (Math.abs(containerView.translationY.toInt()) != scrollHeight) {
                            scrollToPos(0, scrollHeight)
                        }
                    } else { //恢复
                        // Restores only while lifted by more than 10 px, animating from
                        // scrollHeight back to 0.
                        if (containerView.translationY < -10) {
                            scrollToPos(scrollHeight, 0)
                        }
                    }
                }
            }
        }

        /**
         * The animated value is negated into translationY, so a positive value moves the container
         * up; each call runs 250 ms.
         */
        private fun scrollToPos(cs: Int, ce: Int) {
            val translationAnim = ValueAnimator.ofFloat(cs.toFloat(), ce.toFloat())
            translationAnim.duration = 250
            translationAnim.addUpdateListener {
                containerView.translationY = -(it.animatedValue as Float)
            }
            translationAnim.start()
        }
    }
}
