/*
 * Builds two RemoteViews holding the given bitmap in iv_content: ContentViewLayout uses
 * nfv_custom_layout_n and CustomBigContentViewLayout uses nfv_custom_layout_2.
 */
package com.xy.awake.xypush.notification.bean

import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews
import com.xy.awake.xypush.notification.XyReCallMessage
import com.xy.recall.R

class NotificationNfView2(message: XyReCallMessage) : BaseNotificationNFView(message) {

    override fun ContentViewLayout(context: Context, resource: Bitmap): RemoteViews {
        val view = RemoteViews(context.packageName, R.layout.nfv_custom_layout_n)
        view.setImageViewBitmap(R.id.iv_content, resource)
        return view
    }

    override fun CustomBigContentViewLayout(context: Context, resource: Bitmap): RemoteViews {
        // The same bitmap fills iv_content in both views, so each layout must declare an ImageView
        // with that id.
        val view = RemoteViews(context.packageName, R.layout.nfv_custom_layout_2)
        view.setImageViewBitmap(R.id.iv_content, resource)
        return view
    }

}
