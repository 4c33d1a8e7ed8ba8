package com.cyvozo.bean

/**
 * Answer of an operation-dialog protocol request: a message to toast and an optional next protocol.
 */
class XThemeProtocolResultBean {
    var message: String? = null
    var protocolUrl: String? = null
}
