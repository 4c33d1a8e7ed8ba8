/*
 * Sets up the push SDK once with a device id, then attaches listeners. The token listener and the
 * notification-open listener only log. Exceptions reported by the SDK go to TrackUtil, and clicked
 * push URLs are routed. jumpInvoke calls init first, then forwards to the SDK's jumpInvoke,
 * guarded by its own flag.
 */
package com.net.common.manager

import android.app.Application
import android.content.Context
import com.net.common.MyApplication
import com.net.common.ext.debugLog
import com.net.common.ext.pageRouter
import com.net.common.util.TrackUtil
import com.xy.awake.rcdc.click.AfterClickUrlListener
import com.xy.awake.recall.base.OnNotifyReceiver
import com.xy.awake.recall.consts.KeyConst
import com.xy.common.device.DeviceInfo
import com.xy.push.XYPushSDK
import com.xy.push.consts.SDK_TYPE
import com.xy.push.interfaces.OnRegisterListener
import com.xy.rcdc.exception.CatchExceptionListener
import com.xy.rcdc.model.XYNotificationMessage
import org.json.JSONObject

object PushManager {
    /**
     * Set before the SDK calls, so if initSdk throws, later init calls still return early and do
     * not retry.
     */
    var isInit = false
    var isInvoked = false

    /**
     * Locks the PushManager object, so concurrent calls run one at a time and the later one
     * returns at the isInit check.
     */
    @Synchronized
    fun init(instance: Application) {
        if (isInit) return
        isInit = true
        XYPushSDK.initSdk(instance, KeyConst().apply {
            DEVICE_ID = DeviceInfo.getDeviceId()
        }, object : OnRegisterListener {
            override fun onRegister(sdkType: SDK_TYPE, token: String) {
                debugLog("type:${sdkType.name}:token:${token}")
            }
        })

        XYPushSDK.registerOnNotifyReceiver(object : OnNotifyReceiver {
            override fun onNotifyMessageOpen(
                context: Context?,
                message: XYNotificationMessage?
            ) {
                debugLog("您点击了通知！！！")
            }
        })

        XYPushSDK.setCatchExceptionListener(object : CatchExceptionListener {
            override fun throwException(
                exception_tag: String,
                exceptionReason: Throwable?
            ) {
                exceptionReason?.let { throwable ->
                    val params = JSONObject()
                    params.put("exception_tag", exception_tag)
                    // A null cause is not stored, because JSONObject.put with a null value removes
                    // the key.
                    params.put("exception_cause", throwable.cause)
                    // Stack frames are joined with one frame per line.
                    params.put("exception_stackTrace", throwable.stackTrace.joinToString("\n"))
                    TrackUtil.appException(params)
                }
            }
        })

        XYPushSDK.registerAfterClickURL(object : AfterClickUrlListener {
            override fun afterClick(url: String) {
                debugLog("Receive url:${url}")
                // Blank URLs return before event_source is set, so they leave the tracking source
                // untouched.
                if (url.isBlank()) {
                    return
                }
                TrackUtil.event_source = "push"
                if (url.startsWith("petbetu")) {
                    RouterManager.routerPare(url)
                } else {
                    RouterManager.routerPare("/app/WebActivity".pageRouter(mutableMapOf<String, Any>().apply {
                        put("url", url)
                    }))
                }
            }
        })
    }

    fun jumpInvoke() {
        // Calls init first so the SDK is set up even when jumpInvoke is the first call.
        init(MyApplication.getInstance())
        if (isInvoked) return
        isInvoked = true
        XYPushSDK.jumpInvoke()
    }

}
