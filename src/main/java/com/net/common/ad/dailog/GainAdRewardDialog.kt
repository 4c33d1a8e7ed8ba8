/*
 * Shows a full-screen, non-cancelable progress dialog for an ad reward. newInstance puts the
 * starting progress and the animation time into arguments. initView reads them into fields and
 * sets the bar's range to 0 to 100, and onResume animates the bar up to the starting value.
 * completeDismiss runs the bar to 100 and then closes the dialog.
 */
package com.net.common.ad.dailog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.net.common.R
import com.net.common.base.MBBaseDialog
import com.net.common.databinding.DialogGainAdRewardBinding
import com.xy.xframework.extensions.getScreenWidth

/**
 * @desc 获取广告奖励弹窗
 *
 */
class GainAdRewardDialog : MBBaseDialog<DialogGainAdRewardBinding>() {

    private var mInitProValue: Float? = null
    private var mDuration: Long? = null

    companion object {
        fun newInstance(progressInitValue: Float, duration: Long? = 300L): GainAdRewardDialog {
            return GainAdRewardDialog().apply {
                val bundle = Bundle()
                bundle.putFloat("progressValue", progressInitValue)
                // A null duration is stored as 300 ms, so this argument is always present.
                bundle.putLong("animationDuration", duration ?: 300L)
                this.arguments = bundle
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_gain_ad_reward

    override fun initView() {
        super.initView()
        // Without arguments the fields stay null, and onResume falls back to 90 and 300 ms.
        arguments?.run {
            // 初始化进度值，默认为90
            mInitProValue = this.getFloat("progressValue", 90F)
            // 动画时长，默认为300ms
            mDuration = this.getLong("animationDuration", 300L)
        }
        binding.cusProbar.run {
            initValue(0F, 100F)
        }

    }

    override fun initListener() {
    }

    override fun getHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getWidth(): Int = requireContext().getScreenWidth()

    override fun fitsSystemWindows() = false

    override fun cancelable() = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
       // A dim amount of zero leaves the screen behind the dialog undarkened.
       dialog?.window?.attributes?.dimAmount = 0f
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so coming back to the dialog replays the animation to the
        // starting value, for example 90 of 100.
        binding.cusProbar.setProgressValue(mInitProValue ?: 90F, 100F, mDuration ?: 300L)
    }

    /**
     * 进度完成退出
     */
    fun completeDismiss(time: Long = 0L, block: (() -> Unit)? = null) {
        binding.run {
            binding.adRewardRoot.visibility = View.VISIBLE
            adRewardRoot.setBackgroundColor(resources.getColor(R.color.color_000000_80))
            // Clearing these flags lets the window take touches and focus again while the last
            // step runs.
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

            // The dismissal happens only in the completion callback, and block runs after it.
            cusProbar.setProgressValue(100F,100F,time) {
                dismissAllowingStateLoss()
                block?.invoke()
            }
        }
    }

}
