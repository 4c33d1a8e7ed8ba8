/*
 * Event keys held as string constants, covering login and logout, user-info updates, tab switches,
 * WeChat login codes, H5 payment, insert ads, the H5 task bar, quiz failure, drama scrolling and
 * drama SDK setup. The values mix camelCase, snake_case and a leading capital, so refer to these
 * constants instead of retyping the strings.
 */
package com.net.common.constant

object EventString {
    /**
     * 登录成功
     */
    const val LOGIN_SUCCESS = "loginSuccess"

    /***
     * 登录退出
     */
    const val LOGIN_EXIT = "loginExit"

    /**
     * 用户信息更新
     */
    const val USER_INFO = "userInfo"

    /**
     * 主页页面切换
     */
    const val MAIN_TAB_CHANGE = "mainTabChange"

    /**
     * 二级页面切换
     */
    const val SECOND_TAB_CHANGE = "secondTabChange"

    /**
     * 展示底部主页
     */
    const val SHOW_MAIN_TAB = "isShowMainTab"

    /***
     * 微信登录code
     */
    const val WECHAT_CODE = "wechatCode"

    /***
     * H5支付成功
     */
    const val PAY_SUCCESS_BY_WEB = "paySuccessByWeb"

    /***
     * 是否展示插页广告
     */
    const val SHOW_INSERT_AD = "show_insert_ad"

    /***
     * 刷新H5任务栏
     */
    const val REFRESH_WEB_TASK_TAB = "refreshWebTaskTab"


    /**
     * 竞答挑战失败
     */
    const val GAME_CHALLENGE_FAIL = "gameChallengeFail"

    /***
     * 短剧列表滚动
     */
    const val DRAMA_LIST_SCROLL = "DramaListScroll"

    /***
     * 短剧首页滚动
     */
    const val DRAMA_HOME_SCROLL = "DramaHomeScroll"

    /**
     * This key and DRAMA_SDK_INIT are separate strings, so each has its own listeners.
     */
    const val DRAMA_DP_SDK_INIT = "DramaDPSDKInit"

    const val DRAMA_SDK_INIT = "DramaSDKInit"



}
