/*
 * Runs the login requests. Real-name verification posts its result to realNameVerifyData, and
 * WeChat binding only shows a toast on error. A companion routine puts app-update info into
 * appUpdateData, which all callers share, and each of its paths posts a value.
 */
package com.net.common.ui.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.hjq.toast.ToastUtils
import com.net.common.base.MBBaseViewModel
import com.net.common.bean.AppUpdateBean
import com.net.common.network.Request
import com.net.common.util.TrackUtil
import com.xy.network.ext.request

/**
 * @Description 登录ViewModel
 */
class LoginViewModel(application: Application) : MBBaseViewModel(application) {
    /**
     * Set to false on any request error, otherwise to the server's result.
     */
    var realNameVerifyData: MutableLiveData<Boolean> = MutableLiveData()

    //实名同步
    fun realNameVerify(name: String?, cardNum: String?) {
        Request.getRealNameVerifyStatus(name, cardNum).request(this,
            isShowLoading = false,
            isShowErrorToast = true,
            error = {
                ToastUtils.show(it.message)
                realNameVerifyData.value = false
                TrackUtil.realNameFail(it.message)
            },
            success = {
                realNameVerifyData.value = it
            }
        )
    }

    //绑定微信
    fun userBindWechat(wechatCode: String) {
        Request.bindWechat(wechatCode).request(this,
            isShowLoading = false,
            isShowErrorToast = false,
            error = {
                ToastUtils.show(it.message)
            },
            success = {
            }
        )
    }

    companion object {
        val appUpdateData = MutableLiveData<AppUpdateBean>()
        /**
         * The callback only ever gets false, and only when no upgrade dialog is posted. For popup
         * or forced upgrades it is not called.
         */
        fun getAppUpdate(callBack: ((isFirstOpen: Boolean) -> Unit)? = null) {
            Request.getAppUpdate().request(error = { e ->
                callBack?.invoke(false)

                val bean = AppUpdateBean()
                bean.upgradePopupFlag = 0
                appUpdateData.value = bean
            }) {
                // For example, upgradePopupFlag 1 is posted as is, whatever upgradeMode holds.
                // Flag 0 with upgradeMode 2 is also posted. A null response falls through to the
                // else branch.
                if (it?.upgradePopupFlag == 1) {
                    //后台弹窗升级
                    appUpdateData.value = it
                } else if (it?.upgradeMode == 2) { //强制升级
                    appUpdateData.value = it
                } else {
                    callBack?.invoke(false)

                    val bean = AppUpdateBean()
                    bean.upgradePopupFlag = 0
                    appUpdateData.value = bean
                }
            }
        }
    }
}
