/*
 * Builds two RemoteViews holding the given bitmap in iv_content: ContentViewLayout uses
 * nfv_custom_layout_1 and CustomBigContentViewLayout uses nfv_custom_layout_n.
 */
package com.xy.awake.xypush.notification.bean

import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews
import com.xy.awake.xypush.notification.XyReCallMessage
import com.xy.recall.R

class NotificationNfView1(message: XyReCallMessage) : BaseNotificationNFView(message) {

    override fun ContentViewLayout(context: Context, resource: Bitmap): RemoteViews {
        // RemoteViews takes the package name so whichever process displays it can inflate this
        // app's layout.
        val view = RemoteViews(context.packageName, R.layout.nfv_custom_layout_1)
        view.setImageViewBitmap(R.id.iv_content, resource)
        return view
    }

    override fun CustomBigContentViewLayout(context: Context, resource: Bitmap): RemoteViews {
        val view = RemoteViews(context.packageName, R.layout.nfv_custom_layout_n)
        view.setImageViewBitmap(R.id.iv_content, resource)
        return view
    }
}
