/*
 * Builds an agreement dialog whose text links the user agreement and privacy policy titles to
 * their pages and reports the user's choice through agree. The dialog is returned unshown, so the
 * caller must call show. Agree and refuse pass true or false to agree and then dismiss; the close
 * icon dismisses without calling agree at all.
 */
package com.net.common.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.net.common.R
import com.net.common.ext.navigation
import com.net.common.ext.withParams
import com.cyvozo.manager.XThemeAgreementManager
import com.xy.xframework.extensions.setSingleClick

object DialogUtil {

    fun showLoginTipsDialog(context: Context, agree: (b: Boolean) -> Unit): Dialog {

        val dialog = Dialog(context, R.style.DialogFullScreen)
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_agreement, null, false)
        dialog.setContentView(contentView)
        // Stretches the dialog window to the full screen width.
        dialog.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT

        val btnAgree = contentView.findViewById<TextView>(R.id.btnAgree)
        val btnRefuse = contentView.findViewById<TextView>(R.id.btnRefuse)
        val ivClose = contentView.findViewById<ImageView>(R.id.ivClose)
        val tvContent = contentView.findViewById<TextView>(R.id.tvContent)


        val content = context.resources.getString(R.string.login_service_agreement)

        val textSpannable = SpannableStringBuilder(content)

        // Tapping opens the user agreement page with a title parameter; updateDrawState keeps the
        // link in the body color without an underline.
        val userAgreementSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                XThemeAgreementManager.getUserAgreement()?.withParams("title", "用户协议")?.navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = context.resources.getColor(R.color.color_333333)
                ds.isUnderlineText = false
            }
        }
        // Same as the span above, but for the privacy policy page and its title.
        val privacyPolicySpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                XThemeAgreementManager.getPrivacyPolicyAgreement()?.withParams("title", "隐私政策")?.navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = context.resources.getColor(R.color.color_333333)
                ds.isUnderlineText = false
            }
        }

        // The resource string must contain both bracketed titles; a missing one gives index -1,
        // and SpannableStringBuilder rejects the negative start with an IndexOutOfBoundsException.
        val userAgreementIndex = content.indexOf("《用户协议》")
        val privacyPolicyIndex = content.indexOf("《隐私政策》")
        val userAgreementEndIndex = userAgreementIndex + "《用户协议》".length
        val privacyPolicyEndIndex = privacyPolicyIndex + "《隐私政策》".length
        textSpannable.setSpan(
            userAgreementSpan,
            userAgreementIndex,
            userAgreementEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textSpannable.setSpan(
            privacyPolicySpan,
            privacyPolicyIndex,
            privacyPolicyEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        tvContent.apply {
            movementMethod = ScrollingMovementMethod.getInstance()
            // This replaces the scrolling method set just above; LinkMovementMethod extends
            // ScrollingMovementMethod, so the text still scrolls and also routes taps to the
            // clickable spans.
            movementMethod = LinkMovementMethod.getInstance()
        }

        tvContent.text = textSpannable
        // Hides the background highlight a tapped span would otherwise show.
        tvContent.highlightColor = Color.TRANSPARENT

        btnAgree.setSingleClick(1000) {
            agree.invoke(true)
            dialog.dismiss()
        }

        btnRefuse.setSingleClick {
            agree.invoke(false)
            dialog.dismiss()
        }

        ivClose.setSingleClick { dialog.dismiss() }

        return dialog
    }

}
