/*
 * Web activity base that implements IAdLoading with two loading styles. Type "2" uses a
 * GainAdRewardDialog that is created only when needed. Any other type, including null, uses the
 * generic loading view.
 */
package com.net.common.base

import com.net.common.R
import com.net.common.ad.dailog.GainAdRewardDialog
import com.net.common.databinding.ActivityWebBinding
import com.cyvozo.activity.web.XThemeWebBaseActivity
import com.cyvozo.base.XThemeBaseViewModel

abstract class MBWebBaseActivity : XThemeWebBaseActivity<ActivityWebBinding, XThemeBaseViewModel>(), IAdLoading {
    /** 广告loading **/
    var adLoading: GainAdRewardDialog? = null


    /**
     * 显示广告loading
     * @param loadingType 2.新的loading样式
     */
    override fun showAdLoading(loadingType: String?) {
        when (loadingType) {
            "2" -> {
                // The dialog is reused until its dismiss callback sets the field back to null.
                if (adLoading == null) {
                    adLoading = GainAdRewardDialog()
                }
                adLoading?.show(this)
            }

            else -> showLoading(3, "加载中...")
        }
    }

    /**
     * 关闭广告loading
     * @param loadingType 2.新的loading样式
     * @param allClose true:关闭所有loading，false:或关闭对应的loading
     */
    override fun dismissAdLoading(loadingType: String?, time: Long, allClose: Boolean) {
        // allClose closes both styles whatever loadingType is. The dialog reference is cleared
        // only when completeDismiss runs its callback, so a show before then reuses the old
        // instance.
        if (allClose) {
            adLoading?.completeDismiss(time) {
                adLoading = null
            }
            dismissLoading()
        } else {
            // Only the style that matches loadingType is closed; null or unknown types go to
            // dismissLoading.
            when (loadingType) {
                "2" -> {
                    adLoading?.completeDismiss(time) {
                        adLoading = null
                    }
                }

                else -> dismissLoading()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_web
    }
}
