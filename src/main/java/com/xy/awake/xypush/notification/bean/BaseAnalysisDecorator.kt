/*
 * Base decorator that forwards show and dismiss to the wrapped BaseNFView and reuses its message,
 * so subclasses can add behavior around those calls.
 */
package com.xy.awake.xypush.notification.bean

import android.content.Context

open class BaseAnalysisDecorator(mBaseNFView: BaseNFView) : BaseNFView(mBaseNFView.message) {

    var mBaseNFView = mBaseNFView

    override fun dismissNFView() {
        mBaseNFView.dismissNFView()
    }

    override fun showNFView(context: Context) {
        mBaseNFView.showNFView(context)
    }
}
