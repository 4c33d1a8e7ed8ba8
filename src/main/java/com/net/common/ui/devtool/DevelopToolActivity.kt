/*
 * Developer settings screen that reads and writes flags in DataStoreManager and shows the version,
 * user id, device id and user token. Opening the screen turns developerModel on. The title-bar
 * action clears the custom domain and channel, turns developerModel and releaseDebug off, and
 * finishes. Buttons store a custom domain, channel or attribution channel, select a fixed test
 * domain or a release debug build, toggle anti-cheat and turn ads off. Copy buttons pass the
 * displayed text to doCopy.
 */
package com.net.common.ui.devtool

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.hjq.toast.ToastUtils
import com.net.common.R
import com.net.common.base.MBBaseActivity
import com.net.common.databinding.DevelopToolBinding
import com.net.common.ext.navigation
import com.net.common.manager.AppManager
import com.net.common.manager.DataStoreManager
import com.net.common.manager.UserManager
import com.xy.common.base.XBaseConfig
import com.xy.common.device.DeviceInfo

class DevelopToolActivity : MBBaseActivity<DevelopToolBinding, DevelopToolViewModel>() {

    override fun getPageName(): String {
        return "开发者模式"
    }

    override fun interceptFinish(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        titleBarView?.setTitle("开发者模式")
        titleBarView?.setRightText("恢复设置")
        titleBarView?.setRightClickListener {
            // The reset leaves preventCheat, closeAd and the custom attribution channel at their
            // stored values.
            DataStoreManager.setCustomDomain("")
            DataStoreManager.setCustomChannel("")
            DataStoreManager.developerModel = false
            DataStoreManager.releaseDebug = false
            ToastUtils.show("恢复设置成功！")
            finish()
        }
        binding.tvPreventCheat.text = "防作弊(${DataStoreManager.preventCheat})"
        // The domain, channel and attribution-channel input rows and two divider lines are hidden,
        // so their inputs and confirm buttons are not shown.
        binding.llEditDomain.visibility = View.GONE
        binding.llEditChannel.visibility = View.GONE
        binding.llEditTrackChannel.visibility = View.GONE
        binding.line1.visibility = View.GONE
        binding.line2.visibility = View.GONE
        // Opening this screen turns developer mode on by itself; only the title-bar reset above
        // turns it back off.
        DataStoreManager.developerModel = true
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        binding.tvVersion.text = "版本号：v${packageInfo.versionName}"
        binding.tvUserID.text = "${UserManager.userInfo.id}"
        binding.tvDeviceID.text = DeviceInfo.getDeviceId()
        binding.tvUserToken.text = UserManager.userToken
        // The edit fields are prefilled with the current app channel and attribution channel, so
        // confirming without editing stores the current value as the custom one.
        binding.editChannel.setText(XBaseConfig.appChannel)
        binding.editTrackChannel.setText(AppManager.trackChannel)

        binding.copyUserID.setOnClickListener {
            doCopy(binding.tvUserID.text.toString())
        }
        binding.copyDeviceID.setOnClickListener {
            doCopy(binding.tvDeviceID.text.toString())
        }
        binding.copyUserToken.setOnClickListener {
            doCopy(binding.tvUserToken.text.toString())
        }
        binding.tvPreventCheat.setOnClickListener {
            // The stored flag is read once and its negation goes to both the label and the store,
            // so each tap flips it. For example, stored false shows "防作弊(true)" and saves true.
            val preventCheat = DataStoreManager.preventCheat
            binding.tvPreventCheat.text = "防作弊(${!preventCheat})"
            DataStoreManager.preventCheat = !preventCheat
        }
        binding.sureDomain.setOnClickListener {
            val domain = binding.editDomain.text.toString()
            if (domain.isEmpty()) {
                ToastUtils.show("域名不能为空！")
            } else {
                DataStoreManager.setCustomDomain(domain)
                ToastUtils.show("自定义域名设置成功！")
            }
        }
        binding.sureChannel.setOnClickListener {
            val channel = binding.editChannel.text.toString()
            // The channel check uses isBlank, so whitespace-only input is rejected, while the
            // domain and attribution-channel checks use isEmpty and accept it.
            if (channel.isBlank()) {
                ToastUtils.show("渠道不能为空！")
            } else {
                DataStoreManager.setCustomChannel(channel)
                ToastUtils.show("自定义渠道设置成功！")
            }
        }
        binding.sureTrackChannel.setOnClickListener {
            val channel = binding.editTrackChannel.text.toString()
            if (channel.isEmpty()) {
                ToastUtils.show("归因渠道不能为空！")
            } else {
                DataStoreManager.setCustomTrackChannel(channel)
                ToastUtils.show("自定义归因渠道设置成功！")
            }
        }
        binding.testDomain.setOnClickListener {
            DataStoreManager.setCustomDomain("http://localdev.test.example")
            ToastUtils.show("测试域名设置成功！")
        }
        binding.releaseDomain.setOnClickListener {
            DataStoreManager.releaseDebug = true
            DataStoreManager.setCustomDomain("")
            ToastUtils.show("正式环境的调试包设置成功！")
        }
        binding.tvOpenTest.setOnClickListener {
            "/app/TestActivity".navigation()
        }
        binding.tvVip.setOnClickListener {
            DataStoreManager.closeAd = true
            // Only the closeAd flag is stored here; the toast asks for a restart before it takes
            // effect.
            ToastUtils.show("关闭成功,请重启")
        }
        binding.tvSyncDrama.setOnClickListener {
        }


    }

    private fun doCopy(content: String) {
        // Failures from getting the clipboard service or setting the clip are printed and
        // swallowed, so no success toast appears when copying fails.
        try {
            val cmb = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            //将文本内容放到系统剪贴板里。
            cmb.setPrimaryClip(ClipData.newPlainText(null, content))
            ToastUtils.show("复制成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.develop_tool
    }
}
