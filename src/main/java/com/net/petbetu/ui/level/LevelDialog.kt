/*
 * Shows the user's level withdrawal rows in a full-screen dialog, with a header for name, avatar,
 * amount and remarks. initView creates LevelAdapter, seeded with the userLevel argument, and wires
 * the clicks. initViewObservable then asks the view model for the task list and refills the
 * adapter and header each time levelTaskBean emits. Tapping a status "1" row requests its reward,
 * while any other row shows its tip. On destroy the dialog asks AdManager for an interstitial ad,
 * and it also calls WebEventManager when it was opened with itemId "2".
 */
package com.net.petbetu.ui.level

import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.net.common.R
import com.net.common.ad.AdManager
import com.net.common.base.MBBaseDialogFragment
import com.net.common.databinding.DialogLevelBinding
import com.net.common.ext.navigation
import com.net.common.ext.startNumberDanceAnimation
import com.net.common.ext.toFloatOrZero
import com.net.common.ext.withParams
import com.net.common.manager.DataStoreManager
import com.net.common.manager.WebEventManager
import com.net.common.util.TrackUtil
import com.net.petbetu.utils.showToast
import com.cyvozo.base.setHtmlText
import com.cyvozo.ext.loadImage
import com.cyvozo.manager.XThemeAgreementManager
import com.xy.xframework.extensions.format2F
import com.xy.xframework.extensions.loadCircleCrop
import com.xy.xframework.extensions.setSingleClick

class LevelDialog : MBBaseDialogFragment<DialogLevelBinding, LevelViewModel>() {

    /**
     * This defaults to "1". LevelUpDialog passes "2", which changes what onDestroy does.
     */
    val itemId: String by lazy {
        dialogArgument.getString("itemId", "1")
    }
    /**
     * This defaults to "-1" and is handed to LevelAdapter to choose which claimable row gets
     * highlighted.
     */
    val userLevel: String by lazy {
        dialogArgument.getString("userLevel", "-1")
    }

    override fun getLayoutId(): Int = R.layout.dialog_level

    override fun fitsSystemWindows(): Boolean = false

    override fun getGravity(): Int = Gravity.CENTER

    override fun getHeight(): Int = MATCH_PARENT

    private var levelAdapter: LevelAdapter? = null

    override fun initView() {
        super.initView()
        binding.ivBack.setSingleClick {
            dismissAllowingStateLoss()
        }
        // The adapter gets userLevel before setList binds any row, because the first claimable
        // bind reads it and may overwrite it.
        levelAdapter = LevelAdapter().apply {
            userLevel = this@LevelDialog.userLevel
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = levelAdapter
        binding.recyclerView.itemAnimator = null
        levelAdapter?.setOnItemClickListener { _, _, i ->
            val item = levelAdapter?.getItem(i)
            // Only status "1" rows can be claimed, by their dataId. Every other row shows its
            // tipContent as a toast instead.
            if (item?.status == "1") {
                viewModelDialog.levelGetReward(item.dataId)
            } else {
                context?.showToast(item?.tipContent)
            }
        }
        // The rule link is shown only when the remote switch grade_withdrawal_rule_switch equals
        // 1.
        binding.tvRule.isVisible = DataStoreManager.functionSwitchBean.grade_withdrawal_rule_switch == 1
        binding.tvRule.setSingleClick {
            XThemeAgreementManager.getAgreement("withdrawalRule")?.withParams("title", "提现规则")
                ?.apply {
                    navigation()
                }
        }

    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModelDialog.levelTaskList()
        viewModelDialog.levelTaskBean.observe(this) {
            levelAdapter?.setList(it?.withdrawalItemVoList)
            // The page-show event records the entry source together with the level returned by the
            // server.
            TrackUtil.userPageShow(itemId, it?.nowLevel)
            binding.tvUserName.text = it?.userName
            binding.ivAvatar.loadCircleCrop(it?.userImg)

            val money = it?.amount.format2F()
            // The count-up from 0 runs only when the formatted amount differs from the value last
            // stored. Storing the new value means the next emission with the same amount is shown
            // without animation.
            if (money == DataStoreManager.levelAmount) {
                binding.tvMoney.text = it?.amount.format2F()
            } else {
                DataStoreManager.levelAmount = money
                binding.tvMoney.startNumberDanceAnimation(0f, money.toFloatOrZero())
            }
            binding.tvRemark.setHtmlText(it?.payRemark)
            binding.ivLevel.loadImage(it?.image)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the entry from LevelUpDialog, which uses itemId "2", sends this notification.
        if (itemId == "2") {
            WebEventManager.notifyCocosDynamicEnd()
        }
        (activity as? AppCompatActivity)?.let {
            AdManager.showInsertAdForRandom(it, "等级提现弹窗")
        }
    }

}
