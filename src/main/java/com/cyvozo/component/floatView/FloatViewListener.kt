/*
 * Callbacks a float slot reports to its host: click, close, start of display and end of its
 * countdown.
 */
package com.cyvozo.component.floatView

import com.cyvozo.bean.XThemeFloatBean

interface FloatViewListener {
    // 点击事件
    fun floatViewClick(bean: XThemeFloatBean)

    // 关闭事件
    fun floatViewClose(bean: XThemeFloatBean)

    // 开启展示
    fun floatViewShow(bean: XThemeFloatBean)

    // 结束倒计时
    fun countDownOver(bean: XThemeFloatBean)
}
