/*
 * Collects ten security-related checks from DeviceUtils and EmutorUtils into one human-readable
 * report. Each check becomes a "label : value" line that ends in a newline.
 */
package com.xy.common.device

import android.content.Context
import com.xy.common.utils.DeviceUtils
import com.xy.common.utils.EmutorUtils

/**
 * Holds no state, so check can be called on any instance, any number of times.
 */
class SaveCheck {

    /**
     * 安全检测工具类
     */
    fun check(context: Context): String {
        // The first eight checks run into locals in this order; the last two run inline while the
        // string is built.
        val isOpenUsbDebug = DeviceUtils.isOpenUsbDebug(context)
        val isOpenDeveloperMode = DeviceUtils.isOpenDeveloperMode(context)
        val isEmulator = EmutorUtils.isEmulator(context)
        val isDebugVersion = DeviceUtils.isDebugVersion(context)
        val signatureMD5 = DeviceUtils.getSignatureMD5(context)
        val isRooted = DeviceUtils.isRooted()
        val isWifiProxy = DeviceUtils.isWifiProxy()
        val isDoubleOpen: Boolean = DeviceUtils.isDoubleOpen(context)
        // Concatenation prints Booleans as true or false, and prints any null value as "null".
        return (
                "是否开启USB调试 : " + isOpenUsbDebug + "\n" +
                        "是否开启开发者模式 : " + isOpenDeveloperMode  + "\n" +
                        "是否是模拟器 : " + isEmulator  + "\n" +
                        "是否是调试模式包 : " + isDebugVersion  + "\n" +
                        "获取签名md5 : " + signatureMD5  + "\n" +
                        "是否是root : " + isRooted  + "\n" +
                        "是否启用Wi-Fi代理 : " + isWifiProxy  + "\n" +
                        "是否双开 : " + isDoubleOpen  + "\n" +
                        "是否有sim卡 : " + DeviceUtils.hasSim(context)  + "\n" +
                        "是否开启无障碍模式 : " + DeviceUtils.isAccessibility(context)  + "\n")
    }
}
