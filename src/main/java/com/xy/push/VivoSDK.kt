/*
 * Vivo push adapter behind IPushSDK. init runs only when OSUtils reports a Vivo device and
 * PushClient reports support. It initializes the client, validates the manifest and turns push on.
 * When the turn-on callback reports state 0 and the regId is non-empty, that regId becomes the
 * token and goes to the listener as SDK_TYPE.VIVO.
 */
package com.xy.push

import android.content.Context
import android.text.TextUtils

import com.vivo.push.PushClient
import com.xy.common.ext.LogExtKt
import com.xy.push.base.IPushSDK
import com.xy.push.consts.SDK_TYPE
import com.xy.push.interfaces.OnRegisterListener
import com.xy.push.utils.OSUtils
import com.xy.push.utils.Utils
import com.xy.rcdc.exception.CatchExceptionManager

internal class VivoSDK : IPushSDK() {


    lateinit var mContext: Context

    /**
     * lateinit, so getToken throws UninitializedPropertyAccessException until a non-empty regId
     * has been stored.
     */
    lateinit var mToken: String

    override fun getToken(): String = mToken


    override fun init(context: Context, onRegisterListener: OnRegisterListener?) {

        mContext = context

        // Both checks must pass here, while isSupport below checks only the client.
        if (OSUtils.isVivo() && PushClient.getInstance(context).isSupport()) {

            PushClient.getInstance(context).initialize()

            // A manifest-check failure is reported and logged but does not stop turnOnPush from
            // running.
            try {

                PushClient.getInstance(context).checkManifest()

            } catch (e: Exception) {

                CatchExceptionManager.throwException(e)

                LogExtKt.errorLog("vivo init 配置有错误，" + e.message, "XPush")
            }


            PushClient.getInstance(context).turnOnPush {

                // Any non-zero state is only logged, and the token stays unset.
                if (it == 0) {
                    val regId = PushClient.getInstance(context).regId
                    if (!TextUtils.isEmpty(regId)) {

                        LogExtKt.infoLog("初始化vivo成功,token:$regId", "XPush")

                        mToken = regId

                        onRegisterListener?.onRegister(SDK_TYPE.VIVO, regId)

                    }
                } else {
                    LogExtKt.infoLog("初始化vivo i = $it", "XPush")
                }

            }

        } else {
            LogExtKt.infoLog("初始化vivo不支持", "XPush")
        }

    }

    override fun isSupport(context: Context): Boolean {
        return PushClient.getInstance(context).isSupport()
    }

    override fun openNotificationSetting() {
        Utils.openNotificationSetting(mContext)
    }

    override fun setDebugMode(debug: Boolean) {
    }


}
