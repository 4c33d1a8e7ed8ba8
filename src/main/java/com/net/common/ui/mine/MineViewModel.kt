/*
 * Loads the user-center function list over the network and publishes it as LiveData for the mine
 * screens to observe.
 */
package com.net.common.ui.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.net.common.bean.UserCenterFuncBean
import com.net.common.network.Request
import com.net.common.ui.main.tab.TabViewModel
import com.xy.common.ext.debugLog

class MineViewModel(application: Application) : TabViewModel(application) {

    //// UI 变更 ////
    val mUserCenterFuncBean: MutableLiveData<List<UserCenterFuncBean>> = MutableLiveData()

    fun getUserCenterFunc() {
        val startTime = System.currentTimeMillis();
        Request.userCenterFunc.request {
            ("耗时:${System.currentTimeMillis() - startTime}ms").debugLog("@@")
            // The elapsed time is logged even for a null response, but a null response leaves the
            // previous list in place, so observers get no update.
            if (it != null) {
                mUserCenterFuncBean.value = it
            }
        }
    }
}
