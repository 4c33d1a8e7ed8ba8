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
import com.net.common.databinding.DialogPrivacyPolicyRemainBinding
import com.net.common.ext.navigation
import com.net.common.ext.pageRouter
import com.xy.xframework.extensions.resourceColor
import com.xy.xframework.extensions.setSingleClick

/**
 * Follow-up dialog shown after a refusal. It reports "refuse", "agree" or "cancel" through
 * mBtnClickBlock.
 */
class PrivacyPolicyDialogV2 : MBBaseDialog<DialogPrivacyPolicyRemainBinding>() {

    override fun getLayoutId(): Int = R.layout.dialog_privacy_policy_remain

    override fun getAnimation(): Int = R.style.popAnimation2

    /**
     * Back and outside taps do not close it, so one of the three buttons is always reported.
     */
    override fun cancelable(): Boolean = false

    var mBtnClickBlock: ((String) -> Unit)? = null

    override fun initView() {
        super.initView()
        val policies = requireContext().resources.getString(R.string.agreement_sec)

        val ssb = SpannableStringBuilder(policies)

        var firstIndex = 0
        // firstIndex is the offset of this piece's 《. A span runs from there to firstIndex +
        // lastIndex + 2, covering 《title》. For "《隐私政策》" that is 0..6.
        policies.split("《").forEach { item ->
            val lastIndex = item.indexOf("》")
            if (lastIndex == -1) {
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
                // The + 1 counts the 《 removed by split.
                firstIndex += item.length + 1
            }
        }
        binding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
        binding.tvContent.apply {
            // This replaces the scrolling method above. LinkMovementMethod makes the spans
            // clickable and still scrolls.
            movementMethod = LinkMovementMethod.getInstance()
            text = ssb
            highlightColor = Color.TRANSPARENT
        }
    }

    override fun initListener() {
        binding.btnRefuse.setSingleClick {
            // The block runs before the dismiss, so the caller can act while this dialog still
            // exists.
            mBtnClickBlock?.invoke("refuse")
            dismissAllowingStateLoss()
        }

        binding.btnAgree.setSingleClick {
            mBtnClickBlock?.invoke("agree")
            dismissAllowingStateLoss()
        }

        binding.imgCloseC.setSingleClick {
            // "cancel" lets the caller show its own dialog again.
            mBtnClickBlock?.invoke("cancel")
            dismissAllowingStateLoss()
        }
    }

    /**
     * Returns this so it can be chained before show().
     */
    fun setBtnClickBlock(block: (String) -> Unit): PrivacyPolicyDialogV2 {
        this.mBtnClickBlock = block
        return this
    }

}
