/*
 * Base view model for tabs: it passes each floating-item list to the caller and republishes any
 * item with businessCode "user_deposit_flag" through piggyFloatData.
 */
package com.net.common.ui.main.tab

import android.app.Application
import com.net.common.base.MBBaseViewModel
import com.cyvozo.bean.XThemeFloatBean
import com.xy.xframework.command.SingleLiveEvent

open class TabViewModel(application: Application) : MBBaseViewModel(application) {

    /**
     * The event object is created the first time it is accessed.
     */
    val piggyFloatData by lazy { SingleLiveEvent<XThemeFloatBean>() }

    override fun getPageFloatList(
        pageCode: String,
        extendParams: String?,
        businessParams: Map<String, Any?>?,
        callback: ((List<XThemeFloatBean>?) -> Unit)?,
    ) {
        super.getPageFloatList(pageCode, extendParams, businessParams) { data ->
            callback?.invoke(data)
            // This runs after the caller's callback, and matches are assigned in list order, so
            // the last match stays as the value.
            data?.forEach {
                if (it.businessCode == "user_deposit_flag") {
                    piggyFloatData.value = it
                }
            }
        }
    }
}
