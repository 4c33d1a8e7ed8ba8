/*
 * Posts the string paySuccessByWeb on the LiveEventBus channel of the same name.
 */
package com.net.common.manager

import com.jeremyliao.liveeventbus.LiveEventBus

internal fun receivePaySuccessEvent() {
    LiveEventBus.get<String>("paySuccessByWeb").post("paySuccessByWeb")
}
