/*
 * Wraps another OnNotifyReceiver so that opening a notification first converts the message and
 * records click data for it, then forwards the same arguments to the wrapped receiver.
 */
package com.xy.awake.recall.decorator

import android.content.Context
import com.xy.awake.rcdc.click.ClickDataFactory
import com.xy.awake.recall.base.OnNotifyReceiver
import com.xy.rcdc.ComeInNFConverter
import com.xy.rcdc.exception.CatchExceptionManager
import com.xy.rcdc.model.XYNotificationMessage

class OnClickNotifyReceiverDecor(var mOnNotifyReceiver: OnNotifyReceiver) :
    OnNotifyReceiver {

    fun clickAction(context: Context?, message: XYNotificationMessage?) {
        // A null context or message skips click recording, but onNotifyMessageOpen still
        // delegates.
        if (context == null || message == null) {
            return
        }
        try {
            var comefrom = ComeInNFConverter.NFToComeIn(message)
            // A null conversion result means no click data is recorded.
            comefrom?.let {
                ClickDataFactory.clickData(context, it)
            }
        } catch (e: Exception) {
            // Conversion and recording errors are handed to CatchExceptionManager instead of
            // escaping here.
            CatchExceptionManager.throwException(e)
        }

    }

    override fun onNotifyMessageOpen(context: Context?, message: XYNotificationMessage?) {
        clickAction(context, message)
        mOnNotifyReceiver.onNotifyMessageOpen(context, message)
    }
}
