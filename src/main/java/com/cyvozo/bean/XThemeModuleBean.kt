/*
 * Describes one configurable resource item: image, link, countdown, corner marks and tracking
 * data. It implements XThemeListShowItem to keep list visibility state.
 */
package com.cyvozo.bean

import com.alibaba.fastjson.annotation.JSONField
import com.cyvozo.ext.getUrlParams

open class XThemeModuleBean : XThemeListShowItem{
  /**
   * fastjson reads and writes this field under the JSON key "changenTime".
   */
  @field:JSONField(name = "changenTime")
  var intervalTime: Int? = null
  var appResourceType: String? = null
  var count: String? = null
  var id: String? = null
  var sort: Int? = null
  var countDownResVo: XThemeCountDownBean? = null//封装倒计时实体类
  var functionCode: String? = null
  var name: String? = null
  var resourceId: String? = null
  var imageUrl: String? = null
  var imageUrl2: String? = null
  var linkUrl: String? = null
  var delayTime: Int? = null
  var equityMaskImage: String? = null
  override var isShow = false
  override var itemPosition = 0
  var buryingPointInfo: String? = null
  // Falls back to the parameters parsed from buryingPointInfo when unset
  var extraTrackMap: Map<String, Any>? = null
    get() {
      // The fallback is not stored, so each read parses buryingPointInfo again until a map is
      // assigned. Assigning null brings the fallback back.
      return field ?: getUrlParams(buryingPointInfo)
    }
  var businessCode: String? = null
  var position: String? = null
  var kkAngleContentVo: XThemeCornerMarkListBean? = null
}
