/*
 * Holds the network calls used by the setting screens. deleteAccount sends the cancelUser request
 * with a loading dialog and posts true to deleteSucceed on success, or false on any error.
 * getAppUpdate passes the update bean to its optional callback only when userPageUpgradeTipsFlag
 * equals 1. Otherwise, or on error, it passes null.
 */
package com.net.common.ui.setting

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.net.common.base.MBBaseViewModel
import com.net.common.bean.AppUpdateBean
import com.net.common.network.Request
import com.xy.network.ext.request

open class SettingViewModel(application: Application) : MBBaseViewModel(application) {

    /**
     * Each deleteAccount call sets exactly one value here.
     */
    var deleteSucceed = MutableLiveData<Boolean>()

    fun deleteAccount() {
        Request.cancelUser().request(
            this,
            isShowDialog = true,
            success = {
                deleteSucceed.value = true
            },
            error = { m ->
                deleteSucceed.value = false
            })
    }

    fun getAppUpdate(callBack: ((AppUpdateBean?) -> Unit)? = null) {
        Request.getAppUpdate().request(
            this,
            isShowDialog = false,
            success = {
                if (it?.userPageUpgradeTipsFlag == 1) {
                    callBack?.invoke(it)
                } else {
                    callBack?.invoke(null)
                }
            }, error = {
                callBack?.invoke(null)
            })
    }


}
