/*
 * Shows a non-cancelable game-failure dialog that fades in its close icon, then its tip text and
 * main button 500 ms later, with the button pulsing until the view is destroyed. Callers build it
 * through newInstance and attach a callback with setBtnCallBack before showing it. Either click
 * records a tracking event, passes true (button) or false (close) to the callback, dismisses, and
 * calls WebEventManager.notifyCocosDynamicEnd(3).
 */
package com.net.petbetu.ui.game

import android.animation.Animator
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.net.common.R
import com.net.common.ad.AdManager
import com.net.common.base.MBBaseDialog
import com.net.common.databinding.DialogGameFailBinding
import com.net.common.manager.WebEventManager
import com.net.common.util.AnimatorUtil
import com.net.common.util.SoundUtil
import com.net.common.util.TrackUtil
import com.cyvozo.base.setHtmlText
import com.cyvozo.ext.addAnimationListener
import com.cyvozo.ext.isNull
import com.xy.xframework.extensions.launchCatch
import com.xy.xframework.extensions.setSingleClick
import kotlinx.coroutines.delay

class GameFailDialog : MBBaseDialog<DialogGameFailBinding>() {

    companion object {

        /**
         * Values go into the Fragment arguments Bundle, so they are restored if the system
         * recreates the dialog.
         */
        fun newInstance(tip: String?, btnType: String?): GameFailDialog {
            val args = Bundle()
            args.putString("tip", tip)
            args.putString("btnType", btnType)
            val fragment = GameFailDialog()
            fragment.arguments = args
            return fragment
        }
    }

    val tip by lazy {
        arguments?.getString("tip")
    }

    val btnType by lazy {
        arguments?.getString("btnType")
    }

    override fun getLayoutId(): Int = R.layout.dialog_game_fail

    /**
     * Not stored in the arguments, so it is null after recreation and the null-safe invocations
     * then do nothing.
     */
    var block: ((Boolean) -> Unit)? = null

    private var btnScaleAnim: Animator? = null
    /**
     * Back press and outside touches cannot close it; only the two click handlers dismiss.
     */
    override fun cancelable(): Boolean = false

    fun setBtnCallBack(block: (Boolean) -> Unit): GameFailDialog {
        this.block = block
        return this
    }

    override fun initView() {
        super.initView()
        TrackUtil.failShow()
        SoundUtil.playSound(
            requireActivity(),
            R.raw.game_fail,
            time = 4000
        )
        // Start the views transparent so they do not show before their fade-in starts.
        binding.ivClose.alpha = 0f
        binding.tvInfo.alpha = 0f
        binding.clBtn.alpha = 0f
        AnimatorUtil.alphaAnim(binding.ivClose, 0f, 1f, 500).start()
        lifecycleScope.launchCatch {
            // Waits for the 500 ms close-icon fade before fading in the text and button.
            delay(500)
            AnimatorUtil.alphaAnim(binding.tvInfo, 0f, 1f, 500).start()
            AnimatorUtil.alphaAnim(binding.clBtn, 0f, 1f, 500).start()
            // Kept in a field because it repeats without end and must be cancelled in
            // onDestroyView.
            btnScaleAnim = AnimatorUtil.scaleAnimForever(binding.clBtn, 0.9f, 1.1f, 0.9f, 1000)
            btnScaleAnim?.start()
        }
        binding.pagView.addAnimationListener(onStart = {
            binding.pagView.progress = 0.2
        })
        if (tip.isNull()) {
            // INVISIBLE rather than GONE keeps the text's layout space.
            binding.tvInfo.visibility = View.INVISIBLE
        } else {
            binding.tvInfo.visibility = View.VISIBLE
        }
        binding.tvInfo.setHtmlText(tip)
        binding.clBtn.setSingleClick {
            TrackUtil.failClick()
            // The callback fires before the ad or the dismissal.
            block?.invoke(true)
            // btnType "1": show a reward ad before closing
            if (btnType == "1") {
                // Dismissal and the end notification wait for the ad to close, whatever the
                // success value.
                AdManager.playRewardAd(currentActivity, "bizSceneCode=114@propType=4", onClose = { success, message ->
                    dismissAllowingStateLoss()
                    WebEventManager.notifyCocosDynamicEnd(3)
                })
            } else {
                dismissAllowingStateLoss()
                WebEventManager.notifyCocosDynamicEnd(3)
            }
        }
        binding.ivClose.setSingleClick {
            TrackUtil.failClick()
            block?.invoke(false)
            dismissAllowingStateLoss()
            WebEventManager.notifyCocosDynamicEnd(3)
        }
    }

    override fun onDestroyView() {
        // Stops the endless pulse so it does not keep animating a view that is being destroyed.
        btnScaleAnim?.cancel()
        btnScaleAnim = null
        super.onDestroyView()
    }

    override fun fitsSystemWindows(): Boolean = false
}
