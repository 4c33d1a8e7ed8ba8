/*
 * Declares how an SDK handles incoming messages and reports its push token.
 */
package com.xy.awake.recall.base

import com.xy.rcdc.consts.MESSAGE_TYPE

/**
 *具体SDK处理逻辑
 */
interface IPushManager {
    fun onMessage(messageType: MESSAGE_TYPE, message: Any?)
    fun uploadToken(messageType: MESSAGE_TYPE, token: String?)
}
