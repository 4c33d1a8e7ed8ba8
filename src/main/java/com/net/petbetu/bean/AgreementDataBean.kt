package com.net.petbetu.bean

/**
 * 协议/规则资源（resourceDataAgreement），content 为 HTML 文本
 */
class AgreementDataBean {
    var content: String? = null
}
