/*
 * Wrapper whose "extras" key holds a nested ComeInMessage for fastjson parsing.
 */
package com.xy.rcdc.model

import com.alibaba.fastjson.annotation.JSONField

class HuaWeiComeInMessage {
    @JSONField(name = "extras")
    var extras: ComeInMessage = ComeInMessage()
}
