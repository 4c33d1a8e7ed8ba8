package com.cyvozo.bean

/**
 * WeChat app settings from the third-service config.
 */
class WechatConfig {
    var appId: String? = null
}
