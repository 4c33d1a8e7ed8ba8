/*
 * Holds the code and msg fields that fastjson reads from a server reply.
 */
package com.xy.awake.recall.net.bean

import com.alibaba.fastjson.annotation.JSONField

class CommonResponse {
    @JSONField(name = "code")
    var code: Int = 0

    @JSONField(name = "msg")
    var msg: String = ""
}
