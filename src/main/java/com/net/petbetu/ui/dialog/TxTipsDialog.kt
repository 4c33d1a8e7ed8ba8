/*
 * Shows a full-screen withdrawal tip dialog that the user cannot cancel, set up from a
 * DynamicDataBean argument. Optional dialogArgument values can override the content and button
 * type. initView renders the content as HTML, reports a show event, and chooses the button image
 * and btnName from btnType; initListener then reports clicks using that label. Confirm calls
 * block(true), then ends at once, plays a rewarded ad, or navigates to buttonUrl. Close calls
 * block(false). Most paths end with dismissAllowingStateLoss followed by
 * notifyCocosDynamicEnd(bean).
 */
package com.net.petbetu.ui.dialog

import android.os.Bundle
import android.view.ViewGroup
import com.hjq.toast.ToastUtils
import com.net.common.R
import com.net.common.base.MBBaseDialog
import com.net.common.bean.DynamicDataBean
import com.net.common.databinding.DialogTxTipsBinding
import com.net.common.ext.isNull
import com.net.common.ext.isPlayRewardAd
import com.net.common.ext.navigation
import com.net.common.ext.playRewardAd
import com.net.common.manager.DataStoreManager
import com.net.common.manager.UserManager
import com.net.common.manager.WebEventManager
import com.net.common.util.TrackUtil
import com.cyvozo.base.setHtmlText
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick

class TxTipsDialog : MBBaseDialog<DialogTxTipsBinding>() {

    //提现bean
    val bean: DynamicDataBean? by lazy { arguments?.getSerializable("bean") as? DynamicDataBean? }

    /**
     * The "content" value from dialogArgument wins; otherwise the bean's content is used.
     */
    private val content: String by lazy { dialogArgument.getString("content", bean?.content.toString()) }


    // 按钮类型，1去赚钱 2继续赚钱 3马上提现 4开始挑战
    private val btnType: String by lazy { dialogArgument.getString("btnType", "${bean?.buttonType ?: 1}") }
    /**
     * This stays "" for any btnType outside "1" to "4", so the click tracking then sends an empty
     * name.
     */
    var btnName = ""

    companion object {
        fun newInstance(bean: DynamicDataBean): TxTipsDialog {
            val args = Bundle()
            args.putSerializable("bean", bean)
            val fragment = TxTipsDialog()
            fragment.arguments = args
            return fragment
        }
    }

    var block: ((Boolean) -> Unit)? = null

    fun setBtnCallBack(block: (Boolean) -> Unit) = apply {
        this.block = block
    }

    override fun cancelable(): Boolean = false
    override fun fitsSystemWindows(): Boolean = false
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getLayoutId(): Int = R.layout.dialog_tx_tips

    override fun initView() {
        super.initView()
        // When content is empty, tvContent keeps its layout text, but the show event below is
        // still tracked.
        if (!content.isNull()) binding.tvContent.setHtmlText(content)

        TrackUtil.requireShow(content)

        when (btnType) {
            "1" -> {
                binding.ivBtn.setImageResource(R.drawable.text_qzq)
                btnName = "去赚钱"
            }

            "2" -> {
                binding.ivBtn.setImageResource(R.drawable.text_jxzq)
                btnName = "继续赚钱"
            }

            "3" -> {
                binding.ivBtn.setImageResource(R.drawable.text_mstx)
                btnName = "马上提现"
            }

            "4" -> {
                // Only type 4 also widens the content line spacing, by 8dp.
                binding.tvContent.setLineSpacing(8.dpToPx().toFloat(), 1f)
                binding.ivBtn.setImageResource(R.drawable.text_tips_kstz)
                btnName = "开始挑战"
            }
        }
    }

    override fun initListener() {
        binding.tvSure.setSingleClick {
            // The callback fires before any branch, so the caller hears about the tap even if the
            // ad later fails.
            block?.invoke(true)
            TrackUtil.requireClick(content, btnName)
            // A prop ad button type of "1" skips both the ad and the navigation and ends the
            // dialog right away.
            if (WebEventManager.getPropAdButtonType() == "1") {
                dismissAllowingStateLoss()
                WebEventManager.notifyCocosDynamicEnd(bean)
                return@setSingleClick
            }
            //有激励广告
            if (bean?.buttonUrl.isPlayRewardAd()) {
                // The dialog closes when the ad completes or when the global config sets
                // skip_ad_validate to 1. Otherwise it stays open so the user can tap again. If
                // isSkip is true, the dialog closes without notifying.
                bean?.buttonUrl?.playRewardAd { completed, result, isSkip ->
                    if (completed || DataStoreManager.globalConfig.skip_ad_validate == 1) {
                        dismissAllowingStateLoss()
                        if (!isSkip) {
                            // This toast appears only for users whose stampFlag is 1.
                            if (UserManager.userInfo.stampFlag == 1) ToastUtils.show("测试提示：看完广告，没有动效弹窗")
                            WebEventManager.notifyCocosDynamicEnd(bean)
                        }
                    }
                }
            } else {
                // Navigation starts before the dialog is dismissed and the end is reported. A null
                // buttonUrl just skips navigation.
                bean?.buttonUrl?.navigation()
                dismissAllowingStateLoss()
                WebEventManager.notifyCocosDynamicEnd(bean)
            }
        }

        binding.vClose.setSingleClick {
            block?.invoke(false)
            // Close is tracked with the fixed label 关闭 instead of btnName.
            TrackUtil.requireClick(content, "关闭")
            dismissAllowingStateLoss()
            WebEventManager.notifyCocosDynamicEnd(bean)
        }
    }

}
