/*
 * Shows an app-upgrade prompt built from an AppUpdateBean and drives the download behind it.
 * initView fills the title and content from the bean, and the confirm button asks for permission
 * before calling download(). download() starts UpdateAppService and picks a path by
 * updateConfig.downloadBy, and realDownload wires DownloadAppUtils callbacks that switch the
 * layout between idle, progress and finished states. goHomeFlag is shared state between those
 * callbacks and the confirm listener: while it is set, the button sends the task to the back
 * instead of starting another download. show() also counts, in DataStoreManager, how often each
 * update id has been displayed.
 */
package com.net.common.ui.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentManager
import com.hjq.toast.ToastUtils
import com.net.common.MyApplication
import com.net.common.R
import com.net.common.base.MBBaseDialogFragment
import com.net.common.base.MBBaseViewModel
import com.net.common.bean.AppUpdateBean
import com.net.common.databinding.DialogNewVersionBinding
import com.net.common.ext.debugLog
import com.net.common.manager.DataStoreManager
import com.net.common.manager.PermissionManager
import com.net.common.util.TrackUtil
import extension.deleteFile
import extension.exitApp
import extension.isWifiConnected
import model.UiConfig
import model.UpdateConfig
import model.UpdateInfo
import update.DownloadAppUtils
import update.UpdateAppService
import update.UpdateAppUtils
import util.AlertDialogUtil
import util.GlobalContextProvider
import util.SPUtil

class UpdateAppDialog() : MBBaseDialogFragment<DialogNewVersionBinding, MBBaseViewModel>() {
    /**
     * Read lazily under the same "data" key the secondary constructor writes, so it is null when
     * the dialog was built without a bean.
     */
    private val data: AppUpdateBean? by lazy { arguments?.getParcelable<AppUpdateBean>("data") }
    /**
     * The update config and UI config below both come from this single UpdateInfo, fetched on
     * first use.
     */
    private val updateInfo: UpdateInfo by lazy { UpdateAppUtils.getUpdateInfo() }
    private val updateConfig: UpdateConfig by lazy { updateInfo.config }
    private val uiConfig: UiConfig by lazy { updateInfo.uiConfig }

    //是否显示更新内容
    var showContent = false

    //下载中点击确认按钮时将app退到后台
    var goHomeFlag = false

    /**
     * The no-arg primary constructor stays because the framework re-creates fragments through it,
     * which is also why the bean is passed by key rather than held in a field.
     */
    constructor(data: AppUpdateBean) : this() {
        debugLog("UpdateAppDialog constructor")
        dialogArgument.putParcelable("data", data)
    }

    override fun cancelable(): Boolean {
        return false
    }

    /**
     * With this false, back press and outside taps cannot close the dialog, so it closes only
     * through the cancel button or realDownload's dismiss.
     */
    override fun isCancelable(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_new_version
    }

    override fun initView() {
        super.initView()

        //安裝完成：刪除安裝檔(apk)
        deleteFile(SPUtil.getString("KEY_OF_SP_APK_PATH", ""))

        debugLog("UpdateAppDialog initView")
        TrackUtil.event_source = "sy-pop-bbsj"

        //确保全局Context已初始化
        if (GlobalContextProvider.mContext == null) {
            GlobalContextProvider.mContext = MyApplication.instance.applicationContext
        }
        binding?.tvUpdateTitle?.text = data?.upgradeTitle
        binding?.tvUpdateContent?.text = data?.upgradeContent

        // A null content makes the comparison null != true, so showContent is true;
        // whitespace-only content such as "  " gives false and hides the text.
        showContent = data?.upgradeContent?.trim()?.isBlank() != true
        binding?.tvUpdateContent?.visibility = if (showContent) View.VISIBLE else View.GONE
        //提前显示取消按钮
        binding?.btnUpdateCancel?.visibility =
            if (data?.upgradeMode == 1) View.VISIBLE else View.GONE
    }

    override fun initListener() {
        //取消更新、退出app按鈕
        binding?.btnUpdateCancel?.setOnClickListener {
            dismissAllowingStateLoss()
            // Mode 2 dismisses and then exits the app; any other mode only dismisses.
            if (data?.upgradeMode == 2) {
                exitApp()
            }
        }
        binding?.btnUpdateSure?.setOnClickListener {
            //下載中"最小化"app
            if (goHomeFlag) {
                requireActivity().moveTaskToBack(true)
                return@setOnClickListener
            }
            // Turned off only while the permission request runs; it is switched back on in the
            // permission callback and again when the dialog is dismissed.
            PermissionManager.setUsePriorityDialogMode(false)

            // If a download is already running, the permission flow is skipped and only the
            // dismiss callback below is added.
            if (!DownloadAppUtils.isDownloading()) {
                //下載dialog
                binding?.clUpdateRoot?.setVisibility(View.INVISIBLE)
                PermissionManager.requirePermission(
                    requireActivity(),
                    "APP版本升级"
                ) { granted ->
                    if (granted == true) {
                        download()
                    }
                    PermissionManager.setUsePriorityDialogMode(true)
                    binding?.clUpdateRoot?.setVisibility(View.VISIBLE)
                }
            }
            addDismissCallback {
                PermissionManager.setUsePriorityDialogMode(true)
            }
        }
        hideShowCancelBtn(!updateConfig.force)
    }

