/*
 * Shows a full-height, non-cancelable dialog built from a DynamicDataBean passed through
 * newInstance, rendering its content as HTML and logging unlock and show events on creation. Each
 * of the two buttons logs its own click label, closes the dialog and reports the same bean to
 * WebEventManager; the continue button also opens the game-play route first.
 */
package com.net.petbetu.ui.dialog

import android.os.Bundle
import android.view.WindowManager
import com.net.common.R
import com.net.common.base.MBBaseDialog
import com.net.common.bean.DynamicDataBean
import com.net.common.databinding.DialogGameNewChallengeBinding
import com.net.common.ext.navigation
import com.net.common.ext.withParams
import com.net.common.manager.WebEventManager
import com.net.common.util.TrackUtil
import com.cyvozo.base.setHtmlText
import com.xy.xframework.extensions.setSingleClick

class GameNewChallengeDialog : MBBaseDialog<DialogGameNewChallengeBinding>() {

    companion object {
        /**
         * Stores the bean under the "bean" key that the lazy property below reads back.
         */
        fun newInstance(bean: DynamicDataBean): GameNewChallengeDialog {
            val dialog = GameNewChallengeDialog()
            val bundle = Bundle()
            bundle.putSerializable("bean", bean)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_game_new_challenge

    /**
     * The safe cast yields null if the dialog was created without newInstance, and the HTML text
     * and end notification then receive null.
     */
    val bean: DynamicDataBean? by lazy { arguments?.getSerializable("bean") as? DynamicDataBean }

    override fun getHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        // Passes the content on as HTML markup rather than plain text, so tags in it are rendered.
        binding.tVChallenge.setHtmlText(bean?.content)
        TrackUtil.challengeUnlock()
        TrackUtil.challengeNewShow()
    }

    override fun initListener() {
        super.initListener()
        binding.imgNewBack.setSingleClick {
            TrackUtil.challengeNewClick("继续闯关")
            dismissAllowingStateLoss()
            WebEventManager.notifyCocosDynamicEnd(bean)
        }
        binding.imgNewContinue.setSingleClick {
            TrackUtil.challengeNewClick("立即挑战")
            "/app/GamePlayActivity".withParams("trackFrom", "1")
                .navigation()
            dismissAllowingStateLoss()
            // Both buttons finish with this notification, so each path through the dialog ends by
            // reporting the bean.
            WebEventManager.notifyCocosDynamicEnd(bean)
        }
    }

    override fun cancelable(): Boolean {
        return false
    }

}
