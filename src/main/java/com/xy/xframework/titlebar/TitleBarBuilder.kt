/*
 * Collects title-bar appearance settings through chained setters that each return this same
 * builder, and hands them back through plain getters. Color and icon setters take resource ids and
 * keep the result of resourceColor() or resourceDrawable(), so getters return those converted
 * values rather than ids. All defaults are resolved once, when the builder is constructed.
 */
package com.xy.xframework.titlebar

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.xy.xframework.R
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.resourceColor
import com.xy.xframework.extensions.resourceDrawable

class TitleBarBuilder {
  /**
   * Gravity is stored and returned as a bare Int with default 1; no checking of the value happens
   * here.
   */
  private var mTitleGravity = 1
  private var mTitleMarginLeftDp: Int = 60
  private var mTitleTextColor: Int = R.color.color_FFFFFF.resourceColor()
  private var mTitleTextBold: Boolean = true
  private var mBackgroundColor = R.color.color_FFFFFF.resourceColor()
  private var mBackIcon: Drawable = R.drawable.xframework_nav_back.resourceDrawable()
  private var mStatusBarColor = R.color.color_FF3B00.resourceColor()

  /**
   * Both fields are overwritten on every call, so passing only a gravity resets the margin to 60.
   */
  fun setTitleGravity(gravity: Int, marginLeftDp: Int = 60): TitleBarBuilder {
    this.mTitleGravity = gravity
    this.mTitleMarginLeftDp = marginLeftDp
    return this
  }

  fun setBackgroundColor(@ColorRes color: Int): TitleBarBuilder {
    this.mBackgroundColor = color.resourceColor()
    return this
  }

  fun setBackIcon(icon: Drawable): TitleBarBuilder {
    this.mBackIcon = icon
    return this
  }

  /**
   * Either overload replaces the icon; whichever runs last wins.
   */
  fun setBackIcon(@DrawableRes icon: Int): TitleBarBuilder {
    this.mBackIcon = icon.resourceDrawable()
    return this
  }

  fun setTitleTextColor(@ColorRes color: Int): TitleBarBuilder {
    this.mTitleTextColor = color.resourceColor()
    return this
  }

  fun setTitleTextBold(bold: Boolean): TitleBarBuilder {
    this.mTitleTextBold = bold
    return this
  }

  fun setStatusBarColor(@ColorRes color: Int): TitleBarBuilder {
    this.mStatusBarColor = color.resourceColor()
    return this
  }

  fun getTitleGravity(): Int {
    return mTitleGravity
  }

  fun getTitleMarginLeftDp(): Int {
    return mTitleMarginLeftDp
  }

  fun getBackgroundColor(): Int {
    return mBackgroundColor
  }

  fun getBackIcon(): Drawable {
    return mBackIcon
  }

  fun getTitleTextColor(): Int {
    return mTitleTextColor
  }

  fun getTitleTextBold(): Boolean {
    return mTitleTextBold
  }

  fun getStatusBarColor(): Int {
    return mStatusBarColor
  }
}
