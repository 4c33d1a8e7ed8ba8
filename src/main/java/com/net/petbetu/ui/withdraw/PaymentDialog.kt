/*
 * Shows a centered, full-height payment confirmation dialog that the background cannot cancel. Its
 * user name, avatar, amount, info and tip text are all strings read from dialogArgument. The show
 * and the confirm tap are both reported to TrackUtil with the info text, and the button then just
 * dismisses.
 */
package com.net.petbetu.ui.withdraw

import android.view.Gravity
import android.view.ViewGroup
import com.net.common.R
import com.net.common.base.MBBaseDialogFragment
import com.net.common.databinding.DialogPaymentBinding
import com.net.common.util.TrackUtil
import com.cyvozo.base.setHtmlText
import com.xy.xframework.extensions.loadCircleCrop
import com.xy.xframework.extensions.setSingleClick

class PaymentDialog : MBBaseDialogFragment<DialogPaymentBinding, WithdrawModel>() {
    override fun getLayoutId(): Int = R.layout.dialog_payment
    override fun initView() {
        super.initView()
        // A missing key yields null here; only the tracking calls below substitute a default.
        val money = dialogArgument.getString("money")
        val info = dialogArgument.getString("info")
        val tip = dialogArgument.getString("tip")
        val userImg = dialogArgument.getString("userImg")
        val userName = dialogArgument.getString("userName")
        // The same default label is used on click, so show and click events carry matching text
        // when info is absent.
        TrackUtil.requireShow(info ?: "现金提现需要连续登录3天")
        binding.tvUserName.text = userName
        binding.ivAvatar.loadCircleCrop(userImg)
        binding.tvMoney.text = money
        binding.tvInfo.setHtmlText(info)
        binding.tvTip.setHtmlText(tip)
        binding.clBtn.setSingleClick {
            dismissAllowingStateLoss()
            TrackUtil.requireClick(info ?: "现金提现需要连续登录3天", "确认信息无误")
        }
    }

    /**
     * 是否沉浸式状态栏
     */
    override fun fitsSystemWindows(): Boolean{
        return false
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * 弹窗高度
     */
    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * 不可点击背景关闭
     */
    override fun cancelable(): Boolean = false
}
