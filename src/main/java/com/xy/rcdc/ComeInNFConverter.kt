/*
 * Copies notification fields between the flat XYNotificationMessage and the nested ComeInMessage,
 * whose content, landing, sign and landing.rule parts hold the same values. The two methods mirror
 * each other, so a field added to one mapping needs the matching line in the other.
 */
package com.xy.rcdc

import com.xy.rcdc.model.ComeInMessage
import com.xy.rcdc.model.XYNotificationMessage

/**
 *@description NotificationMessage 转换器
 */
object ComeInNFConverter {
    /**
     * 转换 from ComeInMessage to XYNotificationMessage
     */
    fun ComeInToNF(it:ComeInMessage):XYNotificationMessage{
        // Builds a new message. The landing type becomes clickType, and every other field keeps
        // its name.
        return XYNotificationMessage().let { ny ->
            ny.title = it.content.title
            ny.content = it.content.content
            ny.image = it.content.image

            ny.clickType = it.landing.type
            ny.recall = it.sign.recall
            ny.sn = it.sign.sn
            ny.style = it.sign.style
            ny.touchWay = it.sign.touchWay

            ny.linkUrl = it.landing.rule.linkUrl
            ny.ios_url = it.landing.rule.ios_url
            ny.android_url = it.landing.rule.android_url
            ny.customized_fields = it.landing.rule.customized_fields

            ny
        }!!
    }

    /**
     * 转换 from XYNotificationMessage to ComeInMessage
     */
    fun NFToComeIn(it:XYNotificationMessage):ComeInMessage{
        return ComeInMessage().let { ny ->
            ny.content.title = it.title  ?: ""
            ny.content.content = it.content  ?: ""
            ny.content.image = it.image

            ny.landing.type = it.clickType
            ny.sign.recall = it.recall
            ny.sign.sn = it.sn
            ny.sign.style = it.style
            ny.sign.touchWay = it.touchWay

            ny.landing.rule.linkUrl = it.linkUrl
            ny.landing.rule.ios_url = it.ios_url
            ny.landing.rule.android_url = it.android_url
            ny.landing.rule.customized_fields = it.customized_fields

            ny
        }!!
    }
}
