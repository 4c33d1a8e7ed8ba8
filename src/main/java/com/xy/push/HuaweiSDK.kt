/*
 * Huawei push adapter behind IPushSDK. init records the context and listener, then turns on HMS
 * automatic initialization only when OSUtils reports EMUI, otherwise it only logs. getToken
 * returns mToken, which starts empty. setDebugMode ignores the flag.
 */
package com.xy.push

import android.content.Context

import com.huawei.hms.push.HmsMessaging
import com.xy.common.ext.LogExtKt
import com.xy.push.base.IPushSDK
import com.xy.push.interfaces.OnRegisterListener
import com.xy.push.utils.OSUtils
import com.xy.push.utils.Utils

internal class HuaweiSDK : IPushSDK() {

    /**
     * Assigned in init, so openNotificationSetting called before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    //华为推送回调
    var mOnRegisterListener: OnRegisterListener? = null

    var mToken: String = ""

    override fun getToken(): String = mToken

    override fun init(context: Context, onRegisterListener: OnRegisterListener?) {

        mContext = context

        mOnRegisterListener = onRegisterListener

        if (isSupport(context)) {

            HmsMessaging.getInstance(mContext).setAutoInitEnabled(true)

            LogExtKt.debugLog("初始化huawei成功", "XPush")

        } else {
            LogExtKt.debugLog("初始化huawei不支持", "XPush")
        }

    }


    override fun isSupport(context: Context): Boolean {
        return OSUtils.isEmui()
    }

    override fun openNotificationSetting() {
        Utils.openNotificationSetting(mContext)
    }

    override fun setDebugMode(debug: Boolean) {
    }
}
