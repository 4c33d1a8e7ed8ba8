/*
 * Shows a full-screen welfare offer that cannot be cancelled, with a tips text and a formatted
 * prize number taken from its arguments. The show is tracked on every open. Close tracks "0" and
 * tells Cocos that dialog 1 was closed with choice 2. Join tracks "1", opens GamePlayActivity with
 * trackFrom "3", dismisses, and tells Cocos choice 1.
 */
package com.net.petbetu.ui.dialog

import android.os.Bundle
import android.view.ViewGroup
import com.net.common.R
import com.net.common.base.MBBaseDialog
import com.net.common.databinding.DialogGameChallengeWelfareBinding
import com.net.common.ext.isNull
import com.net.common.ext.navigation
import com.net.common.ext.withParams
import com.net.common.manager.WebEventManager
import com.net.common.util.TrackUtil
import com.cyvozo.base.setHtmlText
import com.xy.xframework.extensions.format2F
import com.xy.xframework.extensions.setSingleClick

class GameChallengeWelfareDialog : MBBaseDialog<DialogGameChallengeWelfareBinding>() {
	companion object {
		fun newInstance(welfareNumber: String?, welfareTips: String?): GameChallengeWelfareDialog {
			val bundle = Bundle().apply {
				putString("welfareNumber", welfareNumber)
				putString("welfareTips", welfareTips)
			}
			return GameChallengeWelfareDialog().apply {
				arguments = bundle
			}
		}
	}

	override fun getLayoutId() = R.layout.dialog_game_challenge_welfare

	override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

	override fun fitsSystemWindows() = false

	override fun cancelable() = false

	override fun initView() {
		super.initView()

		// With no arguments, neither text is set, but the show is still tracked. newInstance
		// always stores welfareNumber, yet getString falls back to "50000" when the stored value
		// is null, before format2F.
		arguments?.let {
			//福利提示
			val welfareTips = it.getString("welfareTips")
			// An absent tip falls back to fixed HTML text with two phrases in red.
			if (welfareTips.isNull()) {
				binding.tVChallengeWelfare.setHtmlText("恭喜您获得瓜分现金大奖的机会\n点击<font color='#E00001'>立即参与</font>\n即可获得<font color='#E00001'>瓜分现金大奖</font>的资格！")
			} else {
				binding.tVChallengeWelfare.setHtmlText(welfareTips.toString())
			}
			//福利数量
			binding.tvWelfareNum.text = it.getString("welfareNumber", "50000").format2F()
		}

		//神出上报
		TrackUtil.challengeWelfareShow()
	}

	override fun initListener() {
		super.initListener()

		//关闭
		binding.imgCloseWelfare.setSingleClick {
			//神出上报
			TrackUtil.challengeWelfareClick("0")
			dismissAllowingStateLoss()
			//通知 Cocos 弹窗点击
			WebEventManager.dismissGameDialog(1, 2)
		}
		//立即参与
		binding.flGetWelfare.setSingleClick {
			//神出上报
			TrackUtil.challengeWelfareClick("1")
			"/app/GamePlayActivity".withParams(
				"trackFrom",
				"3"
			).navigation()
			// Navigation starts before the dismiss, and Cocos is told of the join only after both.
			dismissAllowingStateLoss()
			//通知 Cocos 弹窗点击
			WebEventManager.dismissGameDialog(1, 1)
		}
	}

}
