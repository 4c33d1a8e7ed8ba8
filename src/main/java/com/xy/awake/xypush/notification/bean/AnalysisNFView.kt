/*
 * Decorator that shows the wrapped view and then reports a "touch_arrive" event for the wrapped
 * view's message; dismissing only delegates.
 */
package com.xy.awake.xypush.notification.bean

import android.content.Context
import com.xy.awake.xypush.analysis.AnalysisEvent

class AnalysisNFView(baseNFView: BaseNFView) :  BaseAnalysisDecorator(baseNFView) {

    var baseNFView = baseNFView

    override fun dismissNFView() {
        super.dismissNFView()
    }

    override fun showNFView(context: Context) {
        super.showNFView(context)
        AnalysisEvent.showTrackEvent(baseNFView.message)
    }
}
