/*
 * Fills a JSON object with identifying fields taken from a KeyConst: device_id, distinct_id and
 * any custom properties. Values set on the KeyConst take priority. Otherwise device_id comes from
 * DeviceUtil.getDeviceId and distinct_id from the value last saved in RecallCacheStore. A
 * non-blank DISTINCT_ID is also saved so later calls without one reuse it. A null jsonObject skips
 * everything, including that save.
 */
package com.xy.awake.recall.utils

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.xy.awake.recall.consts.KeyConst

object KeyConstHelper {

    fun putIntoObject(mContext: Context?, jsonObject: JSONObject?, keyConst: KeyConst) {
        jsonObject?.run {
            if (keyConst.DEVICE_ID.isNullOrBlank()) {
                val deviceId = DeviceUtil.getDeviceId(mContext)
                // Blank ids are left out, but a null context still puts DeviceUtil's "mContext
                // null" marker here.
                if (!deviceId.isBlank()) {
                    put("device_id", deviceId)
                }
            } else {
                put("device_id", keyConst.DEVICE_ID)
            }

            //保存或者取用户设置过的distinctID
            if (keyConst.DISTINCT_ID.isNullOrBlank()) {
                val beforeDistinctId = RecallCacheStore.getDistinctId()
                if (!beforeDistinctId.isNullOrBlank()) {
                    put("distinct_id", beforeDistinctId)
                }
            } else {
                put("distinct_id", keyConst.DISTINCT_ID)
                RecallCacheStore.saveDistinctId(keyConst.DISTINCT_ID)
            }

            // Custom properties are written last, so a key named device_id or distinct_id among
            // them overwrites the value set above.
            if (!keyConst.CUSTOM_PROPERTIES.isNullOrEmpty()) {
                keyConst.CUSTOM_PROPERTIES!!.onEach {
                    put(it.key, it.value)
                }
            }
        }

    }
}
