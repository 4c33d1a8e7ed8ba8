/*
 * Builds the update prompt from server data. It first configures the shared UpdateAppUtils
 * instance with the download URL, title, content, a custom layout and force mode. It then decides
 * whether to return a dialog, based on isShow, the library's show flags, and a stored flag keyed
 * by package name plus server version name. Because of that flag, an unforced update is offered
 * only once per version.
 */
package com.net.common.util

import com.net.common.R
import com.net.common.bean.AppUpdateBean
import com.net.common.ext.debugLog
import com.net.common.ui.dialog.UpdateAppDialog
import extension.globalContext
import model.UiConfig
import model.UpdateConfig
import update.UpdateAppUtils
import util.SPUtil

object AppUpdateUtil {


    /**
     * 获取更新弹窗
     */
    fun getUpdateDialog(appUpdateBean: AppUpdateBean, isShow: Boolean? = false): UpdateAppDialog? {
        debugLog("getUpdateDialog")
        appUpdateBean.run {

            val updateConfig = UpdateConfig()
            updateConfig.alwaysShowDownLoadDialog = true
            // force is set only when upgradeMode equals 2; every other value leaves it off.
            updateConfig.force = this.upgradeMode == 2
            val uiConfig = UiConfig()
            uiConfig.uiType = "CUSTOM"
            uiConfig.customLayoutId = R.layout.dialog_new_version

            UpdateAppUtils
                .getInstance()
                .apkUrl(this.upgradeFileUrl ?: "")
                .updateTitle(this.upgradeTitle ?: "")
                .updateContent(this.upgradeContent ?: "")
                .updateConfig(updateConfig)
                .uiConfig(uiConfig)

            //isShow 为 true 时直接返回弹窗
            if (isShow == true) {
                // Returning here skips writing the seen flag, so a dialog opened on request does
                // not mark the version as already prompted.
                return UpdateAppDialog(this)
            }


            //记录该版本已提示
            val key1 = (globalContext()?.packageName ?: "") + UpdateAppUtils.getUpdateInfo().config.serverVersionName;
            val shownBefore = SPUtil.getBoolean(key1, false)
            // The flag is written before the decision is made. The first call for a version
            // returns a dialog, and later calls return null unless alwaysShow, thisTimeShow or
            // force is set.
            SPUtil.putBase(key1, true)

            val isShowDialog = UpdateAppUtils.getUpdateInfo().config.alwaysShow or UpdateAppUtils.getUpdateInfo().config.thisTimeShow or UpdateAppUtils.getUpdateInfo().config.force
            return if (isShowDialog) {
                UpdateAppDialog(this)
            } else {
                if (shownBefore) null else UpdateAppDialog(this)
            }

        }
    }


}
