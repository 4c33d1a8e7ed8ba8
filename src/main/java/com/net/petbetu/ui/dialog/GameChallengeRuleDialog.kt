/*
 * Shows the challenge rules in a full-height, non-cancelable dialog. initView requests the rule
 * from the ViewModel and renders its content, and the close icon is the way out.
 */
package com.net.petbetu.ui.dialog

import com.net.common.R
import com.net.common.base.MBBaseDialogFragment
import com.net.common.databinding.DialogGameChallengeRuleBinding
import com.cyvozo.base.setHtmlText
import com.xy.xframework.extensions.setSingleClick

class GameChallengeRuleDialog : MBBaseDialogFragment<DialogGameChallengeRuleBinding, ChallengeViewModel>() {

    override fun getLayoutId(): Int = R.layout.dialog_game_challenge_rule

    override fun getHeight(): Int {
        return -1
    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        // The rule's content is treated as HTML when it is shown.
        viewModelDialog.getChallengeRule(this){
            binding.tVRule.setHtmlText(it.content)
        }
    }

    override fun initListener() {
        super.initListener()
        binding.imgCloseRule.setSingleClick {
            dismissAllowingStateLoss()
        }
    }
}
