/*
 * Shown callback for an unrecognized popup code: it toasts and logs the code, then starts a
 * coroutine that ends the Cocos effect and closes the dialog.
 */
package com.net.common.util

import com.hjq.toast.ToastUtils
import com.net.common.bean.DynamicDataBean
import com.cyvozo.ext.launchMainCatch
import com.xy.xframework.dialog.list.XVirtualDialog
import kotlinx.coroutines.GlobalScope

/**
 * 找不到对应code的动画,出现回调
 */
internal class UnknownPopupToastLaunch17_1(
    private val bean: DynamicDataBean,
    private val self: XVirtualDialog,
) : () -> Unit {
    override fun invoke() {
        ToastUtils.show("无法识别动效弹窗编码：${bean.popupCode}")

        DynamicDataListUtils.log("showed popupCode ${bean.popupCode}")
        // invoke returns right away; the 500 ms wait, notification and dismissal run later in
        // GlobalScope.
        GlobalScope.launchMainCatch {
            NotifyCocosDynamicEnd17_1_1(bean, self)
        }
    }
}
