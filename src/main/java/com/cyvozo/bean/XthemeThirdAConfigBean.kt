/*
 * Groups two nullable configs, AWS logging and WeChat app settings.
 */
package com.cyvozo.bean

class XthemeThirdAConfigBean {
    var log_aws_config: XthemeAwsConfig? = null
    var wechat_app_config: WechatConfig? = null
}
