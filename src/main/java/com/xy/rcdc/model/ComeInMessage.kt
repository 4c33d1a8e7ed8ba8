/*
 * Model for an incoming JSON payload, mapped with fastjson. It groups display content, a landing
 * type with its rule (URLs and custom fields), and a sign block of integer flags plus a string.
 * Every property starts non-null, so keys absent from the JSON leave empty strings, zeros or empty
 * nested objects rather than nulls.
 */
package com.xy.rcdc.model

import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.annotation.JSONField

class ComeInMessage {

    /**
     * Each JSONField name binds a property to its exact JSON key, whatever the Kotlin name is.
     */
    @JSONField(name = "content")
    var content: Content = Content()

    @JSONField(name = "landing")
    var landing: Landing = Landing()

    @JSONField(name = "sign")
    var sign: Sign = Sign()


    class Content {
        @JSONField(name = "content")
        var content: String = ""
        @JSONField(name = "image")
        var image: String = ""
        @JSONField(name = "title")
        var title: String = ""
    }

    class Landing {
        @JSONField(name = "type")
        var type: Int = 0
        @JSONField(name = "rule")
        var rule: Rule = Rule()
    }

    class Rule {
        /**
         * Maps the snake_case key link_url onto the camelCase property linkUrl.
         */
        @JSONField(name = "link_url")
        var linkUrl: String = ""
        @JSONField(name = "ios_url")
        var ios_url: String = ""
        @JSONField(name = "android_url")
        var android_url: String = ""
        @JSONField(name = "customized_fields")
        var customized_fields: List<JSONObject> = ArrayList()
    }

    class Sign {
        @JSONField(name = "recall")
        var recall: Int = 0
        @JSONField(name = "style")
        var style: Int = 0
        @JSONField(name = "touch_way")
        var touchWay: Int = 0
        @JSONField(name = "sn")
        var sn: String = ""
    }
}
