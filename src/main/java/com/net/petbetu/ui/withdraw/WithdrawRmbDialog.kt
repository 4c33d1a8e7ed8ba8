/*
 * Shows a full-height, centered, non-cancelable cash withdraw dialog with a balance, a list of
 * withdraw options and an action button. initViewObservable asks the view model to load
 * withdrawalTask and observes withdrawBean. Each emission fills the adapter's user data and list,
 * sets the remark and updates the balance. The main button reads the latest withdrawBean and opens
 * one of two follow-up dialogs. Every close through dismissAllowingStateLoss also requests a
 * random interstitial ad.
 */
package com.net.petbetu.ui.withdraw

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.net.common.R
import com.net.common.ad.AdManager
import com.net.common.base.MBBaseDialogFragment
import com.net.common.bean.DynamicDataBean
import com.net.common.databinding.DialogWithdrawRmbBinding
import com.net.common.ext.navigation
import com.net.common.ext.startNumberDanceAnimation
import com.net.common.ext.toFloatOrZero
import com.net.common.ext.withParams
import com.net.common.manager.DataStoreManager
import com.net.common.util.TrackUtil
import com.cyvozo.base.setHtmlText
import com.cyvozo.manager.XThemeAgreementManager
import com.xy.xframework.extensions.format2F
import com.xy.xframework.extensions.setSingleClick

class WithdrawRmbDialog : MBBaseDialogFragment<DialogWithdrawRmbBinding, WithdrawModel>() {
    private var withdrawRmbAdapter: WithdrawRmbAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_withdraw_rmb
    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun initView() {
        super.initView()
        binding.ivClose.setSingleClick {
            dismissAllowingStateLoss()
        }

        // The adapter field stays null until this point, which is why the observer reaches it only
        // through safe calls.
        withdrawRmbAdapter = WithdrawRmbAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = withdrawRmbAdapter
        binding.clBtn.setSingleClick {
            TrackUtil.toCashClick("3")
            // Nothing happens while withdrawBean has no value, or when popupVo.code is neither
            // "10" nor "11".
            viewModelDialog.withdrawBean.value?.apply {
                if (popupVo?.code == "10") {
                    val bean = DynamicDataBean()
                    // Builds the bean that WithdrawTagDialog reads, and its button callback also
                    // closes this dialog, which triggers the ad below.
                    bean.buttonType = 1000
                    bean.cashAmount = amount
                    bean.titleImg = popupVo?.image
                    bean.content = popupVo?.popupContent
                    WithdrawTagDialog.newInstance(bean)
                        .setBtnCallBack {
                            dismissAllowingStateLoss()
                        }.show()
                } else if (popupVo?.code == "11") {
                    // The user image and name are copied onto popupVo before handing it over. The
                    // "11" match above means popupVo was non-null when it was checked.
                    popupVo?.userImg = userImg
                    popupVo?.userName = userName
                    WithdrawPayDialog.newInstance(popupVo!!).show()
                }
            }
        }

        // A null switch, or any value other than 1, hides the agreement link. The rule link below
        // follows the same rule with its own switch.
        binding.tvAgreement.visibility =
            if (DataStoreManager.functionSwitchBean.coin_withdrawal_user_agreement_switch == null || DataStoreManager.functionSwitchBean.coin_withdrawal_user_agreement_switch != 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
        binding.tvAgreement.setSingleClick {
            // If the agreement manager returns no route, the chained safe calls make the click do
            // nothing.
            XThemeAgreementManager.userAgreement?.withParams("title", "用户协议")?.navigation()
        }
        binding.tvRule.visibility =
            if (DataStoreManager.functionSwitchBean.coin_withdrawal_rule_switch == null || DataStoreManager.functionSwitchBean.coin_withdrawal_rule_switch != 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
        binding.tvRule.setSingleClick {
            XThemeAgreementManager.getAgreement("withdrawalRule")?.withParams(
                "title",
                "提现规则"
            )?.navigation()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModelDialog.withdrawalTask()

        viewModelDialog.withdrawBean.observe(this) {
            withdrawRmbAdapter?.userImg = it?.userImg
            withdrawRmbAdapter?.userName = it?.userName
            withdrawRmbAdapter?.setList(it?.withdrawalItemVoList)
            binding.tvTag.setHtmlText(it?.remark)

            // If the formatted amount equals the cached DataStoreManager.cashAmount, the text is
            // set directly. Otherwise the cache is updated and the number animates from 0 to the
            // new value, so a given amount animates only the first time it differs from the cache.
            val moneyTemp = it?.amount.format2F()
            if (DataStoreManager.cashAmount == moneyTemp) {
                binding.tvMoney.text = it?.amount.format2F()
            } else {
                DataStoreManager.cashAmount = moneyTemp
                binding.tvMoney.startNumberDanceAnimation(0f, moneyTemp.toFloatOrZero())
            }
        }
    }

    /**
     * Overridden so that both the close icon and the WithdrawTagDialog callback lead to the ad
     * request, which is made only when the host activity is an AppCompatActivity.
     */
    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        (activity as? AppCompatActivity)?.let {
            AdManager.showInsertAdForRandom(it, "现金提现弹窗")
        }
    }
}
