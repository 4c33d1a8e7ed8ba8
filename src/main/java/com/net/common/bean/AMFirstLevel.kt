/*
 * Holds one event record: page and item codes, an optional nested AMSecondLevel of attributes, and
 * optional work and failure fields.
 */
package com.net.common.bean

data class AMFirstLevel(
    var page: String = "",
    var page_code: String = "",
    var page_password: String? = null,
    var item_code: String = "",//模块code
    var item_attr: AMSecondLevel? = null,//模块属性参数
    var artType: String? = null,//作品type
    var artDataId: String? = null,//作品id
    var artDataItemName: String? = null,//作品名称
    var fail_reason: String? = null//失败原因
){
}
