/*
 * Sends analytics events for push messages through the manager from
 * ReCallManager.getAnalysisManager(). A notification tap sends "touch_click" and a notification
 * being shown sends "touch_arrive". Each event carries the message's sn in a JSONObject, and
 * arrival events also carry back_from set to 2. One pair of overloads takes the XyReCallMessage
 * form (raw JSON for clicks); the other takes an XYNotificationMessage and skips the event when
 * the message or manager is null.
 */
package com.xy.awake.xypush.analysis

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.xy.awake.recall.ReCallManager
import com.xy.awake.recall.net.ReCallAnalysisManager
import com.xy.awake.xypush.notification.XyReCallMessage
import com.xy.rcdc.exception.CatchExceptionManager
import com.xy.rcdc.model.XYNotificationMessage

object AnalysisEvent {

    /**
     * 点击跟踪
     * */
    fun clickTrackEvent(customString:String?){
        if(customString != null)
        try {
                // The string is expected to be a serialized XyReCallMessage, as put into
                // EXTRA_TEXT by BaseNotificationNFView; any parse error goes to
                // CatchExceptionManager instead of propagating.
                val message = JSON.parseObject(customString, XyReCallMessage::class.java)
                if(message != null) {
                    val mgr = ReCallManager.getAnalysisManager()
                    val params = JSONObject()
                    params.put("sn", message?.ext?.sign?.sn)
                    mgr.pushEvent("touch_click", params)
                }
            } catch (e: Exception) {
                CatchExceptionManager.throwException(e)
            }

    }
    /**
     * 点击跟踪
     * */
    fun clickTrackEvent(message: XYNotificationMessage?){
        if(message != null) {
            val mgr = ReCallManager.getAnalysisManager()
            if (mgr != null) {
                val params = JSONObject()
                params.put("sn", message.sn )
                mgr.pushEvent("touch_click", params)
            }
        }
    }

    /**
     * 显示跟踪
     * */
    fun showTrackEvent(message: XyReCallMessage?){
        val mgr = ReCallManager.getAnalysisManager()
        val params = JSONObject()
        // A null message or missing ext/sign chain stores sn as null, and the event is still
        // pushed.
        params.put("sn", message?.ext?.sign?.sn )
        params.put("back_from",2)
        mgr.pushEvent("touch_arrive", params)
    }

    /**
     * 显示跟踪
     * */
    fun showTrackEvent(message: XYNotificationMessage?){
        if(message != null) {
            val mgr = ReCallManager.getAnalysisManager()
            if (mgr != null) {
                val params = JSONObject()
                params.put("sn", message.sn)
                params.put("back_from", 2)
                mgr.pushEvent("touch_arrive", params)
            }
        }
    }
}
