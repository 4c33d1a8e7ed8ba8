/*
 * Wraps an ICallBackResultService from the heytap push library and passes every callback on
 * unchanged to the wrapped service, except that onRegister first uploads the token.
 */
package com.xy.awake.recall.plugin

import com.heytap.msp.push.callback.ICallBackResultService
import com.xy.awake.recall.ReCallManager
import com.xy.rcdc.consts.MESSAGE_TYPE

class XyCallBackResultService(var service: ICallBackResultService) : ICallBackResultService {
    override fun onError(code: Int, msg: String?) {
        service.onError(code, msg)
    }

    override fun onGetNotificationStatus(code: Int, status: Int) {
        service.onGetNotificationStatus(code, status)
    }

    override fun onGetPushStatus(code: Int, status: Int) {
        service.onGetPushStatus(code, status)
    }

    override fun onRegister(code: Int, token: String?) {
        // Uploads under MESSAGE_TYPE.OPPO whatever the code is, so the token is sent even on a
        // failed registration and may be null.
        ReCallManager.uploadToken(MESSAGE_TYPE.OPPO, token)
        service.onRegister(code, token)
    }

    override fun onSetPushTime(code: Int, pushTime: String?) {
        service.onSetPushTime(code, pushTime)
    }

    override fun onUnRegister(code: Int) {
        service.onUnRegister(code)
    }

}
