package com.net.common.ad

import android.app.Application
import com.xy.common.ext.debugLog

/**
 * Holds what the feed ad views need before any page loads one (the application they are built in).
 */
object AdFlowViewManager {

    var application: Application? = null
        private set

    fun init(application: Application) {
        this.application = application
        debugLog("AdFlowViewManager init", "adLoad")
    }
}
