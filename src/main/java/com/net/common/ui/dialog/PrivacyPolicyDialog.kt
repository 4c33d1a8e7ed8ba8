package com.net.common.ui.dialog

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.net.common.AppConfig
import com.net.common.R
import com.net.common.base.MBBaseDialog
import com.net.common.databinding.DialogPrivacyPolicyBinding
import com.net.common.ext.navigation
import com.net.common.ext.pageRouter
import com.xy.xframework.extensions.resourceColor
import com.xy.xframework.extensions.setSingleClick

/**
 * Consent dialog that splits agreement text into tappable 《…》 titles and hands the user's choice
 * to clickBtnListener.
 */
class PrivacyPolicyDialog : MBBaseDialog<DialogPrivacyPolicyBinding>() {

    companion object {
        fun newInstance(): PrivacyPolicyDialog {
            return PrivacyPolicyDialog()
        }
    }

    var clickBtnListener: ClickBtnListener? = null

    override fun getLayoutId(): Int = R.layout.dialog_privacy_policy

    /**
     * Back and outside taps do not close it, so the user has to press one of the buttons.
     */
    override fun cancelable(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()

        binding.tvTitle.text = "用户协议和隐私政策"
        val policies = requireContext().resources.getString(R.string.agreement)

        val ssb = SpannableStringBuilder(policies)

        var firstIndex = 0
        // firstIndex is the offset of this piece's 《 in policies. Example: "请阅读《用户协议》和《隐私政策》"
        // gives pieces "请阅读", "用户协议》和", "隐私政策》", so the spans are 3..9 and 10..16.
        policies.split("《").forEach { item ->
            val lastIndex = item.indexOf("》")
            if (lastIndex == -1) {
                // A leading piece without 》 only moves firstIndex forward to the first 《.
                firstIndex += item.length
            } else {
                ssb.setSpan(
                    if (item.contains("隐私政策")) {
                        object : ClickableSpan() {
                            override fun onClick(view: View) {
                                "/app/WebNativeActivity".pageRouter(
                                    mutableMapOf("url" to AppConfig.PRIVACY_AGREEMENT,"title" to "隐私政策")
                                ).navigation()
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                ds.color = R.color.link_text_color.resourceColor()
                                ds.isUnderlineText = false
                            }
                        }
                    } else {
                        object : ClickableSpan() {
                            override fun onClick(view: View) {

                                "/app/WebNativeActivity".pageRouter(
                                    mutableMapOf("url" to AppConfig.SERVICE_AGREEMENT,"title" to "用户协议")
                                ).navigation()

                            }

                            override fun updateDrawState(ds: TextPaint) {
                                ds.color = R.color.link_text_color.resourceColor()
                                ds.isUnderlineText = false
                            }
                        }
                    },
                    firstIndex,
                    firstIndex + lastIndex + 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The + 1 counts the 《 that split removed.
                firstIndex += item.length + 1
            }
        }
        binding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
        binding.tvContent.apply {
            // This replaces the scrolling method set above. ClickableSpan needs LinkMovementMethod
            // to receive taps, and LinkMovementMethod also scrolls.
            movementMethod = LinkMovementMethod.getInstance()
            text = ssb
            // Transparent, so a tapped link shows no highlight box.
            highlightColor = Color.TRANSPARENT
        }
    }

    override fun initListener() {
        binding.btnRefuse.setSingleClick {
            // INVISIBLE hides this dialog while PrivacyPolicyDialogV2 is on top. "cancel" makes it
            // visible again.
            binding.clPolicyRoot.visibility = View.INVISIBLE
            PrivacyPolicyDialogV2()
                .setBtnClickBlock {
                    // These keys must match the strings PrivacyPolicyDialogV2 passes to its block.
                    when (it) {
                        "refuse" -> {
                            // 拒绝
                            clickBtnListener?.onClickRefuseListener()
                            dismissAllowingStateLoss()
                        }

                        "agree" -> {
                            // 同意
                            clickBtnListener?.onClickConfirmListener()
                            dismissAllowingStateLoss()
                        }

                        "cancel" -> {
                            // cancel
                            binding.clPolicyRoot.visibility = View.VISIBLE
                        }
                    }
                }.show()
        }

        binding.btnAgree.setSingleClick {
            dismissAllowingStateLoss()
            // The listener runs after the dismiss request, while the refuse path calls it first.
            clickBtnListener?.onClickConfirmListener()
        }
    }

    interface ClickBtnListener {
        fun onClickConfirmListener()

        fun onClickRefuseListener()
    }

}
