package com.net.common

import com.net.common.manager.NetServiceManager

/**
 * Agreement pages the privacy dialogs open, served by the app's backend.
 */
object AppConfig {
    val PRIVACY_AGREEMENT get() = "${NetServiceManager.domain}/agreement/privacyPolicy.html"
    val SERVICE_AGREEMENT get() = "${NetServiceManager.domain}/agreement/userAgreement.html"
}
