/*
 * Singleton SingleLiveEvent of PayMsg; setPayState wraps a state and optional message in a PayMsg
 * and posts it through postValue.
 */
package com.zalrotia.pay

import com.xy.xframework.bean.PayMsg
import com.xy.xframework.bean.PayState
import com.xy.xframework.command.SingleLiveEvent

object PayStateLiveData: SingleLiveEvent<PayMsg>() {

    fun setPayState(state: PayState,message: Any? = null) {
        val payMsg = PayMsg().apply {
            payState = state
            msg = message
        }
        postValue(payMsg)
    }

}
