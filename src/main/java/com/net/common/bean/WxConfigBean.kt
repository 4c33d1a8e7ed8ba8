/*
 * Immutable WeChat app id and secret, both null unless supplied.
 */
package com.net.common.bean

data class WxConfigBean(
    val appId: String? = null,
    val appSecret: String? = null
)
