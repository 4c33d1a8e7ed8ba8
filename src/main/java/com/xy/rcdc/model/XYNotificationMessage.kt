/*
 * Flat notification model that holds the same fields as ComeInMessage's content, sign and rule
 * blocks, plus a NOTIFICATION_TYPE platform and display settings.
 */
package com.xy.rcdc.model

import com.alibaba.fastjson.JSONObject
import com.xy.rcdc.consts.NOTIFICATION_TYPE

class XYNotificationMessage {
    var messageType: Int = 0
    var style: Int = 0
    var touchWay: Int = 0
    var platformType: NOTIFICATION_TYPE = NOTIFICATION_TYPE.HUAWEI
    var title: String? = ""
    var content: String? = ""
    var image: String = ""
    var senderId: String? = ""
    var description: String? = ""
    var isNotify: Boolean = true
    var clickType: Int = 2
    /**
     * LinkedHashMap keeps extra entries in insertion order.
     */
    var extra: Map<String, String>? = LinkedHashMap()
    /**
     * Defaults to 1 here, while ComeInMessage.Sign.recall defaults to 0.
     */
    var recall: Int = 1
    var sn: String = ""
    var linkUrl: String = ""
    var ios_url: String = ""
    var android_url: String = ""
    var customized_fields: List<JSONObject> = ArrayList()
}
