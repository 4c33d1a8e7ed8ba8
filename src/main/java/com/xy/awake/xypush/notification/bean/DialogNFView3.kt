/*
 * Shows a message as a dialog-styled screen: the message is serialized to JSON and passed to
 * DialogNFViewActivity, which parses it back.
 */
package com.xy.awake.xypush.notification.bean

import android.content.Context
import android.content.Intent
import com.alibaba.fastjson.JSON
import com.xy.awake.xypush.notification.XyReCallMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 图片对话框NF：以对话框样式的Activity展示消息
 */
class DialogNFView3(message: XyReCallMessage) : BaseNFView(message) {

    override fun showNFView(context: Context) {
        //发送到主线程，启动activity
        CoroutineScope(Dispatchers.Main).launch {
            val intent = Intent(context, DialogNFViewActivity::class.java)
            intent.putExtra(
                Intent.EXTRA_TEXT, JSON.toJSONString(message)
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            context.startActivity(intent)
        }
    }

    override fun dismissNFView() {

    }

}
