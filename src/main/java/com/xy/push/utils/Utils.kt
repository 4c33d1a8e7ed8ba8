/*
 * Reads manifest meta-data values for the running app, resolves its package name and opens its
 * notification settings screen. openNotificationSetting calls getPackageName for each package
 * extra. When the first screen cannot be started, it reuses the same intent to open the app
 * details screen instead.
 */
package com.xy.push.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.xy.rcdc.exception.CatchExceptionManager

object Utils {
    private const val METADATA_JIUBA_APP_KEY = "JIUBA_APP_KEY"

    /**
     * Reads the fixed JIUBA_APP_KEY entry. When the meta-data bundle or the entry is absent, the
     * nullable toString yields the text "null" rather than throwing.
     */
    fun getJIUBAAppkey(context: Context): String {
        val ai =
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return ai.metaData?.get(METADATA_JIUBA_APP_KEY).toString()
    }


    /**
     * Same lookup as getJIUBAAppkey but for any key, with the same "null" text for a missing
     * entry.
     */
    fun getMetaData(context: Context, key: String): String {
        val ai =
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return ai.metaData?.get(key).toString()
    }

    /**
     * 获取包名
     */
    fun getPackageName(context: Context): String {
        var packageName = ""
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageName = packageInfo.packageName
        } catch (e: PackageManager.NameNotFoundException) {
            // The failure is passed to CatchExceptionManager; if that call returns, the method
            // returns the empty string.
            CatchExceptionManager.throwException(e)
        }
        return packageName
    }

    /**
     * 打开通知设置页面，失败时打开应用详情页
     */
    fun openNotificationSetting(mContext: Context) {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", Utils.getPackageName(mContext))
            intent.putExtra("android.provider.extra.CHANNEL_ID", mContext.applicationInfo.uid)
            intent.putExtra("app_package", Utils.getPackageName(mContext))
            intent.putExtra("app_uid", mContext.applicationInfo.uid)
            mContext.startActivity(intent)
        } catch (e: Exception) {
            CatchExceptionManager.throwException(e)
            // The fallback keeps the flags and extras already put on the intent and only changes
            // the action and adds the package data.
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.putExtra("package", Utils.getPackageName(mContext))
            intent.data = Uri.fromParts("package", Utils.getPackageName(mContext), null)
            mContext.startActivity(intent)
        }
    }

}
