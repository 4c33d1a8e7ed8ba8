/*
 * Holds one app-wide TitleBarBuilder built once with defaults; every caller gets the same
 * instance, so changes are shared.
 */
package com.xy.xframework.titlebar

import com.xy.xframework.R

object GlobalTitleBarProvider {
  private var mTitleBarBuilder = TitleBarBuilder()
      .setTitleGravity(1)
      .setBackgroundColor(R.color.color_FFFFFF)
      .setBackIcon(R.drawable.xframework_nav_back)

  fun getTitleBarBuilder(): TitleBarBuilder {
    return mTitleBarBuilder
  }
}
