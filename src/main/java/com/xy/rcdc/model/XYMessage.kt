/*
 * Plain mutable message holder tagged with a MESSAGE_TYPE platform, which defaults to HUAWEI. Its
 * nullable string fields start empty.
 */
package com.xy.rcdc.model

import com.xy.rcdc.consts.MESSAGE_TYPE

class XYMessage {
    var messageType: Int = 0
    var messageId: String? = ""
    var platformType: MESSAGE_TYPE = MESSAGE_TYPE.HUAWEI
    var title: String? = ""
    var icon: String? = ""
    var content: String? = ""
    var senderId: String? = ""
    var description: String? = ""
    var isNotify: Boolean = true
    var extra: String? = ""
}
