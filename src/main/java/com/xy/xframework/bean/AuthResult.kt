/*
 * Holds the status, result, message and tracking fields of one third-party authorisation.
 */
package com.xy.xframework.bean

/**
 * 第三方授权（微信/支付宝）结果
 */
class AuthResult {
    // 授权类型 1 微信，2 支付宝
    var authType: String? = null
    var resultStatus: String? = null
    var result: String? = null
    var memo: String? = null
    var authMsg: String? = null
    var authState: AuthState? = null
    var isSuccess: Boolean = false
    var trackData: String? = null
    var webViewUuid: String? = null

    override fun toString(): String {
        // trackData is left out of the text; authState is shown by its desc, or as null when
        // unset.
        return "authType = $authType , resultStatus = $resultStatus , result = $result , memo = $memo , " +
                "authMsg = $authMsg , authState = ${authState?.desc} , isSuccess = $isSuccess , webViewUuid = $webViewUuid"
    }
}
