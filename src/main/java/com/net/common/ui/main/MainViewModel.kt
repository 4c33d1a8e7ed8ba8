/*
 * Fetches the app update record and the article list through Request and publishes each to its
 * LiveData. getAppUpdate uses its optional callback to tell the caller whether the update is
 * forced. getArticleList also stores the list in DataStoreManager and starts image preloading
 * through launchIOCatch.
 */
package com.net.common.ui.main

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.net.common.MyApplication
import com.net.common.base.MBBaseViewModel
import com.net.common.bean.AppUpdateBean
import com.net.common.bean.ArticleListBean
import com.net.common.manager.DataStoreManager
import com.net.common.network.Request
import com.cyvozo.ext.glidePreload
import com.cyvozo.ext.launchIOCatch
import com.xy.network.ext.request

class MainViewModel(application: Application) : MBBaseViewModel(application) {
    val appUpdateData = MutableLiveData<AppUpdateBean>()
    var mArticleData = MutableLiveData<List<ArticleListBean>>()

    fun getAppUpdate(callBack: ((Boolean) -> Unit)? = null) {
        // Error toasts are turned off here, and a failed request reports false to callBack.
        Request.appUpdate.request(this, isShowErrorToast = false, errorCallBack = {
            callBack?.invoke(false)
        }, successCallBack = {
            // Only publish the update when a popup is requested or the update is forced
            if (it != null && ((it.upgradePopupFlag == 1) || (it.upgradeMode == 2))) {
                appUpdateData.value = it
                // For example, upgradePopupFlag 1 with upgradeMode 1 publishes the data but
                // reports false; only upgradeMode 2 reports true.
                callBack?.invoke(it.upgradeMode == 2)
            } else {
                callBack?.invoke(false)
            }
        })
    }

    fun getArticleList() {
        // A null list skips image preloading, but it is still stored and posted.
        Request.articleList.request(false, successCallBack = {
            MyApplication.instance.launchIOCatch { it?.forEach { item -> item.image?.glidePreload() } }
            DataStoreManager.mainTabArticleDate = it
            mArticleData.value = it
        })
    }
}
