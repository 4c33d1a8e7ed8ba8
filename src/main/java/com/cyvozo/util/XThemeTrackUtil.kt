/*
 * Builds analytics events and sends them. time_consuming goes to the analysis module from
 * XBaseConfig, all others through TrackManager.post. itemShow, itemClick and trackPost add page
 * name and page code when the current activity implements IActivityPoint, then turn the map into
 * JSON text with fastjson and parse it into an org.json JSONObject. The resource helpers fill
 * fixed resource keys and hand the map to itemShow or itemClick, differing only in item code and
 * event name.
 */
package com.cyvozo.util

import android.app.Activity

import com.alibaba.fastjson.JSON
import com.xy.common.base.XBaseConfig
import com.xy.track.TrackManager
import com.xy.track.ui.IActivityPoint
import com.xy.xframework.lifecycle.ActivityManager

import org.json.JSONException
import org.json.JSONObject

object XThemeTrackUtil {

    /**
     * workCode   耗时业务点击编码
     * duration  耗时时长
     * status  状态
     * */
    fun timeConsuming(workCode: String, duration: Long, status: String) {
        val attributes =
            JSONObject().apply {
                put("work_code", workCode)
                put("duration", duration)
                put("status", status)
            }
        // The safe call means nothing is sent when no analysis module is available.
        XBaseConfig.getAnAnalysisModule()?.track("time_consuming", attributes)
    }


    fun itemShow(itemCode: String, itemAttr: Map<String, Any?>) {
        val currentActivity: Activity? = ActivityManager.getCurrentActivity()
        // Page fields appear only when the current activity implements IActivityPoint; otherwise
        // the event carries just item_code and item_attr.
        val trackMap = linkedMapOf<String, Any?>().apply {
            if (currentActivity is IActivityPoint) {
                put("page", currentActivity.getPageName())
                put("page_code", currentActivity.getPageCode())
            }
            put("item_code", itemCode)
            put("item_attr", itemAttr)
        }
        // The fastjson round trip writes the nested itemAttr map as a nested JSON object, which
        // the org.json constructor then parses.
        TrackManager.post("item_show", JSONObject(JSON.toJSONString(trackMap)))
    }

    fun itemClick(itemCode: String, itemAttr: Map<String, Any?>) {
        val currentActivity: Activity? = ActivityManager.getCurrentActivity()
        val trackMap = linkedMapOf<String, Any?>().apply {
            if (currentActivity is IActivityPoint) {
                put("page", currentActivity.getPageName())
                put("page_code", currentActivity.getPageCode())
            }
            put("item_code", itemCode)
            put("item_attr", itemAttr)
        }
        TrackManager.post("item_click", JSONObject(JSON.toJSONString(trackMap)))
    }


    /**
     * Writes page and page_code into the caller's map, overwriting existing values; the default
     * argument creates a new map for each call. itemCode is used as the event name itself.
     */
    @Throws(JSONException::class)
    fun trackPost(itemCode: String, trackMap: MutableMap<String, Any?> = linkedMapOf<String, Any?>()) {
        val currentActivity: Activity? = ActivityManager.getCurrentActivity()
        if (currentActivity is IActivityPoint) {
            trackMap["page"] = currentActivity.getPageName()
            trackMap["page_code"] = currentActivity.getPageCode()
        }
        TrackManager.post(itemCode, JSONObject(JSON.toJSONString(trackMap)))
    }


    /**
     * resourceId  资源ID
     * resourceName  资源名称
     * resourcePosition  资源位置
     * resourceType  类型
     * resourceFatherId   资源父ID
     * */
    fun resourceShow(
        resourceId: String? = null,
        resourceType: String? = null,
        resourceName: String? = null,
        resourcePosition: String? = null,
        resourceFatherId: String? = null,
        contentId: String? = null,
        contentType: String? = null,
        extraMap: Map<String, Any?>? = null
    ) {
        // Every key is added even when null; with fastjson's default settings null entries are
        // left out of the serialized JSON.
        val attributes = linkedMapOf<String, Any?>().apply {
            put("resource_id", resourceId)
            put("resource_type", resourceType)
            put("resource_name", resourceName)
            put("resource_position", resourcePosition)
            put("resource_fatherid", resourceFatherId)
            put("content_id", contentId)
            put("content_type", contentType)
            // Extra entries are added last, so a key in extraMap replaces the fixed value of the
            // same name.
            extraMap?.apply { putAll(this) }
        }
        // Sent as an item_show event with item_code "resources" and these attributes nested under
        // item_attr.
        itemShow("resources", attributes)
    }

    fun resourceClick(
        resourceId: String? = null,
        resourceType: String? = null,
        resourceName: String? = null,
        resourcePosition: String? = null,
        resourceFatherId: String? = null,
        extraMap: Map<String, Any?>? = null
    ) {
        // Same fixed keys as resourceShow minus the content fields, sent as item_click.
        val attributes = linkedMapOf<String, Any?>().apply {
            put("resource_id", resourceId)
            put("resource_type", resourceType)
            put("resource_name", resourceName)
            put("resource_position", resourcePosition)
            put("resource_fatherid", resourceFatherId)
            extraMap?.apply { putAll(this) }
        }
        itemClick("resources", attributes)
    }
    fun resourceClose(
        resourceId: String? = null,
        resourceType: String? = null,
        resourceName: String? = null,
        resourcePosition: String? = null,
        resourceFatherId: String? = null,
        extraMap: Map<String, Any?>? = null
    ) {
        val attributes = linkedMapOf<String, Any?>().apply {
            put("resource_id", resourceId)
            put("resource_type", resourceType)
            put("resource_name", resourceName)
            put("resource_position", resourcePosition)
            put("resource_fatherid", resourceFatherId)
            extraMap?.apply { putAll(this) }
        }
        // Closing is reported as an item_click event, distinguished only by the item code
        // "resources_close".
        itemClick("resources_close", attributes)
    }


}
