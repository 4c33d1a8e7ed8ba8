/*
 * Maps a close-after mark to a page action. A mark of 2 finishes the activity after 200 ms unless
 * its simple name is MainActivity, and a mark of 3 removes the operation dialogs and posts
 * pageCode on the "refreshData" bus; any other value, including null, does nothing.
 */
package com.cyvozo.manager

import android.app.Activity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cyvozo.base.XThemeBaseActivity
import com.xy.xframework.extensions.simpleName
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object XThemeDialogManager {
    fun handleCloseAfterMark(activity: Activity?, pageCode: String?, closeAfterMark: Int?) {
        when (closeAfterMark) {
            2 -> {//关闭当前页面
                GlobalScope.launch {
                    delay(200)
                    // The check compares the class simple name only, so any activity named
                    // MainActivity is kept open.
                    if (activity?.simpleName != "MainActivity") {
                        activity?.finish()
                    }
                }
            }

            3 -> { //刷新当前页面数据
                (activity as? XThemeBaseActivity<*, *>)?.removeAllOperationDialog()
                LiveEventBus.get<String>("refreshData").post(pageCode)
            }
        }
    }
}
