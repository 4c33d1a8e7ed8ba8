/*
 * Enumerates authorization outcomes, each carrying a Chinese description string.
 */
package com.xy.xframework.bean

enum class AuthState(var desc: String) {
    AUTH_SUCCESS("授权成功"),
    AUTH_FAIL("授权失败"),
    AUTH_CANCEL("授权取消"),
    AWAKEN_PLAT("唤醒平台");
}
