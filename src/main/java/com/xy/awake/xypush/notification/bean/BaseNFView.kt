/*
 * Abstract base for one way of presenting a push message, holding its XyReCallMessage while
 * subclasses implement showing and dismissing. The companion holds a shared, mutable notification
 * id counter starting at 980, along with channel ids and display names.
 */
package com.xy.awake.xypush.notification.bean

import android.content.Context
import com.xy.awake.xypush.notification.XyReCallMessage

/**
 * @Description：样式父类
 * */
abstract class BaseNFView(message: XyReCallMessage) {

    var message = message;


    abstract fun showNFView(context: Context)
    abstract fun dismissNFView()



    companion object{
        // Each read sees the latest written value; BaseNotificationNFView increments it before
        // every post, so the first notification gets id 981.
        @Volatile
        var NOTIFICATION_ID = 980

        //默认渠道
        var CHANNEL_DEFAULT_ID = "recall_message"
        var CHANNEL_DEFAULT_NAME = "默认通知"

        //消息通知
        var CHANNEL_MGS_ID = "recall_sys_msg"
        var CHANNEL_MSG_NAME = "消息通知"

        //小米系统通知
        var CHANNEL_MGS_XIAOMI_SYS_ID = "106539"
        var CHANNEL_MSG_XIAOMI_SYS_NAME = "系统通知"

        var CHANNEL_MSG_XIAOMI_CHANNEL = "MI_CHANNEL"

        //小米即时通讯
        var CHANNEL_MGS_XIAOMI_IM_ID = "106293"
        var CHANNEL_MSG_XIAOMI_IM_NAME = "即时消息"
    }
}
