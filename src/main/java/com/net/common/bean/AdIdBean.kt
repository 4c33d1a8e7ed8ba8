package com.net.common.bean

/**
 * Ad slot ids, one per placement, grouped by ad format. Every id defaults to null, so a null here
 * means no id was supplied for that placement; check before requesting an ad.
 */
class AdIdBean {
    //激励视频*********************
    // 激励广告 解锁短剧
    var insertUnlockShortPlay: String? = null

    // 激励广告 我的
    var insertMineList: String? = null

    // 固定间隔时间播放广告
    var insertFixTime: String? = null

    // 浸入式播放列表暂停播放广告的id
    var insertImmerseDramaListPause: String? = null

    // 激励广告 短剧详情界面
    var insertDramaUnlockDialog: String? = null

    // 激励广告 剧集播放暂停
    var insertDramaPlayPause: String? = null

    // 退出短剧播放界面插屏广告
    var insertCloseDramaplay: String? = null

    //开屏*********************
    // 首次启动
    var splashFirst: String? = null

    // 非首次启动
    var splashAgain: String? = null

    //信息流*********************
    // 信息流广告 短剧列表批量展示
    var feedDramaList: String? = null

    // 信息流广告 搜索结果
    var feedSearchResultList: String? = null

    // 信息流广告 搜索
    var feedSearchList: String? = null

    // 信息流广告 我的
    var feedMineList: String? = null

    // 信息流广告 退出应用
    var feedQuiteApp: String? = null

    // 信息流广告 解锁弹框
    var feedUnlockDialog: String? = null

    // 信息流广告 剧集播放暂停
    var feedDramaPlayPause: String? = null

    //激励视频**************************
    // app启动
    var startApp: String? = null

    // 短剧详情退出
    var quiteDramaDetail: String? = null

    // 提现成功
    var withdrawalSuccess: String? = null

    //banner*******************
    // banner广告 短剧
    var bannerShortPlay: String? = null
}
