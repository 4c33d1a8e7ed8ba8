/*
 * Declares the vendor-specific token, support, debug and notification-settings operations that
 * each IPushSDK subclass must supply; getToken may return null.
 */
package com.xy.push.base

import android.content.Context

interface IPushManager {

    /**
     * 获取厂商的deviceId
     */
    fun getToken(): String?

    /**
     * 当前手机是否支持厂商推送
     * @param context 上下文
     */
    fun isSupport(context: Context): Boolean

    /**
     * 设置debug模式
     */
    fun setDebugMode(debug: Boolean)

    /**
     * 打开通知权限的系统页面
     */
    fun openNotificationSetting()
}
