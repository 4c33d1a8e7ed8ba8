package com.cyvozo.bean

/**
 * One float (operation bubble) of a page. position "1".."7" picks the slot; frequency 2 once, 3 once a
 * day, 4 once per page visit, 5 once ever; floatType 2 slides away while scrolling.
 */
class XThemeFloatBean {
    var id: String? = null
    var name: String? = null
    var resourceId: String? = null
    var position: String? = null
    var image: String? = null
    var protocol: String? = null
    var tipContent: String? = null
    var businessCode: String? = null
    var uniquenessCode: String? = null
    var frequency: Int? = null
    var floatType: Int? = null
    var closeSwitch: Int? = null
    var actionImgFlag: Int? = null
    var cornerNum: String? = null
    var countDownRes: XThemeCountDownBean? = null
    var extraTrackMap: Map<String, Any>? = null
}
