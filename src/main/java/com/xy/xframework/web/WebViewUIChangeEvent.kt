package com.xy.xframework.web

import com.xy.xframework.command.SingleLiveEvent

/**
 * 网页通过 JS 发给页面的 UI 事件
 */
class WebViewUIChangeEvent {

    /* 重新加载，值为新地址，null 为刷新当前页 */
    val reloadH5Event by lazy { SingleLiveEvent<String?>() }

    /* 网页后退 */
    val goBackEvent by lazy { SingleLiveEvent<Any?>() }

    /* 拦截物理返回键，1 为拦截 */
    val interceptBackEvent by lazy { SingleLiveEvent<Int?>() }

    /* 关闭网页 */
    val closeWeb by lazy { SingleLiveEvent<Any?>() }

    /* 打开二级页面，url / title */
    val secondaryPage by lazy { SingleLiveEvent<Map<String, String?>>() }
}
