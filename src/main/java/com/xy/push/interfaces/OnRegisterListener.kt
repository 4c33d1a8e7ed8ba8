/*
 * Callback for when a push SDK's registration yields a token.
 */
package com.xy.push.interfaces

import com.xy.push.consts.SDK_TYPE

interface OnRegisterListener {
    /**
     * 推送服务注册成功回调
     */
    fun onRegister(sdkType: SDK_TYPE, token: String)
}