    private fun hideShowCancelBtn(show: Boolean) {
    }

    //開始下載
    fun download() {
        context?.startService(
            Intent(
                context,
                UpdateAppService::class.java,
            ),
        )
        // Other downloadBy values do nothing beyond the service start above.
        when (updateConfig.downloadBy) {
            257 -> {
                var checkWifi = updateConfig.checkWifi
                // checkWifi ends up true only when the config asks for it, a context exists and
                // Wi-Fi is not connected; a null context skips the notice and downloads at once.
                if (checkWifi && (context != null && !isWifiConnected(context as Context))) {
                    checkWifi = true
                } else {
                    checkWifi = false
                }
                if (checkWifi) {
                    AlertDialogUtil.show(
                        requireActivity(),
                        requireContext().getString(R.string.check_wifi_notice),
                        onConfirm = {
                            realDownload()
                        }
                    )
                }

                // When the notice is shown, the download waits for its confirm button; nothing
                // starts if the user does not confirm.
                if (!checkWifi)
                    realDownload()
            }

            258 -> {
                DownloadAppUtils.downloadForWebView(updateInfo.apkUrl)
            }

            else -> {}
        }
    }

    private fun realDownload() {
        // The progress UI and its callbacks are set up only when the dialog stays open; otherwise
        // the download runs with the dialog dismissed at the end.
        if (updateConfig.force || updateConfig.alwaysShowDownLoadDialog) {
            DownloadAppUtils.setOnError {
                binding?.apply {
                    goHomeFlag = false
                    progressBar.visibility = View.GONE
                    tvUpdateContent.visibility = if (showContent) View.VISIBLE else View.GONE
                    btnUpdateSure.getChildAt(0)
                        .setBackgroundResource(R.drawable.text_ljgx)
                    //下载错误
                    if (updateConfig.alwaysShowDownLoadDialog) {
                        hideShowCancelBtn(false)
                    }
                }
            }
            DownloadAppUtils.setOnReDownload {
                binding?.apply {
                    goHomeFlag = false
                    progressBar.visibility = View.GONE
                    tvUpdateContent.visibility = if (showContent) View.VISIBLE else View.GONE
                    btnUpdateSure.getChildAt(0)
                        .setBackgroundResource(R.drawable.text_htyx)
                    //重新下载
                }
            }

            DownloadAppUtils.setOnProgress { progress ->
                binding?.apply {
                    // A value of 100 moves to the finished state and clears goHomeFlag; any lower
                    // value, for example 40, shows the bar at 40 and sets goHomeFlag.
                    val isDone = progress == 100
                    if (isDone) {
                        goHomeFlag = false
                        progressBar.visibility = View.GONE
                        tvUpdateContent.visibility = View.GONE
                        btnUpdateSure.getChildAt(0)
                            .setBackgroundResource(R.drawable.text_ljgx)
                        //下载完成
                        if (updateConfig.alwaysShowDownLoadDialog) {
                            hideShowCancelBtn(false)
                        }
                    }

                    if (!isDone) {
                        btnUpdateSure.getChildAt(0)
                            .setBackgroundResource(R.drawable.text_htyx)
                        //下载进度
                        goHomeFlag = true
                        progressBar.visibility = View.VISIBLE
                        tvUpdateContent.visibility = View.GONE
                        btnUpdateCancel.visibility = View.GONE
                        progressBar.progress = progress
                        if (updateConfig.alwaysShowDownLoadDialog) {
                            hideShowCancelBtn(false)
                        }
                    }
                }
            }
            binding?.btnUpdateSure?.getChildAt(0)
                ?.setBackgroundResource(R.drawable.text_htyx)
            //开始下载
            goHomeFlag = true
            binding?.progressBar?.visibility = View.VISIBLE
            binding?.tvUpdateContent?.visibility = View.GONE
            binding?.btnUpdateCancel?.visibility = View.GONE
            binding?.progressBar?.progress = 0
        }
        DownloadAppUtils.download()

        if (updateConfig.showDownloadingToast)
            ToastUtils.show(uiConfig.downloadingToastText)

        // Without force or alwaysShowDownLoadDialog, the dialog closes right after the download
        // starts.
        if (!updateConfig.force && !updateConfig.alwaysShowDownLoadDialog)
            dismissAllowingStateLoss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // With a null bean the key is 0, and neither check below matches, so the count under 0 is
        // incremented.
        val key = data?.id ?: 0
        if (data?.totalPopupNums == 0 || data?.upgradeMode == 2) {
            return
        }
        val timeShowMap = DataStoreManager.updateDialogShowMap
        // The count for this id goes up by one: an absent entry becomes 1, an entry of 2 becomes
        // 3; the whole map is then written back.
        timeShowMap[key] = (timeShowMap[data?.id ?: 0] ?: 0) + 1
        DataStoreManager.updateDialogShowMap = timeShowMap
    }
}
