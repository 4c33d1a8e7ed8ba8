/*
 * Converts an incoming XYMessage into a displayable BaseNFView. It copies id, title, content and
 * sender into an XyReCallMessage and parses the extra JSON into a ComeInMessage. It then picks a
 * view class from ext.sign.style. Any chosen view is wrapped in AnalysisNFView, so showing it also
 * reports an arrival event. Unknown styles, or any exception along the way (passed to
 * CatchExceptionManager), give null.
 */
package com.xy.awake.xypush.notification

import com.alibaba.fastjson.JSON
import com.xy.awake.xypush.notification.bean.AnalysisNFView
import com.xy.awake.xypush.notification.bean.BaseNFView
import com.xy.awake.xypush.notification.bean.DialogNFView3
import com.xy.awake.xypush.notification.bean.NotificationNfView1
import com.xy.awake.xypush.notification.bean.NotificationNfView2
import com.xy.common.ext.errorLog
import com.xy.rcdc.exception.CatchExceptionManager
import com.xy.rcdc.model.ComeInMessage
import com.xy.rcdc.model.XYMessage

/**
* 样式的工厂类
* 根据样式
* */
object NFViewFactory {


    fun createNFView(customMessage:XYMessage): BaseNFView? {

        var NF: BaseNFView? = null
        try {
            //将消息体转成内部bean
            val message = XyReCallMessage()
            message.messageId = customMessage.messageId
            message.title = customMessage.title
            message.message = customMessage.content
            message.senderId = customMessage.senderId
            message.ext = JSON.parseObject(customMessage.extra, ComeInMessage::class.java)


            //判断样式逻辑
            var newNF: BaseNFView?  =  when (message.ext.sign.style ) {
                1 -> NotificationNfView1(message)
                2 -> NotificationNfView2(message)
                3 -> DialogNFView3(message)
                else -> {
                    errorLog("NFViewFactory有新数据需要更新", "XPush")
                    null
                }
            }

            newNF?.let { newNF = AnalysisNFView(it) }

            NF = newNF

        } catch (e: Exception) {
            CatchExceptionManager.throwException(e)
        }
        return NF
    }
}
