/*
 * Shows a full-screen tips dialog whose mode comes from tipsType. Continue mode shows a single
 * confirm button. Back mode shows a back and continue pair, warning that leaving loses progress
 * and costs a challenge attempt. Optional tipsContent replaces the text. Showing and clicking are
 * reported through TrackUtil with codes "0" close, "1" continue and "2" back. Only the back-mode
 * buttons tell Cocos the choice.
 */
package com.net.petbetu.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.net.common.R
import com.net.common.base.MBBaseDialog
import com.net.common.databinding.DialogGameChallengeTipsBinding
import com.net.common.manager.WebEventManager
import com.net.common.util.TrackUtil
import com.cyvozo.base.setHtmlText
import com.xy.xframework.extensions.isNull
import com.xy.xframework.extensions.setSingleClick

class GameChallengeTipsDialog : MBBaseDialog<DialogGameChallengeTipsBinding>() {
	companion object {
		const val CHALLENGE_TIPS_CONTINUE = "challengeContinue"
		const val CHALLENGE_TIPS_BACK = "challengeBack"

		fun newInstance(tipsContent: String?, tipsType: String?): GameChallengeTipsDialog {
			val bundle = Bundle().apply {
				putString("challengeTips", tipsContent)
				putString("tipsType", tipsType)
			}
			return GameChallengeTipsDialog().apply {
				arguments = bundle
			}
		}
	}

	private val dialogTipsContent by lazy {
		arguments?.getString("challengeTips")
	}

	private val dialogTipsType by lazy {
		arguments?.getString("tipsType")
	}

	override fun getLayoutId() = R.layout.dialog_game_challenge_tips

	override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

	override fun fitsSystemWindows() = false

	override fun cancelable() = false

	override fun initView() {
		super.initView()
		binding.imgCloseTips.visibility = View.GONE
		// Any other tipsType, including null, keeps the layout's default visibility and reports no
		// show event.
		when (dialogTipsType) {
			CHALLENGE_TIPS_CONTINUE -> {
				binding.clTipsDouble.visibility = View.GONE
				binding.flTyTipSingle.visibility = View.VISIBLE
				binding.imgTipsText.setImageResource(R.drawable.text_tips_jxcg)
				//神出上报
				TrackUtil.challengeContinueShow()
			}

			CHALLENGE_TIPS_BACK -> {
				binding.clTipsDouble.visibility = View.VISIBLE
				binding.flTyTipSingle.visibility = View.GONE
				binding.tVChallengeTips.setHtmlText("返回将失去闯关进度，且消耗一次挑战机会！")
				//神出上报
				TrackUtil.challengeRetentionShow()
			}
		}
		// This runs after the when, so content that is present replaces the fixed back-mode text.
		// The gameChallengeFail observer is tied to this dialog's lifecycle, and only a back-mode
		// dialog closes itself on that event.
		if (!dialogTipsContent.isNull()) binding.tVChallengeTips.setHtmlText(dialogTipsContent)

		//监听闯关失败事件
		LiveEventBus.get<Boolean>("gameChallengeFail").observe(this) {
			//只有闯关返回提示弹窗监听
			if (dialogTipsType == CHALLENGE_TIPS_BACK) dismissAllowingStateLoss()
		}
	}

	override fun initListener() {
		super.initListener()

		//关闭
		binding.imgCloseTips.setSingleClick {
			// Any mode other than continue, including null, is reported as a retention close. This
			// button is set to GONE in initView.
			if (dialogTipsType == CHALLENGE_TIPS_CONTINUE) TrackUtil.challengeContinueClick("0") else TrackUtil.challengeRetentionClick(
				"0"
			)
			dismissAllowingStateLoss()
		}
		//确定继续挑战
		binding.flTyTipSingle.setSingleClick {
			//神出上报
			if (dialogTipsType == CHALLENGE_TIPS_CONTINUE) TrackUtil.challengeContinueClick("1")
			// Clicks on this button are tracked only in continue mode, but they dismiss in every
			// mode.
			dismissAllowingStateLoss()
		}
		//返回
		binding.imgTipsBack.setSingleClick {
			//神出上报
			TrackUtil.challengeRetentionClick("2")
			// The dialog is dismissed before Cocos hears of dialog 3 with choice 2 for back;
			// continue below sends choice 1.
			dismissAllowingStateLoss()
			//通知 Cocos 弹窗点击
			WebEventManager.dismissGameDialog(3, 2)
		}
		//继续挑战
		binding.imgTipsContinue.setSingleClick {
			//神出上报
			TrackUtil.challengeRetentionClick("1")
			dismissAllowingStateLoss()
			//通知 Cocos 弹窗点击
			WebEventManager.dismissGameDialog(3, 1)
		}
	}
}
