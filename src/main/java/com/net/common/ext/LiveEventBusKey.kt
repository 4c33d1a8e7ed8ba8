package com.net.common.ext

/**
 * 事件监听key
 */
enum class LiveEventBusKey {
    /**
     * Each constant's name is used as the bus channel key, so renaming one separates existing
     * senders from observers.
     */
    LOGIN_SUCCESS,//登录成功
    LOGIN_OUT,//登出
    USER_INFO,//更新用户信息
    TRAFFIC_NORMAL,//加速完成
    USER_ACCOUNT_DELETED,//注销账号
    SCROLL_TO_DRAMA_LIST_TAB,//切换至列表
    CLOSE_PAUSED_RAMA_PLAY_DIALOG,//关闭播放页继续播放悬浮窗弹窗
    UPDATE_HISTORY_LIST,//刷新历史
    DRAMA_DETAIL_DIALOG_RECEIVE_COINS,//详情页接收币成功
    SHOW_LAST_RED_PACK_FINGER,//显示开红包手势
    REFRESH_RED_MESSAGE,//更新细节
    RE_START_CIRCLE_TASK, // 重新开启循环任务
    SHOW_FL_PAGE_USER_GUIDE, // 显示底栏位置用户引导
    USER_GUIDE_CANCEL, // 关闭底栏位置用户引导
    PRELOAD_WEB_VIEW, //预加载web页面

    UNKNOW
}
