/*
 * Binds a feed ad into each list item on the my page. convert builds a new XFeedAd sized from the
 * screen width, stores it on the FeedAdBean and loads it into the item's adContainer. Two
 * listeners turn the ad's show, click, request and return events into TrackUtil calls, all tagged
 * with the same feed-ad labels.
 */
package com.net.common.ad

import androidx.appcompat.app.AppCompatActivity

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.zalrotia.xadv3.IFeedAdLoadListener
import com.zalrotia.xadv3.ITrackListener
import com.zalrotia.xadv3.XFeedAd
import com.zalrotia.xadv3.manage.XAdDataStoreManager
import com.net.common.R
import com.net.common.base.BaseBindingItemBinder
import com.net.common.bean.FeedAdBean
import com.net.common.databinding.ItemFeedAdByMineBinding
import com.net.common.util.TrackUtil
import com.xy.xframework.extensions.getScreenWidthDp

class MineAdItemBinder(
    var activity: AppCompatActivity,
) : BaseBindingItemBinder<FeedAdBean, ItemFeedAdByMineBinding>(){

    var mAdWidth = -1

    override fun convert(holder: BaseDataBindingHolder<ItemFeedAdByMineBinding>, item: FeedAdBean) {
        holder.dataBinding?.run {
            // Each bind replaces item.feedAd with a new ad object. The width is the screen width
            // in dp minus 24, so a 360dp screen gives 336.
            item.feedAd = XFeedAd(activity, context.getScreenWidthDp().toInt() - 24, 0)
            item.feedAd?.loadAd(adContainer, object : IFeedAdLoadListener{
                override fun onShow(result: Boolean, adId: String?, ecpmInfo: MediationAdEcpmInfo?) {
                    // Only a successful show is reported and a failed one sends nothing, while
                    // clicks below are reported every time.
                    if (result) TrackUtil.adShow(null, adId, "我的页面--信息流广告", "信息流广告", null, XAdDataStoreManager.adShowTime.feedAd, null, ecpmInfo)
                }

                override fun onAdClick(
                    adId: String?,
                    codeBits: String?,
                    ecpmInfo: MediationAdEcpmInfo?
                ) {
                    TrackUtil.adClick(null, adId, "我的页面--信息流广告", "信息流广告", null, XAdDataStoreManager.adShowTime.feedAd, null, ecpmInfo)
                }

                override fun onAdClosed() {}
            }, object : ITrackListener {
                override fun adRequest(adId: String) {
                    TrackUtil.adRequest(adId, "信息流广告")
                }

                // adCode and platformName are ignored, so only the ad id and the label are
                // tracked.
                override fun adReturn(adId: String?, adCode: String?, platformName:String?) {
                    TrackUtil.adReturn(adId, "信息流广告")
                }
            })
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.item_feed_ad_by_mine
    }
}
