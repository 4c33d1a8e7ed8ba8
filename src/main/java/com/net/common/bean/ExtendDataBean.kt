/*
 * Groups a popup list, raw response text and string-keyed extra ad data.
 */
package com.net.common.bean

class ExtendDataBean {
    var popupDataList: MutableList<DynamicDataBean>? = null
    var responseData: String? = null
    var growMoreAdData: Map<String, String>? = null
}
