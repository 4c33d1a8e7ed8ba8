/*
 * Three app-level states, each carrying a changeable text label in desc.
 */
package com.xy.xframework.lifecycle

/**
 * 应用前后台状态
 */
enum class ActivityStateType(var desc: String) {
    FOREGROUND("进入前台"),
    BACKGROUND("进入后台"),
    END("应用结束")
}
