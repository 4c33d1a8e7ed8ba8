/*
 * Chooses the H5 page when the event came from a WebActivity; any other activity, or null, goes to
 * Cocos.
 */
package com.net.common.manager

import com.zalrotia.petbetu.CocosBridge
import com.net.common.ui.web.WebActivity
import com.cyvozo.activity.web.XThemeWebBaseActivity
import com.xy.common.base.XBaseConfig
import com.xy.xframework.bean.WebEvent

// 通知 H5 或 Cocos 当前版本不支持该事件
fun reportAppNoSupport(webEvent: WebEvent) {
    val webActivity = (webEvent.webActivity as? WebActivity)
    if (webActivity != null) {
        // H5 receives the event id and app version, while Cocos receives only the version.
        webActivity.postH5("appNoSupport('${webEvent.mEventId}','${XBaseConfig.appVersion}')")
    } else {
        CocosBridge.callCocosByNative("appNoSupport", XBaseConfig.appVersion)
    }
}
