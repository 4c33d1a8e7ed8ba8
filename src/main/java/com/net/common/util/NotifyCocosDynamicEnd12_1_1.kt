/*
 * Suspend helper run from ShowedPopupLaunch12_1's coroutine; the Cocos notification comes before
 * the dialog is dismissed.
 */
package com.net.common.util

import com.net.common.bean.DynamicDataBean
import com.net.common.manager.WebEventManager
import com.xy.xframework.dialog.list.XVirtualDialog
import kotlinx.coroutines.delay

/**
 * 等待0.5秒后通知cocos动效结束并关闭弹窗
 */
internal suspend fun NotifyCocosDynamicEnd12_1_1(
    bean: DynamicDataBean, self: XVirtualDialog
) {
    // If the coroutine is cancelled during this wait, neither the notification nor the dismissal
    // happens.
    delay(500)
    WebEventManager.notifyCocosDynamicEnd(bean)
    self.dismissDialog()
}
