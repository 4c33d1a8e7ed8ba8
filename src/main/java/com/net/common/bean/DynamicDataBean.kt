/*
 * Carries the data for one server-driven popup: button texts, types and links, cash, coin and red
 * packet amounts, withdrawal progress and status, and flags for sound and layout. It is
 * Serializable so it can be passed whole. ExtendDataBean holds a list of these, and
 * DynamicFreshBean wraps one. The class has no logic; each field is a holder whose default is null
 * or a fixed number.
 */
package com.net.common.bean

import java.io.Serializable

class DynamicDataBean : Serializable {

    /**
     * 通用字段
     */
    var buttonText: String? = null

    /**
     * Second button's text; buttonType2 and buttonUrl2 belong to the same button.
     */
    var buttonText2: String? = null

    var buttonType: Int? = null

    var buttonType2: Int? = null
    var popupUniqueId: String? = null
    var closeLinkUrl: String? = null
    var titleImg: String? = null

    var buttonUrl: String? = null

    var buttonUrl2: String? = null

    var cashAmount: String? = null

    var cashTotal: String? = null

    var content: String? = null

    var linkUrl: String? = null

    /**
     * Non-null Int that starts at 0, so an unset value reads as 0.
     */
    var cashPayType: Int = 0

    var popupShowPlatform: Int = 0

    /**
     * 103
     */
    var coinAmount: String? = null

    var flyFlag: Int? = null

    //------------102开始提现弹窗
    var levelNumber: String? = null

    var authInfo: String? = null

    var orderNo: String? = null

    /**
     * Coin counts are Ints, unlike the withdrawal amounts below, which are strings.
     */
    var withdrawalTargetCoin: Int? = null

    var withdrawalCurrentCoin: Int? = null

    /** 提现倍率 **/

    var withdrawalRateOld: String? = null

    /**
     * Kept as text like withdrawalRateOld, so comparing the two needs parsing first.
     */
    var withdrawalRateNew: String? = null


    /** 提现进度 **/
    var withdrawalPercent: Int? = null

    /** 缺少提现金额 **/
    var withdrawalNeedAmount: String? = null

    /** 目标提现金额 **/
    var withdrawalTargetAmount: String? = null

    /** 提现中的金额 **/
    var withdrawalAmount: String? = null

    /** 提现 状态 1提现审核中2提现成功3提现失败 **/
    var withdrawalStatus: String? = null

    var depositQuantity: String? = null

    /** 金币1，道具2 **/
    var propType: Int? = null

    var quantity: String? = null

    /** 头条动态奖励礼包结果页面固定展示2个按钮；固定展示只有红色按钮和灰色按钮
    1顶部一个按钮 **/
    var btnDoubleFlag: Int? = 0

    // 是否是动态组建（1：是；0 ：否）
    var dynamicCode: Int? = 0

    var cashQuantity: String? = null

    // 弹窗编码
    var popupCode: Int = -1

    //--------- 立即刷新
    var flushType: String? = null

    /**
     * 直接刷新
     * 翻倍刷新
     * 进入刷新
     */
    var propRefreshType: Int = 0

    //------------101开始  随机优化
    var beforeRedPackAmount: String? = null
    /**
     * Like beforeRedPackAmount, this is a string, so any sum or difference has to be parsed first.
     */
    var afterRedPackAmount: String? = null

    var redPackQuantity: String? = null
    var totalRedPackAmount: String? = null

    var totalRedPackQuantity: String? = null

    var redPackAmount: String? = null
    var beforeCashAmount: String? = null
    /**
     * Paired with beforeCashAmount, and both are strings.
     */
    var afterCashAmount: String? = null

    var bonusType: String? = null

    /**
     * 金币红包打脸弹窗
     */
    var redPackSoundEffectsFlag: Int? = null
    /**
     * Plain Int starting at 0, unlike the nullable sound flag above it.
     */
    var withdrawalIconFlag = 0

    /**
     * 礼包弹窗
     */
    var challengeSuccessScore: String? = null
    var challengeResultScore: String? = null

    // 提现音效
    var withdrawalSoundEffectsFlag: Int? = null

    /**
     * Nullable but starts at 0, so an unset sort value reads as 0 rather than null.
     */
    var popupSort: Int? = 0
}
