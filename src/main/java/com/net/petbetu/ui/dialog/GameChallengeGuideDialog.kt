/*
 * Shows a non-cancelable guide dialog whose view animation reveals a guide panel and a pulsing
 * button. On the first animation start, a coroutine tied to the dialog's lifecycle hides the
 * panel, waits six seconds, fades it in and then pulses the button. Each repeat shows the panel at
 * once and jumps the animation back. Tapping the button runs the stored callback, closes the
 * dialog and notifies WebEventManager.
 */
package com.net.petbetu.ui.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.net.common.R
import com.net.common.base.MBBaseDialog
import com.net.common.databinding.DialogGameChallengeGuideBinding
import com.net.common.manager.WebEventManager
import com.net.common.util.AnimatorUtil
import com.net.common.util.TrackUtil
import com.cyvozo.ext.addAnimationListener
import com.xy.xframework.extensions.launchCatch
import com.xy.xframework.extensions.setSingleClick
import kotlinx.coroutines.delay

/**
 * 参赛游戏引导
 */
class GameChallengeGuideDialog : MBBaseDialog<DialogGameChallengeGuideBinding>() {
    var block: (() -> Unit)? = null
    /**
     * Returns the dialog itself so the callback can be set while building and showing it in one
     * chain.
     */
    fun setBtnCallBack(block: () -> Unit): GameChallengeGuideDialog {
        this.block = block
        return this
    }
    override fun getLayoutId(): Int {
        return R.layout.dialog_game_challenge_guide
    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }
    /**
     * Starts true and is cleared on the first start, so the delayed reveal is scheduled once per
     * dialog even if onStart fires again.
     */
    private var showBottom = true
    override fun initView() {
        super.initView()
        TrackUtil.challengeGuide(7)

        binding.pagGuide.addAnimationListener(onStart = {
            if (showBottom){
                showBottom = false
                // The coroutine is tied to the dialog's lifecycle, so the pending delay is dropped
                // if the dialog is destroyed first.
                lifecycleScope.launchCatch {
                    binding.clChallengeGuide.alpha = 0f
                    delay(6000)
                    binding.clChallengeGuide.visibility = View.VISIBLE
                    AnimatorUtil.alphaAnim(binding.clChallengeGuide, 0f, 1f, 500).start()
                    delay(500) //动画
                    //引导按钮缩放提示
                    val translationX = ObjectAnimator.ofFloat(binding.flGuide, "scaleX", 1f, 1.1f,1f,1.1f,1f)
                    val translationY = ObjectAnimator.ofFloat(binding.flGuide, "scaleY", 1f, 1.1f,1f,1.1f,1f)
                    val animatorSet = AnimatorSet()
                    animatorSet.playTogether(translationX, translationY)
                    animatorSet.duration = 1000
                    animatorSet.start()

                }
            }

        }, onRepeat = {
            binding.clChallengeGuide.visibility = View.VISIBLE
            binding.clChallengeGuide.alpha = 1f
            // each repeat restarts from 20% progress
            binding.pagGuide.progress = 0.2
        })


        // The callback runs before the dialog is dismissed, so it can still act while the dialog
        // is attached.
        binding.flGuide.setSingleClick {
            TrackUtil.failClick()
            block?.invoke()
            dismissAllowingStateLoss()
            WebEventManager.dismissGameDialog(5)
        }
    }
}
