/*
 * Shows the outcome of a failed challenge from a DynamicDataBean. On open it records a show event,
 * posts true on "gameChallengeFail" and plays a sound. A coroutine then waits, runs the progress
 * bar animation while sliding the current-score marker, and fades in the buttons. The bean's
 * buttonType picks both the retry button's look and what a tap does. Leaving by retry or back
 * calls WebEventManager.notifyCocosDynamicEnd with 7 or 6.
 */
package com.net.petbetu.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.net.common.R
import com.net.common.ad.AdManager
import com.net.common.base.MBBaseDialog
import com.net.common.bean.DynamicDataBean
import com.net.common.databinding.DialogGameChallengeFailedBinding
import com.net.common.ext.toFloatOrZero
import com.net.common.manager.WebEventManager
import com.net.common.util.AnimatorUtil
import com.net.common.util.SoundUtil
import com.net.common.util.TrackUtil
import com.net.petbetu.utils.ViewToast
import com.cyvozo.ext.addAnimationListener
import com.xy.xframework.extensions.format2F
import com.xy.xframework.extensions.launchCatch
import com.xy.xframework.extensions.setSingleClick
import kotlinx.coroutines.delay
import kotlin.math.abs

/**
 * @Description 挑战失败弹窗
 */

class GameChallengeFailedDialog : MBBaseDialog<DialogGameChallengeFailedBinding>() {

    companion object {
        fun newInstance(bean: DynamicDataBean) = GameChallengeFailedDialog().apply {
            arguments = Bundle().apply {
                putSerializable("bean", bean)
            }
        }
    }

    /**
     * Read lazily from arguments. It is null if the argument is missing or has another type; the
     * null-safe calls below then fall back to zero, 100 or no action.
     */
    val bean by lazy {
        arguments?.getSerializable("bean") as? DynamicDataBean
    }

    override fun getLayoutId(): Int = R.layout.dialog_game_challenge_failed

    override fun fitsSystemWindows(): Boolean = false

    override fun cancelable(): Boolean = false

    /**
     * The marker's last x offset, so each slide starts where the previous one ended.
     */
    private var startPoint: Float = 0F

