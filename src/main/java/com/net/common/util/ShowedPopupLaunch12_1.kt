/*
 * Shown callback that logs the popup code and then starts a coroutine to end the Cocos effect and
 * close the dialog.
 */
package com.net.common.util

import com.net.common.bean.DynamicDataBean
import com.cyvozo.ext.launchMainCatch
import com.xy.xframework.dialog.list.XVirtualDialog
import kotlinx.coroutines.GlobalScope

/**
 * 出现回调，在主线程结束动效
 */
internal class ShowedPopupLaunch12_1(
    private val bean: DynamicDataBean,
    private val self: XVirtualDialog,
) : () -> Unit {
    override fun invoke() {
        DynamicDataListUtils.log("showed popupCode ${bean.popupCode}")
        // GlobalScope ties the coroutine to no lifecycle, so invoke returns at once while the 500
        // ms wait continues.
        GlobalScope.launchMainCatch {
            NotifyCocosDynamicEnd12_1_1(bean, self)
        }
    }
}
