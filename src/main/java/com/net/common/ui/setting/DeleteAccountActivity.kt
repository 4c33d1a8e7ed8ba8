/*
 * Shows the account deletion screen, where the continue button stays blocked until the user ticks
 * the checkbox. Once ticked, a confirmation dialog calls the view model's deleteAccount, but only
 * when the dialog's result is true. The deleteSucceed LiveData decides the outcome. On success,
 * local user data is reset, every activity is finished and the process exits about half a second
 * later. On failure, a toast asks the user to retry.
 */
package com.net.common.ui.setting

import com.hjq.toast.ToastUtils
import com.net.common.R
import com.net.common.base.MBBaseActivity
import com.net.common.bean.UserInfo
import com.net.common.databinding.ActivityDeleteAccountBinding
import com.net.common.manager.UserDataStoreManager
import com.net.common.manager.UserManager
import com.net.petbetu.ui.dialog.DeleteTipsDialog
import com.cyvozo.ext.launchDefaultCatch
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.lifecycle.ActivityManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay

class DeleteAccountActivity : MBBaseActivity<ActivityDeleteAccountBinding, SettingViewModel>() {

    /**
     * This flag is flipped only by imgCheck and read by the continue button. It starts unticked.
     */
    private var boxChecked = false

    override fun getLayoutId(): Int = R.layout.activity_delete_account

    override fun getPageName(): String = "注销账号"

    override fun showTitleBar() = false
    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        initClickListener()
    }

    private fun initClickListener() {
        binding.ivBack.setSingleClick { finish() }
        binding.tvAgree.setSingleClick {

        }
        binding.tvContinue.setSingleClick {
            if (!boxChecked) {
                ToastUtils.show("请先阅读并勾选同意账号注销重要提示")
                return@setSingleClick
            }
            // Dismissing the dialog with a false result does nothing, so the user stays on this
            // screen.
            DeleteTipsDialog.newInstance()
                .apply {
                    block = { result ->
                        if (result) {
                            viewModel.deleteAccount()
                        }
                    }
                }
                .show(this)
        }

        // This uses a plain click listener rather than setSingleClick, so every tap flips the
        // state and its icon.
        binding.imgCheck.setOnClickListener {
            if (boxChecked) {
                boxChecked = false
                binding.imgCheck.setImageResource(R.drawable.ic_check_normal)
            } else {
                boxChecked = true
                binding.imgCheck.setImageResource(R.drawable.ic_check_select)
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.deleteSucceed.observe(this) { succeed ->
            if (succeed) {
                // Stored user data is updated and the in-memory user is replaced with a default
                // UserInfo before the screens are closed.
                UserDataStoreManager.update()
                UserManager.updateUserInfo(UserInfo())
                ActivityManager.finishAllActivity()
                GlobalScope.launchDefaultCatch {
                    // The 500 ms pause on a background coroutine gives the finished activities
                    // time before System.exit ends the whole process.
                    delay(500)
                    System.exit(0)
                }
            } else {
                ToastUtils.show("注销失败,请稍后重试")
            }
        }
    }

}
