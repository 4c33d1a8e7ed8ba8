/*
 * Shows the signed-in user's profile together with a set of setting toggles and account actions in
 * a full-height dialog. initView starts a user-info fetch, and initListener fills the header from
 * the LiveData that fetch updates. Three toggles are stored locally through DataStoreManager,
 * while the fourth is saved on the server and is changed only after its request returns. The
 * buttons lead to account deletion, to logout after a confirmation dialog, and to agreement pages.
 * Every dismissal goes through the overridden dismissAllowingStateLoss, which also asks AdManager
 * for an interstitial ad.
 */
package com.net.petbetu.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.net.common.ad.AdManager
import com.net.common.base.MBBaseDialog
import com.net.common.base.loadRoundGlideImg
import com.net.common.databinding.DialogUserCenterBinding
import com.net.common.ext.navigation
import com.net.common.ext.withParams
import com.net.common.manager.DataStoreManager
import com.net.common.manager.UserManager
import com.net.common.manager.WebEventManager
import com.net.common.network.Request
import com.xy.network.ext.request
import com.xy.xframework.extensions.setSingleClick
import com.cyvozo.manager.XThemeAgreementManager

class UserCenterDialog : MBBaseDialog<DialogUserCenterBinding>() {

    override fun getLayoutId(): Int = com.net.common.R.layout.dialog_user_center

    override val pageName: String
        get() = "个人中心弹窗"

    var block: ((Boolean) -> Unit)? = null


    companion object {
        fun newInstance(): UserCenterDialog {
            val args = Bundle()
            val fragment = UserCenterDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        // Only starts the fetch; the result arrives through the LiveData observed in initListener.
        UserManager.requestUserInfo()
    }

    override fun initListener() {
        // Observed with the dialog as lifecycle owner. Each update overwrites the header views and
        // re-syncs cb4 from UserManager.userInfo rather than from the emitted value.
        UserManager.getUserInfoLiveData().observe(this) {
            binding.tvName.text = it.userName
            binding.tvInvCode.text = "邀请码:${it.inviteCode}"
            binding.tvActiveLevel.text = "活跃等级:${it.activeMetaLevel}"
            binding.ivHead.loadRoundGlideImg(it.headerImage, 11)
            binding.cb4.isSelected = UserManager.userInfo.recommendFlag == 1
        }

        binding.vClose.setSingleClick {
            dismissAllowingStateLoss()
        }

        // The cb1 to cb3 toggles follow one pattern: the stored int 1 means selected and anything
        // else means not selected. A click flips the view first, writes back 1 or 0, then notifies
        // WebEventManager.
        binding.cb1.isSelected = DataStoreManager.localFlagDm == 1
        binding.cb1.setOnClickListener {
            binding.cb1.isSelected = !binding.cb1.isSelected
            DataStoreManager.localFlagDm = if (binding.cb1.isSelected) 1 else 0
            WebEventManager.userManualChange()
        }

        binding.cb2.isSelected = DataStoreManager.localFlagMusic == 1
        binding.cb2.setOnClickListener {
            binding.cb2.isSelected = !binding.cb2.isSelected
            DataStoreManager.localFlagMusic = if (binding.cb2.isSelected) 1 else 0
            WebEventManager.userManualChange()
        }

        binding.cb3.isSelected = DataStoreManager.localFlagVoice == 1
        binding.cb3.setOnClickListener {
            binding.cb3.isSelected = !binding.cb3.isSelected
            DataStoreManager.localFlagVoice = if (binding.cb3.isSelected) 1 else 0
            WebEventManager.userManualChange()
        }

        // Set here as well, so cb4 has a state before the observer's first update.
        binding.cb4.isSelected = UserManager.userInfo.recommendFlag == 1
        binding.cb4.setSingleClick {
            // The new flag is derived from the stored userInfo, not from the view: a stored 1
            // sends 0. The stored flag and the view change only inside the request callback.
            val flag = if (UserManager.userInfo.recommendFlag == 1) 0 else 1
            Request.saveUserPrivacySwitchConfig(
                UserManager.userInfo.messageNotifyFlag, flag
            )
                .request {
                    UserManager.userInfo.recommendFlag = flag
                    binding.cb4.isSelected = flag == 1
                }
        }

        binding.btnLeft.setSingleClick {
            "/app/DeleteAccountActivity".navigation()
        }

        binding.btnRight.setSingleClick {
           ExitTipsDialog
               .newInstance()
               .setBtnCallBack { flag ->
                   if (flag) {
                       // Logout runs only when the confirmation returns true; the dialog closes
                       // before the login page opens.
                       UserManager.quitLogin {
                            dismissAllowingStateLoss()
                           "/app/LoginWechatActivity".navigation()
                        }
                    }

               }
               .show()
        }

        binding.tvPro1.setSingleClick {
            // If the manager returns no agreement, the null-safe chain skips navigation.
            XThemeAgreementManager.getUserAgreement()?.withParams("title", "用户协议")?.navigation()
        }

        binding.tvPro2.setSingleClick {
            XThemeAgreementManager.getPrivacyPolicyAgreement()?.withParams("title", "隐私政策")?.navigation()
        }

        // Visibility is decided once at setup and only an exact 1 shows the feedback entry.
        binding.vFeedback.isVisible = DataStoreManager.functionSwitchBean.user_advise_enter_switch == 1

        binding.tvPro3.setSingleClick {
            XThemeAgreementManager.getAgreement("opinionFeedbackUrl")?.withParams("title", "意见反馈")?.navigation()
        }
    }

    // Opens the developer tools page; not attached to any view
    private fun developToolClick(v: View): Boolean {
        "/app/DevelopToolActivity".navigation()
        return true
    }

    override fun dismissAllowingStateLoss() {
        // The ad request needs an AppCompatActivity host, so other hosts just dismiss.
        super.dismissAllowingStateLoss()
        if (activity is AppCompatActivity) AdManager.showInsertAdForRandom(activity as AppCompatActivity, "个人中心弹窗")
    }

    fun setBtnCallBack(block: (Boolean) -> Unit) :UserCenterDialog{
        this.block = block
        return this
    }

    /**
     * Back and outside taps don't close the dialog; in this code only vClose and logout dismiss
     * it.
     */
    override fun cancelable(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean = false
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

}
