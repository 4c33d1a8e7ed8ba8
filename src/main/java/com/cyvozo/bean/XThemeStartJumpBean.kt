/*
 * Mutable holder of an id, a link URL, URL lists to preload, and a frequency.
 */
package com.cyvozo.bean

class XThemeStartJumpBean {
    var id: String? = null
    var linkUrl: String? = null
    var preloadImgUrl: List<String>? = null
    var preloadVideoUrl: List<String>? = null
    var frequency: Int? = null
}
