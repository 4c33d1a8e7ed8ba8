package com.net.common.ui.login

import com.hjq.toast.ToastUtils
import com.net.common.R
import com.net.common.base.MBBaseDialogFragment
import com.net.common.databinding.DialogRealNameVerifyBinding
import com.net.common.manager.UserManager
import com.xy.xframework.extensions.setSingleClick

/**
 * Real-name check required by the anti-addiction switch; the callback runs once the server accepts
 * the name and ID number.
 */
class RealNameVerifyDialog : MBBaseDialogFragment<DialogRealNameVerifyBinding, LoginViewModel>() {

    private var verifyBlock: (() -> Unit)? = null

    fun verifyCallBack(block: () -> Unit): RealNameVerifyDialog {
        verifyBlock = block
        return this
    }

    override fun getLayoutId() = R.layout.dialog_real_name_verify

    override fun cancelable() = false

    override fun initListener() {
        binding.imgCloseVerify.setSingleClick {
            dismissAllowingStateLoss()
        }
        binding.tvVerifySure.setSingleClick {
            val name = binding.EdRealName.text.toString().trim()
            val num = binding.EdRealNum.text.toString().trim()
            if (name.isEmpty()) {
                ToastUtils.show("请输入真实姓名")
                return@setSingleClick
            }
            if (num.isEmpty()) {
                ToastUtils.show("请输入身份证号")
                return@setSingleClick
            }
            viewModelDialog.realNameVerify(name, num)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Errors are toasted and tracked by the view model; only a passed check closes the dialog.
        viewModelDialog.realNameVerifyData.observe(this) { passed ->
            if (passed == true) {
                UserManager.updateUserInfo(UserManager.getUserInfo().apply { realNameCertFlag = 1 })
                dismissAllowingStateLoss()
                verifyBlock?.invoke()
            }
        }
    }
}
