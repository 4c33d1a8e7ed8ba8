/*
 * Mutable ad settings with defaults: a timeout of 3000, and platform type 1 for both the splash
 * and repeat-splash groups.
 */
package com.zalrotia.xadv3.bean

class AdConfig {
    var appAdId: String? = null
    var timeOut: Int = 3000
    var splashDefaultAdnType: Int = 1//默认的开屏广告平台
    var splashDefaultAdnAppID: String? = null
    var splashDefaultAdnAdId: String? = null
    var splashAgainDefaultAdnType: Int = 1
    var splashAgainDefaultAdnAppID: String? = null
    var splashAgainDefaultAdnAdId: String? = null
}
