/*
 * Shows a full-screen withdrawal result dialog that the user cannot cancel, built from a
 * DynamicDataBean passed in the fragment arguments. newInstance stores the bean, and the lazy bean
 * property reads it back the first time initView uses it. initView plays a sound and picks an
 * animation and status text from the bean's flags, then fills in the avatar and name from
 * UserManager. The confirm button dismisses the dialog and then reports the same bean to
 * WebEventManager.
 */
package com.net.petbetu.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.net.common.R
import com.net.common.base.MBBaseDialog
import com.net.common.base.loadRoundGlideImg
import com.net.common.bean.DynamicDataBean
import com.net.common.databinding.DialogTxSuccessBinding
import com.net.common.manager.UserManager
import com.net.common.manager.WebEventManager
import com.net.common.util.SoundUtil
import com.cyvozo.ext.addAnimationListener
import com.cyvozo.ext.loadPagFromAsset
import com.xy.xframework.extensions.setSingleClick

class TxSuccessDialog : MBBaseDialog<DialogTxSuccessBinding>() {

    //提现bean
    val bean: DynamicDataBean? by lazy { arguments?.getSerializable("bean") as? DynamicDataBean? }


    companion object {
        /**
         * The bean goes into the arguments Bundle rather than a field, so it survives when Android
         * recreates the fragment.
         */
        fun newInstance(bean: DynamicDataBean): TxSuccessDialog {
            val args = Bundle()
            args.putSerializable("bean", bean)
            val fragment = TxSuccessDialog()
            fragment.arguments = args
            return fragment
        }
    }

    var block: ((Boolean) -> Boolean)? = null

    fun setBtnCallBack(block: (Boolean) -> Boolean) = apply {
        this.block = block
    }

    /**
     * This returns the dialog so calls can be chained. If arguments were never set, the value is
     * dropped.
     */
    fun putString(key: String, value: String?) = apply { arguments?.putString(key, value) }

    override val pageName: String get() = "提现结果弹窗"

    override fun cancelable(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getLayoutId(): Int = R.layout.dialog_tx_success

    override fun initView() {
        super.initView()
        //音效
        if (bean?.withdrawalSoundEffectsFlag == 1) {
            SoundUtil.playSound(requireActivity(), R.raw.withdraw, false, 3000)
        } else {
            SoundUtil.playSound(requireActivity(), R.raw.fireworks, false, 3000)
        }
        binding.tvNum.text = bean?.withdrawalAmount

        binding.pagTop.addAnimationListener(onRepeat = {
            //重复播放时从 0.2 进度处继续
            binding.pagTop.progress = 0.2
        })

        // If the status is null or not one of "1" to "4", no animation loads and vtt keeps its
        // layout text. Only status "3" hides vwx and shows the bean's content.
        when (bean?.withdrawalStatus) {
            "1" -> {
                binding.pagTop.loadPagFromAsset("pag/提现成功.pag", true, 1, -1)
                binding.vtt.text = "现金打款已到账"
            }

            "2" -> {
                binding.pagTop.loadPagFromAsset("pag/自动提现成功.pag", true, 1, -1)
                binding.vtt.text = "现金打款已到账"
            }

            "3" -> {
                binding.pagTop.loadPagFromAsset("pag/自动提现成功.pag", true, 1, -1)
                binding.vtt.text = "提现审核中"
                binding.vwx.visibility = View.GONE
                binding.tvImgTips.text = bean?.content
                binding.tvImgTips.visibility = View.VISIBLE
            }

            "4" -> {
                binding.pagTop.loadPagFromAsset("pag/提现申请成功.pag", true, 1, -1)
                binding.vtt.text = "现金打款审核中"
            }
        }

        binding.vHead.loadRoundGlideImg(UserManager.userInfo.headerImage, 13)
        binding.tvName.text = UserManager.userInfo.userName
        binding.tvSure.setSingleClick {
            // Dismiss comes before the notify call. dismissAllowingStateLoss avoids the exception
            // plain dismiss would throw after the activity has saved its state.
            dismissAllowingStateLoss()
            WebEventManager.notifyCocosDynamicEnd(bean)
        }
    }


}
