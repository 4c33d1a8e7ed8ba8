/*
 * Creates push SDK implementations by reflection: the class named by the factory entry is loaded
 * and built through its public no-argument constructor, and returned only if it implements
 * IPushSDK; every other outcome logs a failure and yields null.
 */
package com.xy.awake.recall.factory

import com.xy.awake.recall.base.IPushSDK
import com.xy.awake.recall.consts.SDK_FACTORY
import com.xy.common.ext.debugLog
import com.xy.common.ext.errorLog
import com.xy.rcdc.exception.CatchExceptionManager

object PushSDKFactory {

    /**
     * 创建 SDK 的方法。
     */
    internal fun createPushSDK(sdkFactory: SDK_FACTORY): IPushSDK? {
        try {
            val cla = Class.forName(sdkFactory.sdkName)
            val obj = cla.getConstructor().newInstance()
            // An instance that is not an IPushSDK is discarded and reported as a failure below.
            if (obj != null && obj is IPushSDK) {
                debugLog("创建 ${obj.javaClass.simpleName} 成功","XPush")
                return obj
            }
        } catch (e: Exception) {
            CatchExceptionManager.throwException(e)
            errorLog(e,"XPush")
        }
        debugLog("创建 ${sdkFactory.sdkName} 失败","XPush")
        return null
    }



}
