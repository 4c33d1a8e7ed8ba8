/*
 * Holds the string keys for the payment state and authorization live data.
 */
package com.xy.xframework.constant

object PayEventString {

    const val PAY_STATE_LIVE_DATA: String = "PayStateLiveData"
    const val PAY_AUTH_LIVE_DATA: String = "PayAuthLiveData"
}
