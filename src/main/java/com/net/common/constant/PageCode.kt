/*
 * String codes identifying app pages. Several values differ from their constant names:
 * DRAMA_DETAIL_PAGE is "videoDetailsPage", MINE_PAGE is "myCenterPage" and CHAT_PAGE is
 * "collageGroupChatPage", so a search by value will not find the constant name.
 */
package com.net.common.constant

object PageCode {

    /**
     * 首页
     */
    const val HOME_PAGE = "HomePage"
    /**
     * Distinct value from HOME_PAGE, so the two codes never match each other.
     */
    const val HOME_COCOS_PAGE = "HomeCocosPage"

    /**
     * 短剧列表页
     */
    const val DRAMA_LIST_PAGE = "dramaListPage"
    /**
     * Its own value, never equal to DRAMA_LIST_PAGE.
     */
    const val DRAMA_LIST_PAGE_V2 = "dramaListPageV2"

    /**
     * 短剧VIP
     */
    const val DRAMA_VIP_PAGE = "dramaVipPage"

    /**
     * 短剧详情页
     */
    const val DRAMA_DETAIL_PAGE = "videoDetailsPage"


    /**
     * 视频页面
     */
    const val VIDEO_PAGE = "videoPage"

    /**
     * 我的页面
     */
    const val MINE_PAGE = "myCenterPage"

    /**
     * 登录页
     */
    const val LOGIN_PAGE = "loginPage"

    /**
     * 提现页面
     */
    const val WITHDRAWAL_PAGE = "withdrawalPage"

    /**
     * 设置页面
     */
    const val SETTING_PAGE = "settingPage"

    /**
     * 搜索页
     */
    const val SEARCH_PAGE = "searchPage"

    /**
     * 答题页面
     */
    const val QUIZ_PAGE = "quizPage"

    /***
     * 拼团群聊页面
     */
    const val CHAT_PAGE = "collageGroupChatPage"

}
