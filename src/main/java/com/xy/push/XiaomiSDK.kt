/*
 * Wraps the MiPush client behind IPushSDK. init stores the context and register listener, installs
 * the log adapter when debug is on, then registers with the app id and key read from manifest
 * metadata, but only when isSupport reports a MIUI device. setDebugMode must be called before
 * init, because openLog reads the debug flag during init. getToken returns mToken, which starts
 * empty.
 */
package com.xy.push

import android.content.Context
import com.xiaomi.channel.commonutils.logger.LoggerInterface
import com.xiaomi.mipush.sdk.Logger
import com.xiaomi.mipush.sdk.MiPushClient
import com.xy.common.ext.errorLog
import com.xy.common.ext.infoLog
import com.xy.push.base.IPushSDK
import com.xy.push.interfaces.OnRegisterListener
import com.xy.push.utils.OSUtils
import com.xy.push.utils.Utils

class XiaomiSDK : IPushSDK() {
    var mToken: String = ""
    /**
     * Assigned only by init, so calling openNotificationSetting before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    var mOnRegisterListener: OnRegisterListener? = null

    private val METADATA_MI_APP_ID = "MI_APP_ID"
    private val METADATA_MI_APP_KEY = "MI_APP_KEY"

    override fun getToken(): String {
        return this.mToken
    }

    var debug: Boolean = false

    override fun init(context: Context, onRegisterListener: OnRegisterListener?) {
        this.mContext = context
        this.mOnRegisterListener = onRegisterListener
        openLog()
        if (isSupport(mContext)) {
            MiPushClient.registerPush(
                context, Utils.getMetaData(context, METADATA_MI_APP_ID),
                Utils.getMetaData(context, METADATA_MI_APP_KEY)
            )
        } else {
            "初始化xiaomi不支持".infoLog()
        }
    }

    override fun isSupport(context: Context) = OSUtils.isMiui()

    /**
     * Does nothing unless debug is already true, and it needs mContext, so it only works once init
     * has run.
     */
    fun openLog() {
        if (debug) {
            val logAdapter: LoggerAdapter = LoggerAdapter()
            Logger.setLogger(this.mContext, logAdapter)
        }
    }

    override fun openNotificationSetting() {
        Utils.openNotificationSetting(mContext)
    }

    override fun setDebugMode(debug: Boolean) {
        this.debug = debug
    }

    /**
     * 将小米推送SDK的日志转发到应用日志
     */
    class LoggerAdapter internal constructor() : LoggerInterface {
        override fun log(content: String?) {
            if (content == null) return
            content.infoLog()
        }

        /**
         * Nothing is logged when content is null, even if t is set; otherwise only the throwable
         * goes to the error log.
         */
        override fun log(content: String?, t: Throwable?) {
            if (content == null) return
            t?.errorLog()
        }

        override fun setTag(tag: String?) {}
    }

}
