/*
 * Applies the copy extension to the event's mData, skipping null data.
 */
package com.net.common.manager

import com.net.common.constant.copy
import com.xy.xframework.bean.WebEvent

internal fun receiveCopy(event: WebEvent) {
    event.mData?.copy()
}
