/*
 * Pairs a PayState with a message and a web view id; toString needs payState assigned.
 */
package com.xy.xframework.bean

class PayMsg {
    lateinit var payState: PayState
    var msg: Any? = null
    var webViewUuid:String? = null
    override fun toString(): String {
        return "payState = ${payState.desc} , msg = $msg ,webViewUuid = $webViewUuid"
    }
}
