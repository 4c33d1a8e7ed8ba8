/*
 * Shows a full-screen reward popup that can't be cancelled, built from a DynamicDataBean passed in
 * through the arguments. It fades in the info block and the buttons after coroutine delays. Each
 * button logs a tracking click, passes true or false to the caller's block, and claims the reward:
 * by a rewarded ad when the URL calls for one, otherwise by the clean-car reward request. When a
 * claim finishes without follow-up popup data, the dialog closes and tells the web layer the
 * dynamic popup has ended.
 */
package com.net.petbetu.ui.game

import android.animation.Animator
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.hjq.toast.ToastUtils
import com.net.common.R
import com.net.common.base.MBBaseDialog
import com.net.common.bean.DynamicDataBean
import com.net.common.bean.ExtendDataBean
import com.net.common.databinding.DialogGameRewardBinding
import com.net.common.ext.isPlayRewardAd
import com.net.common.ext.playRewardAd
import com.net.common.manager.DataStoreManager
import com.net.common.manager.UserManager
import com.net.common.manager.WebEventManager
import com.net.common.network.Request
import com.net.common.util.AnimatorUtil
import com.net.common.util.SoundUtil
import com.net.common.util.TrackUtil
import com.cyvozo.ext.addAnimationListener
import com.xy.network.ext.request
import com.xy.xframework.extensions.launchCatch
import com.xy.xframework.extensions.setSingleClick
import kotlinx.coroutines.delay

class GameRewardDialog :
    MBBaseDialog<DialogGameRewardBinding>() {

    /**
     * Reads the value stored by newInstance on first access; it stays null without that argument,
     * so every later use goes through safe calls.
     */
    val bean: DynamicDataBean? by lazy { arguments?.getSerializable("bean") as? DynamicDataBean }

    /**
     * Gets true from the main button and false from the text button; it is called before the claim
     * starts, so it runs whatever the claim's outcome.
     */
    var block: ((Boolean) -> Unit)? = null

    private var btnScaleAnim: Animator? = null

    companion object {
        fun newInstance(bean: DynamicDataBean): GameRewardDialog {
            val bundle = Bundle()
            bundle.putSerializable("bean", bean)

            val dialog = GameRewardDialog()
            dialog.arguments = bundle

            return dialog
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_game_reward
    override val pageName: String
        get() = "游戏奖励弹窗"
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun cancelable(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }


    override fun onDestroyView() {
        // Stops the endless scale loop started in initView, which would otherwise keep animating a
        // destroyed view.
        btnScaleAnim?.cancel()
        btnScaleAnim = null
        super.onDestroyView()
    }

    fun setBtnCallBack(block: (Boolean) -> Unit): GameRewardDialog {
        this.block = block
        return this
    }

    override fun initView() {
        super.initView()

        ///红包音效标识为1时播放音效
        if (bean?.redPackSoundEffectsFlag == 1){
            SoundUtil.playSound(requireActivity(), R.raw.game_reward, false, 3000)
        }

        // Each time the title animation ends, its progress is set back to 0.2.
        binding.pagTitle.addAnimationListener(onEnd = {
            binding.pagTitle.setProgress(0.2)
        })

        binding.clInfo.alpha = 0f
        // The info block starts fading at 500 ms and is fully shown at 1000 ms, so the buttons,
        // starting at 750 ms, appear while it is half visible.
        lifecycleScope.launchCatch {
            delay(500)
            AnimatorUtil.alphaAnim(binding.clInfo,0f, 1f, 500).start()
        }

        binding.clBtn.alpha = 0f
        binding.tvBtn.alpha = 0f
        lifecycleScope.launchCatch {
            delay(750)
            AnimatorUtil.alphaAnim(binding.clBtn,0f, 1f, 250).start()
            btnScaleAnim = AnimatorUtil.scaleAnimForever(binding.clBtn,0.9f, 1.1f, 0.9f,1000)
            btnScaleAnim?.start()
            AnimatorUtil.alphaAnim(binding.tvBtn,0f, 1f, 250).start()
        }

        TrackUtil.rewardShow()
        binding.tvWx.text = "${bean?.cashAmount}元"
        binding.tvRed.text = "${bean?.redPackAmount}元"
        binding.tvBtn.text = bean?.buttonText2

        binding.clBtn.setSingleClick {
            this.block?.invoke(true)
            TrackUtil.rewardClick("1")
            clickBtn(bean?.buttonUrl)
        }

        binding.tvBtn.setSingleClick {
            TrackUtil.rewardClick("2")
            this.block?.invoke(false)
            clickBtn(bean?.buttonUrl2)
        }
    }

    /**
     *  按钮点击
     */
    private fun clickBtn(buttonUrl: String?) {
        if (buttonUrl.isPlayRewardAd()) {//看广告领取奖励
            // The claim counts only if the ad succeeded or the global skip_ad_validate flag is 1;
            // in any other case the dialog stays open.
            buttonUrl?.playRewardAd { isSuccess, hasAd, hasReward ->
                if (isSuccess || DataStoreManager.globalConfig.skip_ad_validate == 1) {
                    dismissAllowingStateLoss()
                    // When the ad flow reports a reward, nothing more happens here; the end is
                    // notified only when there is none.
                    if (!hasReward) {
                        // A stampFlag of 1 enables test toasts.
                        if (UserManager.userInfo.stampFlag == 1) {
                            ToastUtils.show("测试提示：看完广告，没有动效弹窗")
                        }
                        WebEventManager.notifyCocosDynamicEnd(bean)
                    }
                }
            }
        } else {//直接调用完成任务
            Request.getCleanCarReward(
                bean?.popupCode?.toString(),
                bean?.popupUniqueId
            ).request(onResponse = {
                if (it.extendData == null) {
                    dismissAllowingStateLoss()
                    if (UserManager.userInfo.stampFlag == 1) {
                        ToastUtils.show("测试提示：领取奖励，没有动效弹窗")
                    }
                    WebEventManager.notifyCocosDynamicEnd(bean)
                } else {
                    dismissAllowingStateLoss()
                    val extendDataBean = it.extendData?.toJavaObject(ExtendDataBean::class.java)
                    // A null or empty popupDataList also ends the dynamic flow; when it has
                    // entries, the dialog just closes.
                    if (extendDataBean?.popupDataList.isNullOrEmpty()) {
                        if (UserManager.userInfo.stampFlag == 1) {
                            ToastUtils.show("测试提示：领取奖励，没有动效弹窗")
                        }
                        WebEventManager.notifyCocosDynamicEnd(bean)
                    }
                }
            })
        }
    }
}
