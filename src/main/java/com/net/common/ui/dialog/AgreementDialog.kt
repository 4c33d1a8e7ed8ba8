/*
 * Shows a non-cancelable consent dialog whose body text holds two tappable bracketed phrases that
 * open the targets returned by XThemeAgreementManager. initView builds the styled text once.
 * initListener wires the refuse, agree and close controls, and only refuse and agree report the
 * choice through allowClickListener.
 */
package com.net.common.ui.dialog

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.net.common.R
import com.net.common.base.MBBaseDialog
import com.net.common.databinding.DialogAgreementBinding
import com.net.common.ext.navigation
import com.net.common.ext.withParams
import com.cyvozo.manager.XThemeAgreementManager
import com.xy.xframework.extensions.setSingleClick

class AgreementDialog : MBBaseDialog<DialogAgreementBinding>() {

    /**
     * Refuse passes false and agree passes true; the close icon dismisses without calling this, so
     * the caller gets no answer on that path.
     */
    var allowClickListener: ((Boolean) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_agreement
    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun initView() {

        val firstString = context?.resources?.getString(R.string.login_service_agreement)
        val spanStr = SpannableStringBuilder(firstString)
        val span = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // If the manager returns null, the safe calls make the tap do nothing.
                val userAgreement = XThemeAgreementManager.getUserAgreement()
                userAgreement?.withParams("title", "用户协议")?.navigation()
            }

            // Overrides the default link look so the phrase draws in color_333333 with no
            // underline, like the surrounding text.
            override fun updateDrawState(ds: TextPaint) {
                ds.apply {
                    color = resources.getColor(R.color.color_333333)
                    isUnderlineText = false
                }
            }
        }
        val span1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val privacy = XThemeAgreementManager.getPrivacyPolicyAgreement()
                privacy?.withParams("title", "隐私政策")?.navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.apply {
                    color = resources.getColor(R.color.color_333333)
                    isUnderlineText = false
                }
            }
        }


        // Each span starts at the first match of its bracketed marker and ends after the marker's
        // length. A six-character marker found at position 10 covers positions 10 through 15.
        val index = firstString?.indexOf("《用户协议》")
        val end = firstString?.indexOf("《隐私政策》")

        spanStr.setSpan(span, index!!, index + "《用户协议》".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanStr.setSpan(span1, end!!, end + "《隐私政策》".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()


        // LinkMovementMethod is what routes taps to the ClickableSpans. The transparent highlight
        // hides the tap flash over a linked phrase.
        binding.tvContent.apply {
            movementMethod = LinkMovementMethod.getInstance()
            text = spanStr
            highlightColor = Color.TRANSPARENT
        }
    }

    override fun initListener() {
        binding.btnRefuse.setOnClickListener {
            allowClickListener?.invoke(false)
            dismissAllowingStateLoss()
        }
        // Dismisses first and then invokes the callback, which is the opposite order from the
        // refuse button.
        binding.btnAgree.setSingleClick(1000) {
            dismissAllowingStateLoss()
            allowClickListener?.invoke(true)
        }
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
