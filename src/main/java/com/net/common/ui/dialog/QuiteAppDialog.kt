/*
 * Shows an exit confirmation dialog that loads a feed ad into its container when the view is set
 * up and reports ad shows and clicks to TrackUtil. The left button dismisses and then runs the
 * callback stored by setBtnCallBack, while the right button only dismisses. newInstance attaches
 * an empty arguments Bundle, which putString then fills; setters return the dialog so calls can be
 * chained.
 */
package com.net.common.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.zalrotia.xadv3.IFeedAdLoadListener
import com.zalrotia.xadv3.XFeedAd
import com.zalrotia.xadv3.manage.XAdDataStoreManager
import com.net.common.R
import com.net.common.base.MBBaseDialog
import com.net.common.databinding.DialogQuiteAppBinding
import com.net.common.util.TrackUtil
import com.xy.xframework.extensions.getScreenWidthDp
import com.xy.xframework.extensions.setSingleClick

/**
 * 描述：退出APP
 *
 */
class QuiteAppDialog : MBBaseDialog<DialogQuiteAppBinding>() {
    /**
     * Runs after dismissal when the left button is tapped; while null, the left button only
     * dismisses.
     */
    var block: (() -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_quite_app
    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        showAd()
    }

    override fun initListener() {
        binding.apply {
            btnLeft.setSingleClick {
                // dismissAllowingStateLoss does not throw if the host state was already saved, so
                // the dialog can close even then.
                dismissAllowingStateLoss()
                block?.invoke()
            }
            btnRight.setSingleClick {
                dismissAllowingStateLoss()
            }
        }
    }

    fun setBtnCallBack(block: () -> Unit): QuiteAppDialog {
        this.block = block
        return this
    }
    var feedAd: XFeedAd? = null

    private fun showAd() {
        val screenWidth = requireContext().getScreenWidthDp().toInt()
        // The ad width is the screen width in dp minus 94, so a 360 dp screen gives a 266 dp ad.
        val feedAdWidth = screenWidth - 94
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        feedAd = XFeedAd(
            activity = requireActivity() as AppCompatActivity,
            withDp = feedAdWidth,
            heightDp = 0
        )
        feedAd?.loadAd(
            adContainer = binding.adContainer,
            adLoadCallback = object : IFeedAdLoadListener {
                override fun onShow(result: Boolean, adId: String?, ecpmInfo: MediationAdEcpmInfo?) {
                    if (result) {
                        TrackUtil.adShow(
                            gameLevel = null,
                            advertising_space = adId,
                            advertising_name = "退出应用弹窗--信息流广告",
                            advertising_type = "信息流广告",
                            advertising_id = null,
                            show_num = XAdDataStoreManager.getAdShowTime().feedAd,
                            customdata = null,
                            ecpmInfo = ecpmInfo
                        )
                    } else {
                        // GONE drops the container from layout, so a failed ad takes no space in
                        // the dialog.
                        binding.adContainer.visibility = View.GONE
                    }
                }

                override fun onAdClick(adId: String?, codeBits: String?, ecpmInfo: MediationAdEcpmInfo?) {
                    // Uses the same name and type labels as the show event, so shows and clicks
                    // from this dialog share tracking fields.
                    TrackUtil.adClick(
                        gameLevel = null,
                        advertising_space = adId,
                        advertising_name = "退出应用弹窗--信息流广告",
                        advertising_type = "信息流广告",
                        advertising_id = null,
                        show_num = XAdDataStoreManager.getAdShowTime().feedAd,
                        customdata = null,
                        ecpmInfo = ecpmInfo
                    )
                }

                override fun onAdClosed() {
                }
            }
        )
    }

    companion object {

        fun newInstance(): QuiteAppDialog {
            val bundle = Bundle()
            val fragment = QuiteAppDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    fun putString(key: String, value: String?): QuiteAppDialog {
        // On an instance made with the constructor instead of newInstance, arguments is null and
        // the value is silently dropped.
        arguments?.putString(key, value)
        return this
    }

}
