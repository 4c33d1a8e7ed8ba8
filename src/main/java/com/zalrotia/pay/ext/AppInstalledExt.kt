/*
 * Checks whether a fixed package is installed by asking PackageManager for its info.
 * NameNotFoundException maps to false, and any other exception reaches the caller.
 */
package com.zalrotia.pay.ext

import android.content.Context
import android.content.pm.PackageManager

private const val WECHAT_PACKAGE = "com.tencent.mm"
private const val ALIPAY_PACKAGE = "com.eg.android.AlipayGphone"

/**
 * 是否安装微信
 */
fun isWechatInstalled(context: Context): Boolean = isInstalled(context, WECHAT_PACKAGE)

/**
 * 是否安装支付宝
 */
fun isAliPayInstalled(context: Context): Boolean = isInstalled(context, ALIPAY_PACKAGE)

private fun isInstalled(context: Context, packageName: String): Boolean {
    return try {
        // Flags 0 asks for basic package info only.
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
