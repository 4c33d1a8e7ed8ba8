/*
 * Binds a feed ad list item by loading an XFeedAd into the item's ad container each time the row
 * is bound, sizing it from mAdWidth or the screen width. Show and click events go to TrackUtil
 * labeled as feed ads with the binder's adName. Request and return events go through the separate
 * track listener.
 */
package com.net.common.ad

import androidx.appcompat.app.AppCompatActivity

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.xadv3.IFeedAdLoadListener
import com.zalrotia.xadv3.ITrackListener
import com.zalrotia.xadv3.XFeedAd
import com.zalrotia.xadv3.manage.XAdDataStoreManager
import com.net.common.R
import com.net.common.base.BaseBindingItemBinder
import com.net.common.bean.FeedAdBean
import com.net.common.databinding.ItemFeedAdBinding
import com.net.common.util.TrackUtil
import com.xy.common.device.DeviceInfo
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.pxToDp

/**
 * 信息流广告 ItemBinder
 */
class FeedAdItemBinder(
    var adId: String,
    var adName: String,
    var activity: AppCompatActivity
) : BaseBindingItemBinder<FeedAdBean, ItemFeedAdBinding>() {

    /**
     * -1, or any value not above 0, means no fixed width, so getAdWidth falls back to the screen
     * width.
     */
    var mAdWidth: Int = -1

    private fun getAdWidth(): Int {
        return if (mAdWidth > 0) {
            mAdWidth
        } else DeviceInfo.getScreenWidth().toInt().pxToDp() - 24
    }

    override fun convert(holder: BaseDataBindingHolder<ItemFeedAdBinding>, item: FeedAdBean) {
        debugLog("convert adId=$adId, adapterPosition= ${holder.adapterPosition}", "addAdItem")
        // Without a binding there is no container to load into, so the row is left without an ad.
        val dataBinding = holder.dataBinding ?: return
        // Each bind builds a new XFeedAd and stores it on the item, replacing any earlier one, so
        // rebinding a recycled row starts a fresh load.
        item.feedAd = XFeedAd(activity, getAdWidth(), 0)
        item.feedAd?.loadAd(dataBinding.adContainer, object : IFeedAdLoadListener {
            // Here adId is the SDK's callback parameter, which shadows the binder's own adId; only
            // onAdClosed reads the binder's field, through the explicit this@FeedAdItemBinder.
            override fun onShow(result: Boolean, adId: String?, ecpmInfo: MediationAdEcpmInfo?) {
                if (result) {
                    TrackUtil.adShow(
                        advertising_space = adId,
                        advertising_name = this@FeedAdItemBinder.adName,
                        advertising_type = "信息流广告",
                        show_num = XAdDataStoreManager.adShowTime.feedAd,
                        ecpmInfo = ecpmInfo
                    )
                }
                debugLog("onShow result=$result, adId=$adId, adapterPosition= ${holder.adapterPosition}", "addAdItem")
            }

            override fun onAdClick(adId: String?, codeBits: String?, ecpmInfo: MediationAdEcpmInfo?) {
                TrackUtil.adClick(
                    advertising_space = adId,
                    advertising_name = this@FeedAdItemBinder.adName,
                    advertising_type = "信息流广告",
                    show_num = XAdDataStoreManager.adShowTime.feedAd,
                    ecpmInfo = ecpmInfo
                )
            }

            override fun onAdClosed() {
                debugLog("onAdClosed adId=${this@FeedAdItemBinder.adId}, adapterPosition= ${holder.adapterPosition}", "addAdItem")
            }

        }, object : ITrackListener {
            override fun adReturn(adId: String?, adCode: String?, platformName: String?) {
                TrackUtil.adReturn(adId, "信息流广告")
            }

            override fun adRequest(adId: String) {
                TrackUtil.adRequest(adId, "信息流广告")
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.item_feed_ad
    }

}
