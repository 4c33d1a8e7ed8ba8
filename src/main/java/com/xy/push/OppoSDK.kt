/*
 * Oppo (Heytap) push adapter behind IPushSDK. init starts HeytapPushManager with the stored debug
 * flag. If the device supports Heytap push, it registers with an app key and secret read from
 * manifest metadata and requests notification permission. The token arrives later in the
 * onRegister callback, which stores it and forwards a non-null value to the listener as
 * SDK_TYPE.OPPO. Because setDebugMode only writes the field, it affects logging only when called
 * before init.
 */
package com.xy.push

import android.content.Context

import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.ICallBackResultService
import com.xy.common.ext.LogExtKt
import com.xy.push.base.IPushSDK
import com.xy.push.consts.SDK_TYPE
import com.xy.push.interfaces.OnRegisterListener
import com.xy.push.utils.Utils

internal class OppoSDK : IPushSDK() {

    /**
     * Manifest meta-data names passed to Utils.getMetaData to get the register credentials.
     */
    private val METADATA_OPPO_APP_KEY = "OPPO_APP_KEY"

    private val METADATA_OPPO_APP_SECRET = "OPPO_APP_SECRET"

    var debug: Boolean = false

    /**
     * Nullable because onRegister may deliver null; getToken maps null to an empty string.
     */
    var mToken: String? = ""

    override fun getToken(): String = mToken ?: ""


    override fun init(context: Context, onRegisterListener: OnRegisterListener?) {

        // Heytap init and register receive the application context; the support check uses the
        // context passed in.
        var applicationContext = context.applicationContext

        HeytapPushManager.init(applicationContext, debug)

        if (HeytapPushManager.isSupportPush(context)) {

            HeytapPushManager.register(applicationContext,
                Utils.getMetaData(applicationContext, METADATA_OPPO_APP_KEY),
                Utils.getMetaData(applicationContext, METADATA_OPPO_APP_SECRET),
                object : ICallBackResultService {

                    override fun onGetPushStatus(p0: Int, p1: Int) {

                    }

                    override fun onGetNotificationStatus(p0: Int, p1: Int) {

                    }

                    // Errors are only logged; the listener is not called and mToken keeps its
                    // previous value.
                    override fun onError(p0: Int, p1: String?) {

                        LogExtKt.infoLog("初始化oppo错误,p0 = $p0 , p1 = $p1", "XPush")

                    }

                    override fun onRegister(p0: Int, p1: String?) {
                        LogExtKt.infoLog("初始化oppo成功,token:$p1", "XPush")

                        // Assigned even when null, so a later getToken returns empty in that case.
                        mToken = p1

                        p1?.let {

                            onRegisterListener?.onRegister(SDK_TYPE.OPPO, it)

                        }
                    }

                    override fun onUnRegister(p0: Int) {

                    }

                    override fun onSetPushTime(p0: Int, p1: String?) {

                    }
                })

            HeytapPushManager.requestNotificationPermission()

        } else {

            LogExtKt.infoLog("初始化oppo不支持", "XPush")
        }

    }

    override fun isSupport(context: Context): Boolean {
        return HeytapPushManager.isSupportPush(context)
    }

    override fun openNotificationSetting() {
        HeytapPushManager.openNotificationSettings()
    }

    override fun setDebugMode(debug: Boolean) {
        this.debug = debug
    }
}
