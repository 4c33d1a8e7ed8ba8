/*
 * Gives each push SDK a shared base that stores the context and keys, creates notification
 * channels and turns pass-through messages into shown notifications. Subclasses inherit initSdk
 * and onMessage and must still implement uploadToken. onMessage shows nothing until initSdk has
 * set mContext.
 */
package com.xy.awake.recall.base

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.xy.awake.recall.consts.KeyConst
import com.xy.awake.recall.utils.Utils
import com.xy.awake.xypush.notification.NFViewFactory
import com.xy.awake.xypush.notification.bean.BaseNFView
import com.xy.common.ext.infoLog
import com.xy.rcdc.Converter
import com.xy.rcdc.consts.MESSAGE_TYPE

/**
 * 基类
 */
abstract class IPushSDK : IInItialize, IPushManager {
    var keyConst: KeyConst? = null
    var mContext: Context?  = null
    var app_key:String? = ""

    /***
     * NF 渠道
     */
    private fun initNFChannel(context: Context) {
        // Notification channels exist only from Android 8.0 (API 26), so older versions skip this
        // block.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            //默认 channel
            NotificationManagerCompat.from(context).createNotificationChannel(NotificationChannel(
                BaseNFView.CHANNEL_DEFAULT_ID,
                BaseNFView.CHANNEL_DEFAULT_NAME,
                NotificationManager.IMPORTANCE_HIGH))

            // 消息 channel
            NotificationManagerCompat.from(context).createNotificationChannel(NotificationChannel(
                BaseNFView.CHANNEL_MGS_ID,
                BaseNFView.CHANNEL_MSG_NAME,
                NotificationManager.IMPORTANCE_HIGH))

            //小米消息 channel
            val xiaomiChannel = Utils.getMetaData(context, BaseNFView.CHANNEL_MSG_XIAOMI_CHANNEL)
            // A channel ID found in the app's meta-data replaces the default system channel ID.
            // The channel name is the same in both cases.
            if(xiaomiChannel.isNullOrEmpty()){
                NotificationManagerCompat.from(context).createNotificationChannel(NotificationChannel(
                    BaseNFView.CHANNEL_MGS_XIAOMI_SYS_ID,
                    BaseNFView.CHANNEL_MSG_XIAOMI_SYS_NAME,
                    NotificationManager.IMPORTANCE_HIGH))

            }else{
                NotificationManagerCompat.from(context).createNotificationChannel(NotificationChannel(
                    xiaomiChannel,
                    BaseNFView.CHANNEL_MSG_XIAOMI_SYS_NAME,
                    NotificationManager.IMPORTANCE_HIGH))
            }

            NotificationManagerCompat.from(context).createNotificationChannel(NotificationChannel(
                BaseNFView.CHANNEL_MGS_XIAOMI_IM_ID,
                BaseNFView.CHANNEL_MSG_XIAOMI_IM_NAME,
                NotificationManager.IMPORTANCE_HIGH))
        }

    }


    /***
     * 初始化
     */
    override fun initSdk(context: Context, key: KeyConst) {
        mContext = context
        keyConst = key
        // mContext is set and the channels are created before the app key check. They therefore
        // remain even when the key is missing and the exception below is thrown.
        initNFChannel(context)
        app_key = Utils.getMetaData(context, "JIUBA_APP_KEY")
        if (app_key.isNullOrBlank()) {
            // Missing or blank JIUBA_APP_KEY meta-data stops initialization with this exception.
            throw Resources.NotFoundException("you have not set this 98du APPKEY")
        }
        "IPushSDK initSdk:app_key:$app_key".infoLog("XPush")
    }

    /***
     * 接收透传消息
     */
    override fun onMessage(messageType: MESSAGE_TYPE, message: Any?) {
        // The message is dropped without notice if the converter returns null, the factory returns
        // no view, or mContext is null.
        Converter.converter(messageType, message)?.let {
            NFViewFactory.createNFView(it)?.let { nf ->
                mContext?.let { c -> nf.showNFView(c) }
            }

        }

    }

    /**
     * Open so subclasses can react to new keys. The base only replaces the stored key.
     */
    open fun updateKeyConst(key: KeyConst) {
        this.keyConst = key
    }

}
