/*
 * Tab page for personal settings. It shows the user's name and ID, two switches whose state is
 * read from and written to DataStoreManager, and rows that open the privacy policy, the user
 * agreement and the feedback page. The feedback row is visible only while user_advise_enter_switch
 * equals 1; this is checked at setup and again each time the tab child resumes. Every resume also
 * requests the user-center function list again.
 */
package com.net.common.ui.mine

import android.view.View
import com.net.common.R
import com.net.common.ext.navigation
import com.net.common.ext.withParams
import com.net.common.manager.DataStoreManager
import com.net.common.manager.UserManager
import com.net.common.ui.main.tab.TabFragment
import com.cyvozo.manager.XThemeAgreementManager
import com.net.common.databinding.FragmentMainMineBinding
import com.xy.xframework.extensions.setSingleClick

class MineFragment : TabFragment<FragmentMainMineBinding, MineViewModel>() {
    override fun getLayoutId(): Int = R.layout.fragment_main_mine
    override fun getPageName(): String {
        return "我的"
    }

    override fun getPageCode(): String {
        return "myCenterPage"
    }

    override fun initView() {
        val userInfo = UserManager.getUserInfo()
        binding.tvId.text = "ID：${userInfo.id}"
        binding.tvName.text = userInfo.userName
        binding.btnNotice.isChecked = DataStoreManager.getNoticeEnable()
        binding.btnTuiJian.isChecked = DataStoreManager.getPersonalRecommend()
        // Any value other than 1, including 0, hides the row with GONE so it takes up no space.
        binding.clFeedback.visibility = if (DataStoreManager.getFunctionSwitchBean().user_advise_enter_switch == 1) View.VISIBLE else View.GONE;
    }

    override fun onResume() {
        super.onResume()
        viewModel.getUserCenterFunc()
    }

    override fun onChildResume() {
        super.onChildResume()
        binding.clFeedback.visibility = if (DataStoreManager.getFunctionSwitchBean().user_advise_enter_switch == 1) View.VISIBLE else View.GONE;
    }

    override fun initListener() {
        super.initListener()
        binding.clPrivatePolicy.setSingleClick{
            // Nothing happens if no agreement is configured or withParams returns null; otherwise
            // the title parameter is added before navigating.
            XThemeAgreementManager.getPrivacyPolicyAgreement()?.let {
                val params = it.withParams("title","隐私政策");
                params?.navigation()
            }
        }
        binding.clUsePolicy.setSingleClick{
            XThemeAgreementManager.getUserAgreement()?.let {
                val params = it.withParams("title","用户协议");
                params?.navigation()
            }
        }
        binding.clFeedback.setSingleClick{
            XThemeAgreementManager.getAgreement("opinionFeedbackUrl")?.navigation();
        }
        // Tapping the whole row flips the switch first and then stores its new checked state, so
        // the stored value matches the switch right after the tap.
        binding.clNotice.setOnClickListener {
            binding.btnNotice.isChecked = !binding.btnNotice.isChecked
            DataStoreManager.setNoticeEnable(binding.btnNotice.isChecked)
        }
        binding.clTuiJian.setOnClickListener {
            binding.btnTuiJian.isChecked = !binding.btnTuiJian.isChecked
            DataStoreManager.setPersonalRecommend(binding.btnTuiJian.isChecked)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
