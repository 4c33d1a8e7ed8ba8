/*
 * A dialog the user cannot cancel, asking them to agree to the privacy policy and user agreement,
 * with a track event when it shows and on each tap. Close only dismisses it. Agree dismisses it
 * and then runs the callback set through setBtnCallBack. The two text links open the agreement
 * pages with a title parameter and leave the dialog open.
 */
package com.net.common.ui.login

import com.net.common.R
import com.net.common.base.MBBaseDialog
import com.net.common.databinding.DialogLoginTipsBinding
import com.net.common.ext.navigation
import com.net.common.ext.withParams
import com.net.common.util.TrackUtil
import com.cyvozo.manager.XThemeAgreementManager
import com.xy.xframework.extensions.setSingleClick

class LoginTipsDialog : MBBaseDialog<DialogLoginTipsBinding>() {

    /**
     * Stays null until setBtnCallBack is called, and then agreeing only dismisses the dialog.
     */
    var block: (() -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_login_tips
    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()

        TrackUtil.loginAgreementDialogShow()
    }

    override fun initListener() {
        binding.imgCloseLogin.setSingleClick {
            TrackUtil.loginAgreementDialogClick("关闭")
            dismissAllowingStateLoss()
        }

        binding.tvLoginYs.setSingleClick {
            TrackUtil.agreementShow("2")
            XThemeAgreementManager.getPrivacyPolicyAgreement()?.withParams("title", "隐私政策")?.navigation()
        }

        binding.tvLoginXy.setSingleClick {
            TrackUtil.agreementShow("1")
            XThemeAgreementManager.getUserAgreement()?.withParams("title", "用户协议")?.navigation()
        }

        binding.flTySure.setSingleClick {
            TrackUtil.loginAgreementDialogClick("同意")
            dismissAllowingStateLoss()
            // Runs after dismissal and only on agree, never on close.
            block?.invoke()
        }
    }

    fun setBtnCallBack(block: () -> Unit): LoginTipsDialog {
        this.block = block
        return this
    }
}
