package com.cyvozo.bean

/**
 * Log upload storage settings from the third-service config.
 */
class XthemeAwsConfig {
    var accessKey: String? = null
    var secretKey: String? = null
    var appPoint: String? = null
    var endPoint: String? = null
    var bucketName: String? = null
    var fileDir: String? = null
}
