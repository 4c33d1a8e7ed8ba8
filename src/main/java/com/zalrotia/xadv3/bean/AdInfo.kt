/*
 * Describes one ad: its type, its id, a free-form extra string and an optional string map.
 */
package com.zalrotia.xadv3.bean

import java.util.HashMap

class AdInfo {
    /**@type 广告类型*/
    var adType: Int? = null

    /**---广告id----*/
    var adPrimeId: String? = null

    var extra: String? = null

    var uniqueOrderId: String? = null

    var extraMap: HashMap<String, String>? = null
}
