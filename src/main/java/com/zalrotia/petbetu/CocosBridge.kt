package com.zalrotia.petbetu

import androidx.fragment.app.FragmentActivity
import com.net.qavideo.cocos.CocosActivity
import com.xy.common.ext.debugLog
import com.xy.xframework.base.XBaseApplication
import com.xy.xframework.bean.WebEvent
import com.xy.xframework.lifecycle.ActivityManager
import org.json.JSONObject

/**
 * Native ↔ game bridge: calls a function of the running game with its JSON data, and takes the
 * game's events to the app's event handling.
 */
object CocosBridge {

    /**
     * Runs `callCocosByNative(funName, data)` in the game's script context; both arguments are
     * passed as quoted strings.
     */
    @JvmStatic
    fun callCocosByNative(funName: String, data: String?) {
        val script = "window.callCocosByNative && window.callCocosByNative(${JSONObject.quote(funName)}, ${JSONObject.quote(data ?: "")})"
        "callCocosByNative: $script".debugLog("CocosBridge")
        CocosActivity.evalString(script)
    }

    /** Game → native: the game's event [eventId] with its [data], handled as a page's event; the answer goes back. */
    @JvmStatic
    fun callNativeByCocos(eventId: String, data: String?): String? {
        "callNativeByCocos: $eventId $data".debugLog("CocosBridge")
        val event = WebEvent(ActivityManager.currentActivity as? FragmentActivity).apply {
            mEventId = eventId
            mData = data
        }
        return (XBaseApplication.application as? XBaseApplication)?.webEvent(event)
    }
}
