/*
 * Wraps another OnNotifyReceiver so that opening a notification first logs and sends a click
 * tracking event for the message, then forwards the same context and message to the wrapped
 * receiver.
 */
package com.xy.awake.recall.decorator

import android.content.Context
import com.xy.awake.recall.base.OnNotifyReceiver
import com.xy.awake.xypush.analysis.AnalysisEvent
import com.xy.common.ext.debugLog
import com.xy.rcdc.model.XYNotificationMessage

/**
 * 埋点装饰
 */
class OnASNotifyReceiverDecor(var mOnNotifyReceiver: OnNotifyReceiver) :
    OnNotifyReceiver {

    fun clickAnalysis(message: XYNotificationMessage?) {
        AnalysisEvent.clickTrackEvent(message)
    }

    override fun onNotifyMessageOpen(context: Context?, message: XYNotificationMessage?) {
        debugLog("onNotifyMessageOpen!","XPush")
        // Tracking runs before delegation, so the event is already sent if the wrapped receiver
        // throws.
        clickAnalysis(message)
        mOnNotifyReceiver.onNotifyMessageOpen(context, message)
    }
}
