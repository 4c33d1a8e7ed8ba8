/*
 * Carries countdown display settings as nullable strings, plus an optional bottom margin.
 * XThemeModuleBean holds it as countDownResVo.
 */
package com.cyvozo.bean

class XThemeCountDownBean {
  var countdownEndTime:String? = null//倒计时结束时间
  var countdownTitle:String? = null//倒计时标题
  var countdownBgImg:String? = null
  var countdownFlag:String? = null//倒计时标识
  var countdownNumColor:String? = null//倒计时数字颜色值
  var countdownNumBgColor:String? = null//倒计时数字背景颜色值
  var countdownTitleColor:String? = null
  var countdownTextColor:String? = null
  var countdownBottomMargin:Int? = null
}
