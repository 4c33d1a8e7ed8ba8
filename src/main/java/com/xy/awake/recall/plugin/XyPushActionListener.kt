/*
 * Wraps a vivo IPushActionListener so that a state of 0 triggers a token upload before the wrapped
 * listener is told.
 */
package com.xy.awake.recall.plugin

import com.vivo.push.IPushActionListener
import com.vivo.push.PushClient
import com.xy.awake.recall.ReCallManager
import com.xy.rcdc.consts.MESSAGE_TYPE

class XyPushActionListener(var mPushClient: PushClient, var listener: IPushActionListener) :
    IPushActionListener {
    override fun onStateChanged(state: Int) {
        if (state == 0) {
            // The token is read from the client's regId at the moment of the callback.
            ReCallManager.uploadToken(MESSAGE_TYPE.VIVO, mPushClient.regId)
        }
        listener?.onStateChanged(state)
    }
}
