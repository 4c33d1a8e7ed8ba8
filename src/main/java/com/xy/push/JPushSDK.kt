/*
 * JPush adapter behind IPushSDK. init stores the context and listener, grants JCollectionAuth
 * consent and disables automatic wakeup, and only then calls JPushInterface.init. isSupport
 * returns true on every device, so no vendor check gates this adapter.
 */
package com.xy.push

import android.content.Context

import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface

import com.xy.push.base.IPushSDK
import com.xy.push.interfaces.OnRegisterListener

internal class JPushSDK : IPushSDK() {

    lateinit var mContext: Context

    //极光推送回调
    var mOnRegisterListener: OnRegisterListener? = null

    var mToken: String = ""

    override fun getToken(): String = mToken

    override fun init(context: Context, onRegisterListener: OnRegisterListener?) {

        mContext = context

        mOnRegisterListener = onRegisterListener

        JCollectionAuth.setAuth(mContext, true)
        JCollectionAuth.enableAutoWakeup(mContext, false)
        JPushInterface.init(mContext)


    }


    override fun isSupport(context: Context): Boolean {
        return true
    }

    override fun openNotificationSetting() {
        JPushInterface.goToAppNotificationSettings(mContext)
    }

    /**
     * Forwarded to JPush at once, unlike OppoSDK, which only stores the flag and uses it during
     * init.
     */
    override fun setDebugMode(debug: Boolean) {
        JPushInterface.setDebugMode(debug);
    }
}
