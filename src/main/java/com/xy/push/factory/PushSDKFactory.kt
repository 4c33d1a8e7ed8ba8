/*
 * Builds a vendor push SDK by reflection from the class name that getSdkName gives, using its
 * public no-argument constructor. It returns null when the class is absent, cannot be constructed,
 * or is not an IPushSDK. Exceptions are passed to CatchExceptionManager.throwException, and if
 * that call returns, the failure is logged before null is returned.
 */
package com.xy.push.factory

import com.xy.common.ext.debugLog
import com.xy.common.ext.errorLog
import com.xy.push.base.IPushSDK
import com.xy.push.consts.SDK_TYPE
import com.xy.rcdc.exception.CatchExceptionManager

object PushSDKFactory {

    fun createPushSDK(type: SDK_TYPE): IPushSDK? {
        debugLog("PushSDKFactory:createPushSDK 创建 ${type.name} 开始", "XPush")
        try {
            // Throws ClassNotFoundException when the vendor SDK is not on the classpath, which
            // lands in the catch below.
            val sdkClass = Class.forName(type.getSdkName())
            val sdkClz = sdkClass.getConstructor()
            if (sdkClz != null) {
                val sdkObject = sdkClz.newInstance()
                if (sdkObject != null && sdkObject is IPushSDK) {
                    debugLog("PushSDKFactory:createPushSDK success 创建 ${type.name} 成功", "XPush")
                    return sdkObject
                }
            }
        } catch (e: Exception) {
            CatchExceptionManager.throwException(e)
        }
        errorLog("PushSDKFactory:createPushSDK failed ${type.name}创建失败,原因可能是未集成该厂商sdk", "XPush")
        return null
    }
}
