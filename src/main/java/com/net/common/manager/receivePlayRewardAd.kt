/*
 * Passes a reward ad request straight to WebEventManager.playRewardAd.
 */
package com.net.common.manager

import com.xy.xframework.bean.WebEvent

// 激励广告
internal fun receivePlayRewardAd(event: WebEvent) {
    WebEventManager.playRewardAd(event)
}
