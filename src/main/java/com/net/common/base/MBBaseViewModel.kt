/*
 * Base view model that loads page feature switches and ad dialog lists from the network and posts
 * the results as single-shot live events. requestFunctionConfig merges the server's key/value map
 * into the stored FunctionSwitchConfigBean and saves it. It then calls the callback on the main
 * thread, and only after that does it set baseConfigSwitch to true. On a request error
 * baseConfigSwitch is set to false. getFunDiaLogList posts a list only when it differs from the
 * current one.
 */
package com.net.common.base

import android.app.Application
import com.net.common.bean.FunDialogBean
import com.net.common.bean.FunctionSwitchConfigBean
import com.net.common.manager.DataStoreManager
import com.net.common.network.Request
import com.cyvozo.base.XThemeBaseViewModel
import com.cyvozo.ext.withContextMain
import com.xy.common.ext.debugLog
import com.xy.network.ext.request
import com.xy.xframework.command.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class MBBaseViewModel(application: Application) : XThemeBaseViewModel(application) {

    /** 基础配置开关改变 **/
    val baseConfigSwitch by lazy { SingleLiveEvent<Boolean>() }

    /**
     * 功能开关配置获取
     */
    fun requestFunctionConfig(pageCode: String? = null, callBack: ((bean: FunctionSwitchConfigBean) -> Unit)? = null) {
        request(Request.getFunctionConfigInfo(pageCode), loading = false, onError = {
            baseConfigSwitch.value = false
        }, onSuccess = {
            it?.let {
                // The stored bean is read, changed and saved off the main thread, and
                // baseConfigSwitch is set to true only after this block returns.
                withContext(Dispatchers.Default) {
                    val bean = DataStoreManager.getFunctionSwitchBean()
                    it.filter {
                        // Skipping null values keeps the stored value for that key instead of
                        // clearing it.
                        it.key.isNotBlank() && it.value != null
                    }.forEach {
                        try {
                            // A key must match a declared field name exactly. A key with no such
                            // field, or a value of the wrong type, throws here; the catch skips
                            // that key and the others are still applied.
                            val field = FunctionSwitchConfigBean::class.java.getDeclaredField(it.key)
                            field.isAccessible = true
                            field.set(bean, it.value)

                            debugLog("functionSwitchBean ${it.key} == ${it.value}", "FunctionConfig")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Fields the response did not mention keep their earlier stored values.
                    DataStoreManager.setFunctionSwitchBean(bean)
                    withContextMain {
                        callBack?.invoke(bean)
                    }
                }
            }
            baseConfigSwitch.value = true
        })
    }

    val funDialogList by lazy { SingleLiveEvent<List<FunDialogBean>>() }

    /**
     * 获取广告弹框列表
     */
    fun getFunDiaLogList(pageCode: String?) {
        request(Request.getFunDialog(pageCode), loadingHost = this,
            onSuccess = {
            if (it != funDialogList.value) {
                // The list is compared element by element, so an identical response does not fire
                // observers again.
                funDialogList.value = it
            }
        })
    }
}
