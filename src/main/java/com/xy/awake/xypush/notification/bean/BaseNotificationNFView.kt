/*
 * Base for styles shown as system notifications. showNFView loads message.ext.content.image as a
 * Bitmap with Glide. Once the image is ready, it builds a notification on the default channel
 * whose tap opens ClickDataActivity with the message as JSON. Subclasses supply the collapsed and
 * expanded RemoteViews from that bitmap. Each post takes a fresh id from the shared counter and
 * keeps it, so dismissNFView can cancel it through the context saved by showNFView. Dismissing
 * before any show does nothing.
 */
package com.xy.awake.xypush.notification.bean

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.xy.awake.xypush.notification.ClickDataActivity
import com.xy.awake.xypush.notification.XyReCallMessage
import com.xy.common.ext.infoLog

abstract class BaseNotificationNFView(message: XyReCallMessage) : BaseNFView(message) {



    var mContext:Context? = null

    /**
     * Id of the notification this instance last posted; it stays 0 until the image has loaded and
     * notify has run.
     */
    internal var currentNFId = 0

    /**
     * View的布局
     * */
    abstract fun ContentViewLayout(context: Context,resource: Bitmap) :RemoteViews?
    /**
     * 展开View的布局
    * */
    abstract fun CustomBigContentViewLayout(context: Context,resource: Bitmap) : RemoteViews?



    override fun dismissNFView() {
        mContext?.let {
            NotificationManagerCompat.from(it).cancel(currentNFId)
        }
    }

    override fun showNFView(context: Context) {

        mContext = context

        val iurl = message.ext?.content?.image

        infoLog("NFViewFactory：BaseNotificationNFView","XPush")
        infoLog("showNFView()----------->start:src:$iurl","XPush")

        // Nothing is posted until the bitmap arrives, because only onResourceReady builds and
        // posts the notification; a failed load shows nothing.
        Glide.with(context)
            .asBitmap()
            .load(iurl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    infoLog("showNFView()----------->end:shownotification","XPush")

                    val builder: NotificationCompat.Builder  =
                        NotificationCompat.Builder(context,
                                CHANNEL_DEFAULT_ID)
                            .setSmallIcon(context.getApplicationInfo().icon)
                            .setContentTitle(message.title)
                            .setContentText(message.message)
                            .setAutoCancel(true)

                    var intent:Intent  = Intent(context, ClickDataActivity::class.java);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra(Intent.EXTRA_TEXT, JSON.toJSONString(message))

                    // The request code is taken before the increment below, so it matches the id
                    // about to be used: with the counter at 980, both are 981. Distinct codes keep
                    // each notification's PendingIntent separate, because FLAG_UPDATE_CURRENT
                    // would otherwise replace the EXTRA_TEXT of a matching one.
                    val builderRes = builder.setContentIntent(
                        PendingIntent.getActivity(
                            context, NOTIFICATION_ID + 1, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    )
                    // Each layout method is called twice, once to check and once to set, so
                    // subclasses must return an equivalent view on every call.
                    if(ContentViewLayout(context,resource) != null){
                        builderRes.setContent(ContentViewLayout(context,resource))
                    }
                    if(CustomBigContentViewLayout(context,resource) != null){
                        builderRes.
                        setCustomBigContentView(CustomBigContentViewLayout(context,resource))
                    }

                    val notification: Notification = builderRes.build()

                    // Bumping the shared counter gives each post a new id, so a later notification
                    // does not replace an earlier one.
                    NOTIFICATION_ID++
                    currentNFId = NOTIFICATION_ID
                    NotificationManagerCompat.from(context).notify(currentNFId, notification)
                }

                override fun onLoadCleared(placeholder: Drawable?) {  }

            })

    }
}
