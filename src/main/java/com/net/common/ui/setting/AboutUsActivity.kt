/*
 * Runs the settings page. The back arrow closes it, and the check-update row asks the view model
 * for an update, then shows a toast or the update dialog. The two agreement rows open a web page
 * route. On start the same update request only toggles the new-version marker.
 */
package com.net.common.ui.setting

import android.view.View
import com.hjq.toast.ToastUtils
import com.net.common.AppConfig
import com.net.common.R
import com.net.common.base.MBBaseActivity
import com.net.common.databinding.ActivityAboutUsBinding
import com.net.common.ext.navigation
import com.net.common.ext.pageRouter
import com.net.common.util.AppUpdateUtil
import com.xy.xframework.extensions.setSingleClick

/**
 * The settings page ("设置" in the mine list): check for an update and open the agreements.
 */
class AboutUsActivity : MBBaseActivity<ActivityAboutUsBinding, SettingViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_about_us

    override fun getPageName(): String = "设置"

    override fun showTitleBar() = false

    override fun initView() {
        super.initView()
        binding.ivBack.setSingleClick { finish() }
        binding.jcgx.setSingleClick {
            // A null result means there is no newer version. Otherwise the dialog for that update
            // is shown, if the utility returns one.
            viewModel.getAppUpdate { appUpdate ->
                if (appUpdate == null) {
                    ToastUtils.show("已经是最新版本！")
                } else {
                    AppUpdateUtil.getUpdateDialog(appUpdate, true)?.show(this)
                }
            }
        }
        binding.yhzc.setSingleClick { openAgreement(AppConfig.SERVICE_AGREEMENT, "用户协议") }
        binding.ysxy.setSingleClick { openAgreement(AppConfig.PRIVACY_AGREEMENT, "隐私政策") }
        // This runs once at start and only sets the marker: GONE for a null result, VISIBLE for
        // anything else.
        viewModel.getAppUpdate { binding.vNewApp.visibility = if (it == null) View.GONE else View.VISIBLE }
    }

    /**
     * Both agreements open the same web route, which receives the url and title as extras.
     */
    private fun openAgreement(url: String, title: String) {
        "/app/WebNativeActivity".pageRouter(mutableMapOf("url" to url, "title" to title)).navigation()
    }
}
