/*
 * Shows a full-screen success dialog that the user cannot cancel by back press or outside touch,
 * opened through newInstance, which stores a DynamicDataBean under the "bean" key for the lazy
 * bean property to read back. On open it plays the fireworks sound, fills the challenge text from
 * the bean's content, then fades that text in. Confirming dismisses the dialog and then notifies
 * Cocos that the dynamic has ended, with code 6.
 */
package com.net.petbetu.ui.dialog

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.net.common.R
import com.net.common.base.MBBaseDialog
import com.net.common.bean.DynamicDataBean
import com.net.common.databinding.DialogGameChallengeSucceedBinding
import com.net.common.manager.WebEventManager
import com.net.common.util.AnimatorUtil
import com.net.common.util.SoundUtil
import com.cyvozo.base.setHtmlText
import com.xy.xframework.extensions.launchCatch
import com.xy.xframework.extensions.setSingleClick
import kotlinx.coroutines.delay

class GameChallengeSucceedDialog : MBBaseDialog<DialogGameChallengeSucceedBinding>() {
	companion object {
		fun newInstance(bean: DynamicDataBean): GameChallengeSucceedDialog {
			val bundle = Bundle().apply {
				putSerializable("bean", bean)
			}
			return GameChallengeSucceedDialog().apply {
				arguments = bundle
			}
		}
	}

	/**
	 * Read once, on first access; it is null when there are no arguments or the stored value is
	 * not a DynamicDataBean.
	 */
	val bean: DynamicDataBean? by lazy {
		arguments?.getSerializable("bean") as? DynamicDataBean
	}

	override fun getLayoutId() = R.layout.dialog_game_challenge_succeed

	override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

	override fun fitsSystemWindows() = false

	override fun cancelable() = false

	override fun initView() {
		super.initView()
		SoundUtil.playSound(requireActivity(), R.raw.fireworks, false, 3000)
		binding.tVChallenge.setHtmlText(bean?.content)
		// Starting at alpha 0 keeps the text invisible until the fade from 0 to 1 begins, 200 ms
		// later, and runs for 500 ms; lifecycleScope cancels the delay if the dialog's lifecycle
		// ends first.
		binding.tVChallenge.alpha = 0f
		lifecycleScope.launchCatch {
			delay(200)
			AnimatorUtil.alphaAnim(binding.tVChallenge, 0f, 1f, 500).start()
		}
	}

	override fun initListener() {
		super.initListener()

		//确认
		binding.flSucceedSure.setSingleClick {
			dismissAllowingStateLoss()
			WebEventManager.notifyCocosDynamicEnd(6)
		}
	}

}
