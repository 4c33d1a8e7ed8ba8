/*
 * Mutable attribution result whose fields are all nullable: match flag, channel, ad platform,
 * advertiser, creative, campaign and extra parameters.
 */
package com.xy.trackInstall.bean

class TrackInstallBean {
    var is_map: Int? = null
    var track_channel: String? = null
    var ad_platform: String? = null
    var advertiser_id: String? = null
    var ad_creative_id: String? = null
    var ad_campaign_id: String? = null
    var extend_params: String? = null

    /**
     * 是否归因成功（1 成功）
     */
    @JvmName("is_mapValue") fun is_map(): Int? = is_map
    override fun toString(): String {
        return "TrackInstallBean（ is_map = $is_map , track_channel = $track_channel ,ad_platform = $ad_platform ,advertiser_id = $advertiser_id ,ad_creative_id = $ad_creative_id ,ad_campaign_id = $ad_campaign_id ,extend_params = $extend_params ）"
    }
}
