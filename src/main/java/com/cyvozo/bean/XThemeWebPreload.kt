/*
 * Holds a URL, its loaded flag, and a delayTime that defaults to 5.
 */
package com.cyvozo.bean

class XThemeWebPreload {
    var url: String? = null
    var isLoaded = false
    var delayTime = 5
}
