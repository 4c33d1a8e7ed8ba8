package com.zalrotia.petbetu

import com.net.qavideo.cocos.CocosActivity
import com.xy.common.ext.debugLog
import org.json.JSONObject

/**
 * Native → game bridge: calls a function of the running game with its JSON data.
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
}