    override fun initView() {
        super.initView()
        TrackUtil.challengeFailShow()
        LiveEventBus.get<Boolean>("gameChallengeFail").post(true)
        //播放失败音效
        SoundUtil.playSound(requireActivity(), R.raw.game_fail, time = 4000L)
        // The buttons and finger hint start fully transparent so they appear only after the
        // progress animation. The coroutine is tied to the dialog's lifecycle.
        lifecycleScope.launchCatch {
            binding.clChallengeAgain.alpha = 0F
            binding.flChallengeBack.alpha = 0F
            binding.clickFinger.alpha = 0F
            delay(1000)
            binding.groupPro.visibility = View.VISIBLE
            var duration = 1000L
            // The animation is shortened to 500 ms when the result is under half the target.
            // Example: result 30, target 100 gives 60 < 100, so 500 ms. Result 60 gives 120, so
            // the duration stays at 1000 ms.
            val maxScore2 = (bean?.challengeResultScore.toFloatOrZero() * 2)
            val maxScore1 = bean?.challengeSuccessScore?.toFloatOrZero() ?: 100F
            if (maxScore2 < maxScore1) {
                duration = 500L
            }

            binding.failProgress.setProgressValue(
                bean?.challengeResultScore.toFloatOrZero(),
                bean?.challengeSuccessScore.toFloatOrZero(),
                duration
            ) {currentValue->
                try {
                        // Maps the animated value to a pixel offset: width × value / target. For
                        // example, width 600, target 100 and value 30 give 180 px. abs keeps the
                        // offset non-negative. Exceptions in an update are caught and printed, not
                        // propagated.
                        var cuValue =
                            binding.failProgress.width * currentValue / (bean?.challengeSuccessScore?.toFloat() ?: 100F)
                        AnimatorUtil.translationXAnim(
                            binding.clCurrentScore, startPoint, abs(cuValue), 20
                        ).start()
                        startPoint = abs(cuValue)
                        binding.tvCurrentScore.text = currentValue.toInt().toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Waits the chosen progress duration plus 200 ms, so the fade-ins begin after the bar
            // has had time to finish.
            delay(duration + 200)
            AnimatorUtil.alphaAnim(binding.clChallengeAgain, 0f, 1f, 500).start()
            AnimatorUtil.alphaAnim(binding.flChallengeBack, 0f, 1f, 500).start()
            // The finger hint is not shown for type 100, matching the isVisible=false set below.
            if (bean?.buttonType != 100) {
                AnimatorUtil.alphaAnim(binding.clickFinger, 0f, 1f, 500).start()
            }
        }
        // Each repeat jumps the PAG animation to progress 0.2, so later loops skip its opening
        // part.
        binding.pagView.addAnimationListener(onRepeat = {
            binding.pagView.setProgress(0.2)
        })
        binding.stRemainTimes.text = bean?.buttonText
        binding.tvCurrentScore.text = "0"
        binding.tvTargetScore.text = bean?.challengeSuccessScore.format2F()
        // Resets the bar before the delayed animation runs.
        binding.failProgress.initValue(0f, 100f)
        // The reward-ad icon is hidden only for the free type 99.
        binding.imgRewardAd.isGone= bean?.buttonType==99

        // Type 100 means no attempts are left, so the retry button is shown gray with a dark text
        // stroke.
        if (bean?.buttonType== 100){
            binding.imgRewardAd.setImageResource(R.drawable.game_play_btn_ad)
            binding.ivBtn.setImageResource(R.drawable.icon_cxtz_w)
            binding.clChallengeAgain.setBackgroundResource(R.drawable.bg_tx_dialog_btn_gray)
            binding.clickFinger.isVisible=false
            binding.stRemainTimes.setStrokeColor("#1F1F1F")
        }else{
            binding.imgRewardAd.setImageResource(R.drawable.game_reward_ad)
            binding.ivBtn.setImageResource(R.drawable.icon_cxtz_g)
            binding.clChallengeAgain.setBackgroundResource(R.drawable.bg_tx_dialog_btn)
            binding.clickFinger.isVisible=true
            binding.stRemainTimes.setStrokeColor("#267636")
        }

        //再次挑战
        binding.clChallengeAgain.setSingleClick {
            TrackUtil.challengeFailClick("1")
            // 1 plays a reward ad, 99 retries for free and 100 shows a toast. Any other value, or
            // a null bean, only records the click.
            when (bean?.buttonType) {
                //广告
                1 -> {
                    // When propAdButtonType is "1", the ad is skipped and the dialog ends the same
                    // way as the free case.
                    if (WebEventManager.propAdButtonType == "1") {//免费道具打开弹窗
                        dismissAllowingStateLoss()
                        WebEventManager.notifyCocosDynamicEnd(7)
                        return@setSingleClick
                    }
                    // The dialog stays open unless the ad reports a reward.
                    AdManager.playRewardAd(currentActivity, "bizSceneCode=204") { isAward, msg, rewardVerifyConfig ->
                        if (isAward) {
                            dismissAllowingStateLoss()
                            WebEventManager.notifyCocosDynamicEnd(7)
                        }
                    }
                }
                //免费
                99 -> {
                    dismissAllowingStateLoss()
                    WebEventManager.notifyCocosDynamicEnd(7)
                }
                //不可挑战
                100 -> ViewToast.show(binding.clFailedRoot, "今日挑战机会已用完，请明日再来~")
            }
        }

        //返回
        binding.flChallengeBack.setSingleClick {
            // Back ends with code 6, while a retry ends with 7.
            TrackUtil.challengeFailClick("2")
            dismissAllowingStateLoss()
            WebEventManager.notifyCocosDynamicEnd(6)
        }

    }
}
