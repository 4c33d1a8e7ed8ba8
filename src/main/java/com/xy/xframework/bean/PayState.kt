/*
 * Enumerates payment lifecycle stages, from paying through result checking to page close, each
 * with a description.
 */
package com.xy.xframework.bean

enum class PayState(var desc: String)  {
    PAYING("平台支付中"),
    PAY_SUCCESS("支付成功"),
    PAY_FAIL("支付失败"),
    PAY_ERROR("支付异常"),
    PAY_CANCEL("支付取消"),
    AWAKEN_PLAT("唤醒平台"),
    CHECK_RESULTING("查询结果中"),
    PAY_RESULT("支付结果"),
    ACTIVITY_CLOSE("页面关闭，中断")

}
